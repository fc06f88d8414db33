package com.drabelia.mkbase

//账号相关
interface MKAccount {
    val userId: String
    /**
     * 是否登录了
     */
    val isLogin: Boolean
    /**
     * token is the only nullable property, while setToken takes a non-null value.
     */
    val token: String?
    val avatar: String
    val realName: String
    val userName: String

    /**
     * 用户类型，详见UserTypeConstants
     */
    val userType: Int
    val schoolId: String
    val classId: String
    val classIds: String //班级们，按逗号分隔
    val subjectId: String
    fun setToken( token: String)
}
