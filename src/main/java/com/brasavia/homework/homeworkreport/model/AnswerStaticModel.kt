/*
 * Describes one question's answer statistics as a node that extends BaseExpandBean typed on
 * itself, with slist and subList holding children of the same type alongside lists of students,
 * answers and resources. The overridden level reports showLevel, which starts at 1. isObjQues
 * classifies the question only from the string typeid. Every list starts as an empty ArrayList and
 * every text field as "", so callers can iterate or compare a new instance without null checks.
 */
package com.brasavia.homework.homeworkreport.model

import com.brasavia.homework.common.model.BaseExpandBean

class AnswerStaticModel(var empty: Boolean = false) : BaseExpandBean<AnswerStaticModel>() {

    /**
     * The getter runs on each read, so level follows any later change to showLevel rather than a
     * value fixed at construction.
     */
    override val level: Int
        get() = showLevel


    var correctMethod = 0
    var percentType = 0
    var queScore = 0
    var subState = 0
    var isPhoto = 0

    /**
     * 答题情况 ：0 正确 1错误
     * 教师统计结果 ：0 正确 1错误 2半对
     * 保存本地判题结果正确或错误  1 正确 2错误  答题卡模式 3/半对 4/未提交
     */
    var isCorrect: Int = 0

    /**
     * 0代表该题为主观题，直接返回answer_list给用户名答案进行展示
     * 1代表该题为客观题，返回其他字段
     */
    var isHaveCorrect = 0
    var showLevel = 1


    // 题型 8、1、2、7 视为客观题
    fun isObjQues(): Boolean {
        // Exact string comparison: typeid "8" gives true, while "3", an empty typeid, or a padded
        // form such as "08" gives false.
        return typeid == "8" || typeid == "1" || typeid == "2" || typeid == "7"
    }


    var count = 0
    var fullScoreCount = 0 //小题满分学生数量
    var percent = 0
    var excellentCount = 0
    var stuScore = 0f
    var classPerScore = 0f
    var handsUpCount = 0
    var wrongCount = 0
    var questionId = ""
    var commonMicroCourse = ""
    var title = ""
    var optionType = 0
    var bigId = ""
    var slist: MutableList<AnswerStaticModel> = ArrayList()
    var subList: MutableList<AnswerStaticModel> = ArrayList()
    var typeid = ""
    var sort = 0
    var sortIndex = ""
    var sortName = ""
    var wrongList: MutableList<StudentResourceEntity> = ArrayList()
    var gradePerScore = ""
    var answerList: MutableList<AnswerListBean> = ArrayList()
    var excellentList: MutableList<StudentResourceEntity> = ArrayList()
    var gradeScoreRate = ""
    var smallId = ""
    var answer = ""
    var topicName = ""
    var mergeName = ""


    var bigQueSort = ""  // 大题序号12整体标示

    var classLevel = ""  // 班级本题等级  班级均分等级班级正确率等级保留两位小数
    var stuLevel = ""  // 学生本题等级


    /**
     * resourceCount is a plain field, not computed from resourceList's size, so changing one
     * leaves the other as it was.
     */
    class StudentResourceEntity {
        var resourceCount = 0 //资源数量，显示用
        var stuId = ""
        var avatar = ""
        var stuDisplayName = ""
        var stuScore = ""
        var resourceList: MutableList<ResourceListBean> = ArrayList()
    }

    class AnswerListBean {
        /**
         * 该答案选择的学生数量
         */
        var stuCount = 0
        var result = ""
        var stuId = ""
        var stuName = ""

        /**
         * 学生分数
         */
        var stuScore = ""
    }

    class ResourceListBean {
        /**
         * 微课或范文 1范文 3微课
         */
        var resType = 0


        var fileUrl: String = ""
        var duration = 0
    }


}
