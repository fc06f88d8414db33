package com.drabelia.mkbase

//账号相关
/**
 * Implementations override the getX() functions (Kotlin `object : MKAccount()` and Java
 * `new MKAccount() {...}` alike). Kotlin callers may read them as properties (account.userId,
 * account.isLogin) and write the token as account.token = ...; those properties only forward to
 * the functions.
 */
abstract class MKAccount {
    abstract fun getUserId(): String
    /**
     * 是否登录了
     */
    abstract fun isLogin(): Boolean
    abstract fun getToken(): String
    abstract fun getAvatar(): String
    abstract fun getRealName(): String
    abstract fun getUserName(): String

    /**
     * 用户类型，详见UserTypeConstants
     */
    abstract fun getUserType(): Int
    abstract fun getSchoolId(): String
    abstract fun getClassId(): String
    abstract fun getClassIds(): String //班级们，按逗号分隔
    abstract fun getSubjectId(): String
    abstract fun setToken(token: String)

    val userId: String
        @JvmName("userIdValue") get() = getUserId()
    val isLogin: Boolean
        @JvmName("isLoginValue") get() = isLogin()
    var token: String
        @JvmName("tokenValue") get() = getToken()
        @JvmName("tokenValue") set(value) = setToken(value)
    val avatar: String
        @JvmName("avatarValue") get() = getAvatar()
    val realName: String
        @JvmName("realNameValue") get() = getRealName()
    val userName: String
        @JvmName("userNameValue") get() = getUserName()
    val userType: Int
        @JvmName("userTypeValue") get() = getUserType()
    val schoolId: String
        @JvmName("schoolIdValue") get() = getSchoolId()
    val classId: String
        @JvmName("classIdValue") get() = getClassId()
    val classIds: String
        @JvmName("classIdsValue") get() = getClassIds()
    val subjectId: String
        @JvmName("subjectIdValue") get() = getSubjectId()
}
