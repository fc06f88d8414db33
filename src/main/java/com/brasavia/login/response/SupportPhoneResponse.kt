/*
 * Response model for a support-contact list; data defaults to an empty list and every contact
 * field may be null.
 */
package com.brasavia.login.response

class SupportPhoneResponse {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var userMobile: String? = null
        var timeSlot: String? = null
        var userAvatar: String? = null
        var userName: String? = null
        var userId: String? = null
    }
}
