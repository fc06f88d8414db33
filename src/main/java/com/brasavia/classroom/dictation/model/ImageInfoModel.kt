/*
 * Holds correct and wrong counts plus an info list that starts empty.
 */
package com.brasavia.classroom.dictation.model

class ImageInfoModel {
    var correctNum = 0
    var wrongNum = 0
    var list = arrayListOf<info>()

    class info {
        var word: String = ""
        var voice: String = ""
        var isCorrect = 0
        var isPlaying: Boolean = false
    }
}
