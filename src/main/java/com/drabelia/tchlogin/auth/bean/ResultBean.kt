/*
 * Payload of the page's onCodeGet event. Any field that is absent stays an empty string.
 */
package com.drabelia.tchlogin.auth.bean

class ResultBean {
    var sceneId: String = ""
    var certifyId: String = ""
    var deviceToken: String = ""
    var data: String = ""
}
