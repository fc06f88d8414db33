/*
 * Holds one danmu message. userId and realname default to the current user's values when an
 * instance is created.
 */
package com.brasavia.classroom.interaction.view.answergroup.danmu.model

import com.brasavia.common.user.stuuser.UserInfoHelper

class DanmuModel {
    //弹幕id
    var id : Int = 0

    //用户id
    var userId: String = UserInfoHelper.getUserId()

    //课堂id
    var arrangeId = ""

    //弹幕内容
    var content = ""

    //用户姓名
    var realname: String = UserInfoHelper.getRealname()

    //弹幕发送时间
    var gmtCreate = ""

    /**
     * Zero makes both adapters show a fixed label instead of a number.
     */
    var likeNumber = 0


    var isLike = false
}
