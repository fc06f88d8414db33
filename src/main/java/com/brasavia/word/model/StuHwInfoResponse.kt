/*
 * Models a response made of a code, a long timestamp, a message and a nested DataBean of homework
 * fields. Every property is a mutable var with a default, so an instance can be filled field by
 * field. data starts as an empty DataBean rather than null, so reading it needs no null check.
 * Inside DataBean most strings are nullable and start as null, while the numeric fields start at
 * zero.
 */
package com.brasavia.word.model

class StuHwInfoResponse {
    var code = 0
    var responsetime: Long = 0
    var data = DataBean()
    /**
     * msg starts with non-empty fallback text, so it is never blank unless it is overwritten.
     */
    var msg = "未正常进行解析,请联系管理员"

    class DataBean {
        var revise_state = 0
        var display_name: String? = null
        var correct_name: String? = null
        var issubmit = 0
        var is_fill_auto = 0
        var correct_state = 0
        var total_score = 0
        var total_rank = 0
        var hw_send_type = 0
        var isover = 0
        var class_rank = 0
        var workid: String? = null
        var isRevise = 0
        var app_version: String? = null
        var obj_score = 0
        var sub_score = 0
        var anwser_time: String? = null
        var comment: String? = null
        var hw_type_code: String? = null
        var hw_send_time: String? = null
        var bank_name: String? = null
        var correct_time: String? = null
        var create_time: String? = null
        var cardid: String? = null
        var revise_time: String? = null
        var teaid: String? = null
        var hw_duration = 0
        var revise_number = 0
        var stuid: String? = null
        var schoolid: String? = null
        var obj_or_sub = 0
        var hw_issend = 0
        var bankid: String? = null
        var submit_time: String? = null
        var correct_type = 0
        var tea_name: String? = null
        var id: String? = null
        var end_time: String? = null
        var correctid: String? = null
        var work_title: String? = null
    }
}
