/*
 * Builds the full request URLs for the word practice, exam, homework and report screens by joining
 * a host to a fixed path. Every value is a getter or function, so the host is looked up again from
 * EnvironmentSwitcher on each call, and later calls follow an environment switch made at runtime.
 * Three hosts are used: the shared API host from getBaseUrl, the H5 host chosen by isServer, and
 * the report host chosen by a chain of checks. Nothing here sends a request; callers get plain
 * strings.
 */
package com.brasavia.word.api

import com.brasavia.common.config.environment.EnvironmentSwitcher

/**
 * Singleton with no mutable state, so it can be read from any thread without setup.
 */
object WordWebPath {

    /**
     * Host constants are fixed at compile time; only the shared API host is supplied by
     * EnvironmentSwitcher at runtime.
     */
    private const val word_test_url = "http://webtest.example:9902"
    private const val word_service_url = "https://prod.example"
    private const val report_service_url = ""
    private const val report_test_url = "http://webtest.example:1003"
    private const val report_XwTest_url = ""


    // 统一接口后台地址
    private val url: String
        get() = EnvironmentSwitcher.getBaseUrl()

    /**
     * Uses only isServer, so the test and XwTest environments both get word_test_url. reportUrl
     * instead tells those two environments apart.
     */
    val h5Url: String
        get() = if (EnvironmentSwitcher.isServer()) word_service_url else word_test_url

    // 获取首页-课程列表
    val commonCatchList: String
        get() = "$url/public/catch/getCommonCatchList"

    // 获取首页-出版社列表
    val publishList: String
        get() = "$url/resource/pointReader/getPublishList"

    // 获取首页-词典列表
    val bookList: String
        get() = "$url/resource/pointReader/getBookList"

    // 新增课程
    fun insertCommonCatch(): String {
        // Functions and getters behave the same here: each builds a new string from the current
        // host on every call.
        return "$url/public/catch/insertCommonCatch"
    }

    // 报告后台地址
    private val reportUrl: String
        get() = when {
            // The first true check wins, so isServer takes priority over isTest and isXwTest. If
            // no check matches, the shared API host is used for reports.
            EnvironmentSwitcher.isServer() -> report_service_url
            EnvironmentSwitcher.isTest() -> report_test_url
            EnvironmentSwitcher.isXwTest() -> report_XwTest_url
            else -> EnvironmentSwitcher.getBaseUrl()
        }

    // 报告首页
    val reportHome: String
        get() = "$reportUrl/classtudy/classLearning"

    // 获取学生作业列表
    val homeWorkList: String
        get() = "$url/homework/stuhomework/getStuWorkList"

    // 设置学生配置
    fun setStudentConfig(): String {
        // Every path starts with "/", so the host is expected without a trailing slash. For
        // example, host "B" gives "B/wordtask/student/setStudentConfig".
        return "$url/wordtask/student/setStudentConfig"
    }

    // 获取学生配置
    fun getStudentConfi(): String {
        return "$url/wordtask/student/getStudentConfig"
    }

    // 获取课程练习数量
    fun getBookLessonTaskCount(): String {
        return "$url/wordtask/student/getBookLessonTaskCount"
    }

    // 获取题目
    fun getUnitWordQuestion(): String {
        return "$url/wordtask/student/getUnitWordQuestion"
    }

    // 学生提交答案
    fun stuAnswerQuestion(): String {
        return "$url/wordtask/student/stuAnswerQuestion"
    }

    // 获取学生词典统计信息
    fun getStuBookStatistic(): String {
        return "$url/wordtask/student/getStuBookStatistic"
    }

    // 获取学生教材信息
    fun getStudentBookInfo(): String {
        return "$url/wordtask/student/getStudentBookInfo"
    }

    // 获取学生课程统计
    fun getStuLessonStatistic(): String {
        return "$url/wordtask/student/getStuLessonStatistic"
    }

    // 获取学生下一个课程
    fun getStuBookNextUnitLesson(): String {
        return "$url/wordtask/student/getStuBookNextUnitLesson"
    }

    // 生成学生单元课程报告
    fun createStuUnitLessonReport(): String {
        return "$url/wordtask/student/createStuUnitLessonReport"
    }

    // 更新进度
    fun stuLessonStatisticCount(): String {
        return "$url/wordtask/student/stuLessonStatisticCount"
    }

    // 开始答题,获取答案选项
    fun studentStartWordTask(): String {
        return "$url/wordtask/student/studentStartWordTask"
    }

    // 保存答案
    fun saveStuAnswerRecord(): String {
        return "$url/wordtask/student/saveStuAnswerRecord"
    }

    // 词库题目内错误纠错
    fun reportWrongQuestion(): String {
        // This endpoint sits under wordtask/question, not the wordtask/student group used by most
        // of the calls around it.
        return "$url/wordtask/question/reportWrongQuestion"
    }

    // 收藏单词
    fun collectWord(): String {
        return "$url/wordtask/student/collectWord"
    }

    // 取消收藏单词
    fun cancelCollectWord(): String {
        return "$url/wordtask/student/cancelCollectWord"
    }

    // 获取错词集
    fun getErrorWordList(): String {
        return "$url/wordtask/student/getErrorWordList"
    }

    // 获取收藏单词集
    fun getCollectWordList(): String {
        return "$url/wordtask/student/getCollectWordList"
    }

    // 改变学生词汇掌握状态
    fun setWordMasterState(): String {
        return "$url/wordtask/student/setWordMasterState"
    }

    // 根据单词id获取题目
    fun getQuestionListByWordIds(): String {
        return "$url/wordtask/question/getQuestionListByWordIds"
    }

    // 判断单词是否被收藏
    fun getWordCollectState(): String {
        return "$url/wordtask/student/getWordCollectState"
    }

    // 保存选择题答案
    fun saveChooseStuAnswerRecord(): String {
        return "$url/wordtask/student/saveChooseStuAnswerRecord"
    }

    // 开始词典考试,获取词典题目
    fun getStuWordExam(): String {
        return "$url/wordtask/student/getStuWordExam"
    }

    // 做词典考试
    fun stuDoWordExam(): String {
        return "$url/wordtask/student/stuDoWordExam"
    }

    // 获取考试报告
    fun getStuWordExamReport(): String {
        return "$url/wordtask/student/getStuWordExamReport"
    }

    // 开始做词典作业,返回题目
    fun stuDoWordWork(): String {
        // The homework calls are split across two groups: wordHomeWork for doing, submitting and
        // reporting work, and stuhomework for the list and details.
        return "$url/homework/wordHomeWork/stuDoWordWork"
    }

    // 提交作业
    fun stuSubmitWordWork(): String {
        return "$url/homework/wordHomeWork/stuSubmitWordWork"
    }

    // 获取词典作业报告
    fun getStuWordWorkReport(): String {
        return "$url/homework/wordHomeWork/getStuWordWorkReport"
    }

    // 获取学生词典作业详情
    fun getStuHwInfo(): String {
        // Shares the stuhomework group with homeWorkList.
        return "$url/homework/stuhomework/getStuHwInfo"
    }

    // 获取客服key
    fun getCSAppKey(): String = "$url/public/commonPublic/getCSAppKey"


}
