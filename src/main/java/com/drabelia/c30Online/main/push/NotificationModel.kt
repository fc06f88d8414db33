package com.drabelia.c30Online.main.push

/**
 *<p>
 * 推送的消息封装类
 */
class NotificationModel /*构造函数*/ (//通用（课堂）
        /*开课id*/
        val openCourseId:String="",
        /*课程id*/
        val courseId:String="",
        /**
         * 发布人
         */
        val creatorId: String="",
    /**
         * 显示的内容
         */
        val content:String="",
        /**
         * 请求类型
         */
        val type:Int=0,
        /*活动类型的id*/
        val typeId:String="",
        //活动模式
        val activityPattern :Int=0,
        //课程状态
        val classState: Int=0,

        //面授
        /* 面授id */
        val faceTeachId:String=""
 )
