/*
 * Holds a danmu id and a topic id as one message, and both may be null.
 */
package com.brasavia.classroom.interaction.view.answergroup.danmu.model

class DanmuAgreeMsg(
        //弹幕id
        var id : Int?,

        var topicid : String?
)
