/*
 * Holds one user's profile fields as a mutable bean; number fields default to 0, most strings to
 * null, and the name, avatar, real name and exam numbers default to empty strings.
 */
package com.brasavia.common.user.tchuser

/**
 * 用户信息
 */
class UserBean {
    var state = 0
    var admin_type = 0
    var isdelete = 0
    var expire_type: String? = null
    var expire_datetime: String? = null
    var pinyin_first: String? = null
    var sub_list: String? = null
    var sub_name_list: String? = null
    var huohua_id: String? = null
    var mobile: String? = null
    var email: String? = null
    var center_id: String? = null
    var card_id: String? = null
    /**
     * These display strings are non-null and start empty, so callers can read them without null
     * checks even before anything is assigned.
     */
    var user_name: String = ""//用户名
    var avatar: String = ""//头像
    var realname: String = ""//真实姓名
    var exam_no: String = ""
    var subjectid: String? = null

    var stuNo: String = ""//学生考号

    var id: String? = null
    var school_type = 0
    var user_type = 0
    var schoolid: String? = null
    var school_name: String? = null
    var token: String? = null
    var sex: String? = null
    var phase: String? = null
    var unionid: String? = null
    var origin = 0
    var gmt_create: String? = null
}
