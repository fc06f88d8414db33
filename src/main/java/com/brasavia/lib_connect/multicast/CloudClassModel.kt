/*
 * Holds the JSON class description that ClassRoomModel.qryRealDevice parses with Gson and turns it
 * into ClassRoomModel objects. It builds either one model for each address in ipList or a single
 * model for an IP the caller supplies.
 */
package com.brasavia.lib_connect.multicast

/**
 * @description
 * "ipList":["192.168.1.187","192.168.1.119","10.161.80.76"],
 * "clsid":"1de4c6795d532638a2bdf6bfaf5f2134",
 * "stream":"","wsport":"19131","remote_wsurl":"",
 * "classname":"示例班课",
 * "group":"role_4","drole":"local",
 * "master_device":""
 */
class CloudClassModel {
    var ipList: List<String> = emptyList()
    var clsid: String = ""
    var streamid: String = ""
    var wsport: String = ""
    var classname: String = ""
    var remote_wsurl: String = ""
    var group: String = ""
    var master_device: String = ""
    var drole: String = ClassRoomModel.TYPE_LOCAL
    var bv: String = ""

    fun toClassRoomArray(): Array<ClassRoomModel>? {
        if (ipList.isEmpty()) {
            return null
        }
        return ipList.map {
            ClassRoomModel().apply {
                ws_url = "ws://$it:$wsport/chat"
                clsid = this@CloudClassModel.clsid
                clsname = classname
                remote_url = remote_wsurl
                group = this@CloudClassModel.group
                masterDevice = master_device
                drole = this@CloudClassModel.drole
                bv = this@CloudClassModel.bv
            }
        }.toTypedArray()
    }

    /**
     * Still requires a non-empty ipList even though targetIp alone forms the URL; masterDevice and
     * bv are not copied here.
     */
    fun toClassRoomModel(targetIp: String): ClassRoomModel? {
        if (ipList.isEmpty()) {
            return null
        }
        return ClassRoomModel().apply {
            ws_url = "ws://$targetIp:$wsport/chat"
            clsid = this@CloudClassModel.clsid
            clsname = classname
            remote_url = remote_wsurl
            group = this@CloudClassModel.group
            drole = this@CloudClassModel.drole
        }
    }
}
