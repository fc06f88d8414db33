/*
 * Mutable data holders whose fields default to empty strings, zero, false or -1, so an instance
 * built with no arguments has no null field except result. UserModel carries a code, a message and
 * an untyped result, and the nested classes are independent holders with no behavior.
 */
package com.drabelia.c30Online.user

import java.util.ArrayList

class UserModel {
    var code = 0

    /**
     * Typed Any?, so callers must cast or convert it to the shape they expect before use.
     */
    var result: Any? = null

    var msg = ""


    class HeadInfo {
        var avatarUrl= ""
        var password = ""
        var displayName=""
        var isShowManager=false
        var id= ""
        var token = ""
        var isonline=false
        var schoolLogo=""
        var schoolName=""
        var schoolid= ""
        var remember=false
        var userName=""
        var stuIsShowBatch=false
        var stuIsShowSort=false
        var teaIsstu=false
        var userType= 0
    }

    class UserInfo {
        var displayName = ""
        var id = ""
        var sex = ""
        var userName = ""
        var avatorUrl = ""
        var baseUserId = ""
        var mobile = ""
        var schoolId = ""
        var employeeNumber = ""
        var schoolName = ""
        var schoolType = ""
        var versionType = 0
    }

    class TypeBean {
        var id= ""
        var schoolName=""
        var schoolid =""
        /**
         * Defaults to -1 rather than 0, unlike userType in HeadInfo and UserBean, so an unset
         * value stays distinguishable from a real 0.
         */
        var user_type =-1
    }

    class UserBean {
        var platform=""
        var token=""
        var userType = 0
        var userTypes = ArrayList<Int>()

    }

}
