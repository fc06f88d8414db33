/*
 * Mutable record for one entry in the word book, with word text, audio, phonetics and errorCount
 * held as a string, plus UI selection, expansion and playback flags.
 */
package com.brasavia.word.model

/**
 * 练-背单词-生词本
 */
class WrongWordBookModel {

    var id: String = ""
    var wordId: String = ""
    var word: String = ""
    var wordAudioUrl: String = ""
    var amWordAudioUrl: String = ""
    //美式音标
    var amPhoneticSymbol: String = ""
    //英音音标
    var enPhoneticSymbol: String = ""
    var translation: String = ""
    var errorCount: String = ""
    //创建时间
    var createTime: String = ""
    var isSelect: Boolean = false
    //是否展开
    var isExpand: Boolean = false
    //播放图标动画
    var isPlaying: Boolean = false
}
