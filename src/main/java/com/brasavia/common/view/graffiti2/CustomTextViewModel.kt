/*
 * Holds a positioned text label; its constructor text becomes score.
 */
package com.brasavia.common.view.graffiti2

class CustomTextViewModel(val id: String, text: String, val x: Float, val y: Float, val isScoreAdd: Int) {
    val score:String

    init {
        score =text
    }
}
