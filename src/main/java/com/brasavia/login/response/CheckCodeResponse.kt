/*
 * Account data from an SMS code check; each field defaults to null.
 */
package com.brasavia.login.response

/**
 * 短信验证码校验结果：校验通过后返回该手机号对应的账号信息
 */
class CheckCodeResponse {
    var data: DataBean? = null

    class DataBean {
        var userName: String? = null
        var realname: String? = null
        var avatar: String? = null
    }
}
