/*
 * Holds a size report. In the sample JSON, sdkView carries 553 by 468. The absent fwidth and
 * fheight stay 0.
 */
package com.drabelia.tchlogin.auth.bean

/**
 {"info":"","state":0,"appid":"","sdkView":{"width":553,"height":468}}
 */
class SizeReadyBean {
    var info: String = ""
    var state: Int = 0
    var appid: String = ""
    var fheight: Int = 0
    var fwidth: Int = 0

    var sdkView: SdkView = SdkView()
    inner class SdkView {
        var width: Int = 0
        var height: Int = 0
    }
}
