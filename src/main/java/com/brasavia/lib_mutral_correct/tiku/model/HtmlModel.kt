/*
 * Immutable holder of a publish flag, three strings and a point list.
 */
package com.brasavia.lib_mutral_correct.tiku.model

class HtmlModel(
    val publish: Boolean,
    val stem: String,
    val Method: String,
    val Analyse: String,
    val points: List<String> = emptyList()
)
