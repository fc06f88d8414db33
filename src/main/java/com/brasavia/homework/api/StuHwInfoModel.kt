package com.brasavia.homework.api

class StuHwInfoModel {
    /**
     * Flags here and below are Int 1/0 rather than Boolean, and default to 0.
     */
    var isRepulse: Int = 0 //（1是打回重做，0不是）
    var isRevise: Int = 0 //是否订正作业（1是订正作业，0不是）

    /**
     * Long timestamps sit beside string forms such as anwser_time, and are 0 until set.
     */
    var anwserTimeStamp: Long = 0 //作答时间戳
    var createTimeStamp: Long = 0 //创建时间戳
    var endTimeStamp: Long = 0 //结束时间戳
    var sendTimeStamp: Long = 0 //发布时间戳

    var obj_score: Float = 0.0f //客观题得分,自主作业的成绩分数
    var sub_score: Float = 0.0f //主观题成绩分数
    var total_score: Float = 0.0f // 总得分

    var anwser_time: String = "" //作答时间
    var app_version: String = "" //app版本
    var bank_name: String = "" //题库名称
    var bankid: String = "" //题库id
    var cardid: String = "" //答题卡id
    var classid: String = "" //班级id
    var comment: String = "" //评语
    var correct_name: String = "" //批改老师的名称
    var correct_time: String = "" //批改时间
    var correctid: String = "" //批改老师的ID
    /**
     * The default 0 reads as corrected, since -1 means not corrected.
     */
    var correct_state: Int = 0 //批改状态 -1：未批，0：已批
    var correct_type: Int = 0 //批改类型
    var create_time: String = "" //创建时间
    var class_rank: Int = 0 //班级排名
    var display_name: String = ""
    var end_time: String = "" //结束时间
    var first_type: Int = 0 //第一名标签，1是第一名
    var id: String = "" //id
    var total_level: String = "" // 等级
    var total_rank: Int = 0 //总排名
    var work_title: String = "" // 作业标题
    var hw_duration: Int = 0 //作业时长
    var hw_issend: Int = 0 //是否发布（1是0否）
    var hw_send_type: Int = 0 //作业发布类型（1正常发布0补发）
    var hw_send_time: String = "" //作业发布时间
    /**
     * Values run 1 to 5 as listed, and the default 0 matches none of them.
     */
    var hw_type: Int = 0 //作业类型（1普通发布2h5作业3自主作业4搜题作业5自主搜题作业）
    var hw_type_code: String = "" //作业类型code
    var isPublishAnswer: Int = 0 //（1是同意，0不同意，平台管理的选项,解析发布状态
    var is_auto_submit: Int = 0 //是否自动提交（1是，0否）
    var is_fill_auto: Int = 0 //是否自动回填（1是，0否）
    var isover: Int = 0 //（1是结束0否）
    var submit_time: String = "" //提交时间
    var submit_type: Int = 0 //提交类型（1：学生作答后点击提交  2:到时间自动提交）
    var isdelete: Int = 0 //是否删除
    var issubmit: Int = 0 //是否提交
    var obj_or_sub: Int = 0 //是否有主观客观题（1客观0主观）
    var revise_number: Int = 0 //订正次数
    var revise_state: Int = 0 //订正状态（1是已订正0为未订正）
    var revise_time: String = "" //订正时间
    var schoolid: String = "" //学校id
    var workid: String = "" //作业id
    var stuid: String = "" //学生id
    var teaid: String = "" //老师id
    var tea_name: String = "" // 老师名称
}
