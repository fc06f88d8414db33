/*
 * Event carrying a search keyword and the list type it applies to.
 */
package com.brasavia.pptAssistant.resourcelib.event

class TeachSearchEvent(
    val keyWord: String,
    val fragmentType: Int //1本地 2网盘
)
