/*
 * Holds a device description received over HTTP and converts it into the connection model used for
 * discovered devices, tagged with connect type classcode.
 */
package com.brasavia.pptAssistant.main.haveclass.connect.model

class DeviceHttpModel {
    var clsid: String = ""
    var ipList: List<String> = emptyList()
    var streamid: String = ""
    var thumbport: String = ""
    var wsport: String = ""
    var version_android: String = ""
    var version: String = ""
    var classname: String = ""
    var segmentList: List<String> = emptyList()

    fun createConnectModel(): DeviceFindModel? {
        // With no address this returns null. Otherwise only the first entry of ipList is used, and
        // segmentList is not carried over.
        if (ipList.isEmpty()) return null
        return DeviceFindModel().apply {
            ip = ipList.first()
            ws = wsport
            steamId = streamid
            ppt = thumbport
            version_android = this@DeviceHttpModel.version_android
            version = this@DeviceHttpModel.version
            classId = clsid
            classname = this@DeviceHttpModel.classname
            connectType = "classcode"
        }
    }
}
