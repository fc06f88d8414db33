package com.brasavia.word.model

/**
 * 类描述：单词作业
 */
class WordHomeWork {
    /**
     * The Int fields start at 0, which reads as 未提交 for both status and isSubmit. isDelete alone
     * starts at -1, so an unset value differs from 0.
     */
    var id: String = ""
    /**
     * 作业标题
     */
    var title: String = ""
    /**
     * 考试id
     */
    var examId: String = ""
    /**
     * 学校id
     */
    var schoolId: String = ""
    /**
     * 班级id
     */
    var classId: String = ""
    /**
     * 学生id
     */
    var stuId: String = ""
    /**
     * 学生姓名
     */
    var stuName: String = ""
    /**
     * 发送时间
     */
    var sendTime: String = ""
    /**
     * 结束时间
     */
    var endTime: String = ""
    /**
     * 提交时间
     */
    var submitTime: String = ""
    /**
     * 作业状态 0:未提交; 1: 已提交;2:批阅完成
     */
    var status: Int = 0
    /**
     * 是否提交 0:未提交; 1: 已提交
     */
    var isSubmit: Int = 0
    /**
     * 提交方式  1: 在线提交; 2: 拍照提交
     */
    var submitType: String = ""
    /**
     * 题目个数
     */
    var queCount: Int = 0
    /**
     * 已提交题目个数
     */
    var submitQueCount: Int = 0
    /**
     * 总分数
     */
    var totalScore: String = ""
    /**
     * 是否删除
     */
    var isDelete: Int = -1
    /**
     * 创建时间
     */
    var dateCreate: String = ""
    /**
     * 修改时间
     */
    var dateModify: String = ""
}
