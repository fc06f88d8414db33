/*
 * Keeps process-wide flags describing which client this process is: teacher or student, phone app
 * or pad, and which pad sub-app. Each nested object's init method is meant to be called at
 * startup; it writes the shared isTeacher and isControlPad fields on the outer object and sets its
 * own flags to true. No init method clears flags set by an earlier one, so calling two of them
 * leaves both sets raised and the last call's isTeacher and isControlPad in force.
 * AppChannelHelper reads these flags to build product and terminal names.
 */
package com.brasavia.common.config

/**
 * 应用信息
 */
object AppInfoHelper {
    //是否是老师
    @get:JvmName("isTeacherFlag")
    var isTeacher = false

    /**
     * The property getter is renamed isTeacherFlag because its default JVM name, isTeacher(),
     * would clash with this function's signature.
     */
    fun isTeacher(): Boolean = isTeacher
    //是否是中控 （老师pad，大屏，学生pad ,else app）
    @JvmField
    var isControlPad = true

    object StudentApp {
        //是否是学生 app
        @JvmField
        var isApp = false
        //是否是本公司app
        @JvmField
        var isDrabeliaApp = false
        //是否是其他学生客户端
        @JvmField
        var isOtherApp = false

        /**
         * isOtherApp is always the inverse of isDrabeliaApp after this call.
         */
        @JvmStatic
        fun initApp(drabeliaApp: Boolean = true) {
            // Phone apps are not control pads, so the default true is cleared here.
            isControlPad = false
            isTeacher = false
            this.isApp = true
            this.isDrabeliaApp = drabeliaApp
            this.isOtherApp = !drabeliaApp
        }
    }

    object StudentPad {
        //学生端登录，main
        @JvmField
        var isLauncher = false
        //是否是 学生端app
        @JvmField
        var isPadApp = false
        //学生pad 端 玲窗登录
        @JvmField
        var isLingChuangLogin = false

        //学生pad 端 玲窗 home
        @JvmField
        var isLingChuangLauncher = false

        //是否是 学生端作业 app
        @JvmField
        var isHomeWork = false
        //是否是云盘app
        @JvmField
        var isResourceApp = false
        //是否是 考试 app
        @JvmField
        var isExamination = false
        //是否是 课堂 app
        @JvmField
        var isClassRoom = false
        //是否是 腾讯直播 app
        @JvmField
        var isTencentLiveRoom = false
        //是否是 网易云直播 app
        @JvmField
        var isNeteaseLiveRoom = false

        /**
         * Unlike the sub-app inits, this leaves isPadApp false and forces isControlPad to false.
         */
        @JvmStatic
        fun initStudentLauncher() {
            isControlPad = false
            isTeacher = false
            isLauncher = true
        }

        /**
         * Both LingChuang entries count as a control pad, unlike the plain student launcher.
         */
        @JvmStatic
        fun initLingChuangLauncher() {
            isControlPad = true
            isTeacher = false
            isLingChuangLauncher = true
        }

        @JvmStatic
        fun initLingChuangLogin() {
            isControlPad = true
            isTeacher = false
            isLingChuangLogin = true
        }

        @JvmStatic
        fun initPadApp(controlPad: Boolean = true) {
            isControlPad = controlPad
            isTeacher = false
            isPadApp = true
        }

        /**
         * The sub-app inits share one pattern: control-pad state comes from the caller (default
         * true) and isPadApp is raised alongside the sub-app flag; getProductName treats
         * isClassRoom and the two live-room flags as android_student.
         */
        @JvmStatic
        fun initHomeWork(controlPad: Boolean = true) {
            isControlPad = controlPad
            isTeacher = false
            isHomeWork = true
            isPadApp = true
        }

        @JvmStatic
        fun initExamination(controlPad: Boolean = true) {
            isControlPad = controlPad
            isTeacher = false
            isExamination = true
            isPadApp = true
        }

        @JvmStatic
        fun initResource(controlPad: Boolean = true) {
            isControlPad = controlPad
            isTeacher = false
            isResourceApp = true
            isPadApp = true
        }

        @JvmStatic
        fun initClassRoom(controlPad: Boolean = true) {
            isControlPad = controlPad
            isTeacher = false
            isClassRoom = true
            isPadApp = true
        }

        @JvmStatic
        fun initTententLiveRoom(controlPad: Boolean = true) {
            isControlPad = controlPad
            isTeacher = false
            isTencentLiveRoom = true
            isPadApp = true
        }

        @JvmStatic
        fun initNeteaseLiveRoom(controlPad: Boolean = true) {
            isControlPad = controlPad
            isTeacher = false
            isNeteaseLiveRoom = true
            isPadApp = true
        }
    }

    object TeacherAPP {
        //老师端app
        @JvmField
        var isApp = false
        //老师是本公司app
        @JvmField
        var isDrabeliaApp = false
        //老师端是其他的app
        @JvmField
        var isOtherApp = false

        /**
         * Mirrors StudentApp.initApp except that isTeacher is set true.
         */
        @JvmStatic
        fun initApp(drabeliaApp: Boolean = true) {
            isControlPad = false
            isTeacher = true
            this.isApp = true
            this.isDrabeliaApp = drabeliaApp
            this.isOtherApp = !drabeliaApp
        }
    }

    object TeacherPad {
        //老师端登录，main
        @JvmField
        var isLauncher = false
        //老师平板 launcher
        @JvmField
        var isPadApp = false

        /**
         * A teacher launcher is not a control pad, whereas initPadApp marks the teacher pad app as
         * one.
         */
        @JvmStatic
        fun initLauncher() {
            isControlPad = false
            isTeacher = true
            this.isLauncher = true
        }

        @JvmStatic
        fun initPadApp() {
            isControlPad = true
            isTeacher = true
            this.isPadApp = true
        }
    }


}
