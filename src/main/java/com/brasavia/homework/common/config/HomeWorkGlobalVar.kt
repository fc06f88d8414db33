/*
 * Process-wide homework flags; homeworkAddBtnNum yields 2 when showPizhu is true, otherwise 1.
 */
package com.brasavia.homework.common.config

import kotlin.jvm.JvmStatic

object HomeWorkGlobalVar {
    var isHomework = true
    @JvmField
    var showPizhu =false
    @JvmField
    var isShowWorkLevel = true

    @JvmStatic
    val homeworkAddBtnNum get() = if (showPizhu) 2 else 1
}
