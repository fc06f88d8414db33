/*
 * Mutable holder for a chosen school and subject plus phone, password, address and coordinate
 * strings.
 */
package com.drabelia.tchlogin.register.model

class RegisterBean {
    var school: SchoolEntity? = null
    var subject: SubjectEntity? = null
    var phone = ""
    var safeId = ""
    var password = ""
    var address = ""
    var longitude = ""
    var latitude = ""
}
