package com.brasavia.common.config.environment

import androidx.annotation.IntDef

/**
 * DebugModel 中环境字段的取值：1 测试服，2 正式服（老师端还有 3 学网测试服，4 学网正式服）
 */
@IntDef(1, 2, 3, 4)
@Retention(AnnotationRetention.SOURCE)
annotation class AppEnvironment
