/*
 * Plain holder of a user's mobile, time slot, avatar, name and id, each empty by default.
 */
package com.drabelia.tchlogin.register.model

class SupportPhoneModel {
    var userMobile: String = ""
    var timeSlot: String = ""
    var userAvatar: String = ""
    var userName: String = ""
    var userId: String = ""
}
