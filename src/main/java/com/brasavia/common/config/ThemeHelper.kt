/*
 * Picks the main color by role, and both role flags come from AppInfoHelper.isTeacher(), so they
 * are always opposite.
 */
package com.brasavia.common.config

import com.drabelia.mkbase.ext.colorOf

/**
 * description：主题色管理类
 */
object ThemeHelper {
    /**
     * 是否老师
     */
    internal val isTeacherTheme: Boolean
        internal get() = AppInfoHelper.isTeacher()
    /**
     * 是否学生
     */
    internal val isStudentTheme: Boolean
        internal get() = !AppInfoHelper.isTeacher()

    /**
     * Parses a fixed hex string on every call.
     */
    @JvmStatic
    fun mainColor(): Int = (if (isTeacherTheme) "#00CAAF" else "#508de8").colorOf()

}
