/*
 * Rounds a float, or a string parsed as one, to a given number of decimals, and formats
 * percentages from it.
 */
package com.drabelia.mkbase.ext

import java.util.Locale

/**
 * description： 保留小数点位数
 */
fun Float.keepDot(dot: Int = 1) = java.lang.String.format(Locale.CHINA, "%." + dot + "f", this).toFloat()


/**
 * Example: 0.1234f with dot 1 becomes 12.34, then rounds to 12.3, giving "12.3%".
 */
fun Float.formatPercentage(dot: Int = 1) = "${(this * 100).keepDot(dot)}%"

/**
 * 字符串 特定位数的float数值
 */
fun String.keepDot(dot: Int = 1) = (this.toFloatOrNull() ?: 0F).keepDot(dot)


/**
 * Text that does not parse counts as 0, giving "0.0%".
 */
fun String.formatPercentage(dot: Int = 1) = (toFloatOrNull() ?: 0F).formatPercentage(dot)
