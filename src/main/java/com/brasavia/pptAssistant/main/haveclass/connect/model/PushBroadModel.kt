/*
 * Holds the fields of a pushed device broadcast as plain mutable strings and lists.
 */
package com.brasavia.pptAssistant.main.haveclass.connect.model

class PushBroadModel : Cloneable {
    var classname: String = ""
    var streamid: String = ""
    var device: String = ""
    var http: String = ""
    var ws: String = ""
    var isplaying: String = ""
    var iscastscreen: String = ""
    var rtspport: String = ""
    var ipList: List<String> = emptyList()
    var segmentList: List<String> = emptyList()
    var ip: String = ""
    var from: String = ""

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies fields shallowly, so the original and the copy share the same list
        // instances.
        return super.clone()
    }
}
