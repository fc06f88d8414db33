/*
 * Holds the reply for one student's homework record: an envelope of response time, message and
 * status code around a DataBean. The DataBean carries the work's identifiers, scores, correction
 * and revision states, timing and type fields. Every property is mutable and has a default, so the
 * object can be created empty and then filled one property at a time.
 */
package com.brasavia.lib_mutral_correct.list.response

class StuHwInfoResponse {
    var responsetime: Long = 0
    /**
     * This default message stays whenever no msg value is assigned after construction, so callers
     * can show it as it is.
     */
    var msg = "未正常进行解析,请联系管理员"
    var code = 0
    /**
     * Starts as an empty DataBean, so a newly built response can be read without a null check on
     * data.
     */
    var data: DataBean = DataBean()

    class DataBean {
        // Int flags here and below default to 0 and String fields to null, so an unset field reads
        // as 0 or null instead of failing.
        var is_fill_auto = 0
        /**
         * 作业id
         */
        var workid: String? = null

        /**
         * 领取id
         */
        var correctid: String? = null

        /**
         * 作业名称
         */
        var work_title: String? = null

        /**
         * 客观题得分
         */
        var obj_score = 0

        /**
         * 主观题得分
         */
        var sub_score = 0

        /**
         * 提交时间
         */
        var submit_time: String? = null

        /**
         * 总分
         */
        var total_score = 0

        /**
         * 是否批阅完成 1.完成 0.未完成
         */
        var correct_state = 0

        /**
         * 学生id
         */
        var stuid: String? = null

        /**
         * 班级排名
         */
        var class_rank = 0

        /**
         * 感悟评语
         */
        var comment: String? = null

        /**
         * 显示名称
         */
        var display_name: String? = null

        /**
         * 领取人
         */
        var correct_name: String? = null

        /**
         * 领取时间
         */
        var correct_time: String? = null

        /**
         * 更正次数
         */
        var revise_number = 0

        /**
         * 客观题和主观题标识 1主观 2客观
         */
        var obj_or_sub = 0

        /**
         * 是否提交
         */
        var issubmit = 0

        /**
         * 1收到老师下发的作业待批改 2 已领取 3被驳回
         */
        var correct_type = 0

        var isRevise = 0

        /**
         * 更正状态-1申请 0不同意 1 同意
         */
        var revise_state = 0

        /**
         * 更改时间
         */
        var revise_time: String? = null

        /**
         * 老师id
         */
        var teaid: String? = null

        var hw_issend = 0
        // Kept as a String, like the other time fields, so any parsing or formatting of the time
        // is left to the code that reads it.
        var end_time: String? = null

        /**
         * 0标准用时  >0 正常用时 -1不保存用时
         */
        var anwser_time: String? = null

        /**
         * 总排名
         */
        var total_rank = 0

        /**
         * 作业类型(0、普通作业，1、随D作业、9每课一练)
         */
        var hw_type = 0

        /**
         * 作业持续时间
         */
        var hw_duration = 0

        var hw_send_type = 0

        /**
         * 老师姓名
         */
        var tea_name: String? = null

        var id: String? = null

        /**
         * 0-未开始，1-进行中，2-已结束
         */
        var isover = 0

        /**
         * 作业类型code
         */
        var hw_type_code: String? = null

        var bankid: String? = null
        var bank_name: String? = null

        /**
         * 开始作业时间
         */
        var hw_send_time: String? = null

        /**
         * 创建时间
         */
        var create_time: String? = null

        var cardid: String? = null

        /**
         * 学校id
         */
        var schoolid: String? = null

        /**
         * APP版本
         */
        var app_version: String? = null
    }
}
