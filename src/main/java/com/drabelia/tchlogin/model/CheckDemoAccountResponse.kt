/*
 * Plain holder for a demo-account check result and its real user id.
 */
package com.drabelia.tchlogin.model

class CheckDemoAccountResponse {
    var data: DataBean? = null
    class DataBean {
        var isDemoAccount = false
        var realUserId: String? = null
    }
}
