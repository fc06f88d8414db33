/*
 * Holds one unit word exercise as a mutable record whose fields all default to empty strings, zero
 * or false, so no property is ever null; it mixes question content with screen state such as the
 * playback and selection flags.
 */
package com.brasavia.word.model

/**
 * 背单词（单元）习题
 */
class UnitWordModel {

    var id: String = ""
    var bookId: String = ""
    var unitId: String = ""
    var lessonId: String = ""

    //题型，0：目前为选词填空，1：看词选义，2看义选词
    var questionType: Int = 0

    //单词id
    var wordId: String = ""
    var sort: Int = 0

    //单词
    var word: String = ""

    //单词音频URL
    var wordAudioUrl: String = ""
    var amWordAudioUrl: String = ""

    //单词汉语的音频URL
    var chineseAudioUrl: String = ""

    //美式音标
    var amPhoneticSymbol: String = ""

    //英音音标
    var enPhoneticSymbol: String = ""

    //中文解释
    var translation: String = ""

    //选项列表JSON
    var optionJson: String = ""

    //答案列表JSON
    var correctAnswer: String = ""
    /**
     * Kept as a raw string, like optionJson and correctAnswer, so any parsing of the list happens
     * outside this class.
     */
    var answerList: String = ""
    //单词详情
    var answerDetail: String = ""
    //单元名称
    var unitName: String = ""
    //课别名称
    var lessonName: String = ""
    //完成 用于题目跳转显示答案使用
    var isRight: Boolean = false

    //题目列表
    var quesList: String = ""

    var lastAnswer: String = ""

    var isCollect = false

    var pos = 0

    //播放图标动画
    var isPlaying:Boolean = false
    //是否被选中
    var isClick:Boolean = false
}
