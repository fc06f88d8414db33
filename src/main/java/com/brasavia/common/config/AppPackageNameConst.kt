/*
 * Collects the Android package names of first-party and partner apps as compile-time constants, so
 * callers can compare against them or target them by package. Being const val, each value is
 * inlined into callers at compile time, so changing one requires those callers to be rebuilt.
 */
package com.brasavia.common.config

object AppPackageNameConst {
    //学生pad 作业
    const val STUDENT_HOMEWORK = "com.brasavia.studenthomework"

    //教育云盘
    const val DATEDU_CLASSROOM = "com.brasavia.classroom"
    const val DATEDU_TYIC = "com.brasavia.studenttyic"
    const val DATEDU_WYIC = "com.brasavia.studentwyic"
    const val DATEDU_LAUNCHER = "com.brasavia.launcher"
    const val DATEDU_TEACHER_LAUNCHER = "com.brasavia.launcher.teacher"
    const val DATEDU_STUDY_LAUNCHER = "com.brasavia.study.launcher"
    const val DATEDU_LOGIN = "com.brasavia.datedulogin"
    /**
     * Unlike most entries, DRABELIA_TEACHER, STUDENT and COLLECTION sit under com.drabelia rather
     * than com.brasavia, so a prefix check on one namespace misses them.
     */
    const val DRABELIA_TEACHER = "com.drabelia.teacher"
    const val STUDENT = "com.drabelia.student"
    const val YIQI_EXAM = "com.brasavia.studentexam"

    const val DATEDU_GALLERY = "com.brasavia.gallery"

    //学生端成绩单
    const val CLASS_PRACTICE = "com.brasavia.classpractice"

    //学生端错题集
    const val CLASS_NOTE = "com.brasavia.classnote"
    const val CLASS_COMMENT = "com.brasavia.classcomment"

    //云盘
    const val DATEDU_EBOOK = "com.brasavia.ebook"
    const val DATEDU_DICTIONARY = "com.brasavia.dictionary"

    //学习中心
    const val LEARNINGCENTER_RESOURCE = "com.brasavia.learningcenter.resource"
    const val LEARNINGCENTER_MICROCOURSE = "com.brasavia.learningcenter.microcourse"

    //屏幕取词
    const val DATEDU_PHONE_PACKAGE = "com.brasavia.pptAssistant"

    //asr 单词跟读
    const val REALTIME_PLAYER = "com.brasavia.realtime.say"

    //收藏
    const val COLLECTION = "com.drabelia.collection"

    //消息对接
    const val SCHOOL_MESSAGE = "com.brasavia.schoolmessage"

    //教学工具
    const val ONLINE_TEST_EVALUATION = "com.brasavia.browser.assess"
    const val MUTUAL_CORRECT = "com.brasavia.mutualcorrect2"

    //jlwx 制图类应用
    const val STUDENT_WEBPADLET = "com.brasavia.studentwebpadlet"
    /**
     * EXPLORE_STUDY holds the same package as STUDENT_WEBPADLET, so a match on one also matches
     * the other.
     */
    const val EXPLORE_STUDY = "com.brasavia.studentwebpadlet"
    const val STUDENT_JLWX = "com.jlwx.student"

    //电信学生端
    const val STUDENT_TELIT = "com.telit.student"


    //抢答器 包名
    const val HUO_HUA = "com.xiyue.huohua"
}
