/*
 * Builds the message describing a topic saved for a class. Some fields are filled from the
 * signed-in user at construction and the rest by callers, and the whole message is then turned
 * into a JSON string. toJsonString picks field names by ClassRoomUtils.isOld: the old protocol
 * uses classid, userid, username, workid, workname and questions, and the new one uses cid, uid,
 * uname, topicid, topicname and ques. The SerializedName annotations let Gson read either spelling
 * into the same properties, and randResult students are written with the matching pair of id and
 * name keys.
 */
package com.brasavia.launcher.theinteraction.model

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.lib_websocket.util.ClassRoomUtils
import com.google.gson.annotations.SerializedName
import com.drabelia.mkbase.utils.StringUtils
import org.json.JSONArray
import org.json.JSONObject

class QuestionCommand {
    /**
     * Set from sortId once at construction; toJsonString ignores this field and reads sortId
     * afresh, so the output follows the protocol flag at serialization time.
     */
    var sortid: String = sortId
    var schoolid: String? = ""
    var imgpaths: List<String> = emptyList()
    var type: String = ""
    var questype: String = ""
    var classname: String = ""
    var createdtime: Long = 0

    /**
     * 是否小组间互阅
     */
    var lookEachOther: String = ""

    var grouplist: List<String> = emptyList()

    var stugroup = ""

    val sortId: String
        get() = if (ClassRoomUtils.isOld) "ra.savework" else "cls.save_topic"

    @SerializedName(value = "classid", alternate = ["cid"])
    var cid: String = ""

    @SerializedName(value = "userid", alternate = ["uid"])
    var uid: String? = ""

    @SerializedName(value = "username", alternate = ["uname"])
    var uname: String? = ""

    @SerializedName(value = "workid", alternate = ["topicid"])
    var topicid: String = ""

    @SerializedName(value = "workname", alternate = ["topicname"])
    var topicname: String = ""

    @SerializedName(value = "questions", alternate = ["ques"])
    var ques: List<String> = emptyList()

    var randResult: List<Student> = emptyList()


    /**
     * Runs after the property initializers above, so these values win; the user name is
     * URL-encoded once here and written unchanged by toJsonString.
     */
    init {
        schoolid = UserHelper.getSchoolId()
        type = "cls"
        stugroup = "-1"
        createdtime = System.currentTimeMillis()
        grouplist = emptyList()
        imgpaths = emptyList()
        cid = ""
        uid = UserHelper.getUserId()
        uname = StringUtils.urlEncode(UserHelper.getUserName())
        topicid = ""
        topicname = ""
        ques = emptyList()
        randResult = emptyList()
        this.lookEachOther = ""
    }

    fun toJsonString(): String {
        val json = JSONObject()
        json.put("classname", classname)
        json.put("sortid", sortId)
        json.put("createdtime", createdtime)
        json.put("lookEachOther", lookEachOther)
        // JSONArray copies each list element, so an empty list is written as an empty array.
        json.put("grouplist", JSONArray(grouplist))
        json.put("schoolid", schoolid)
        json.put("stugroup", stugroup)
        json.put("type", type)
        json.put("imgpaths", JSONArray(imgpaths))
        json.put("questype", questype)
        // Filled by whichever branch matches the protocol and added afterwards, so randResult is
        // always present and is empty when no students are set.
        val randResultsArray = JSONArray()
        // 旧版协议与新版协议字段名不同
        if (ClassRoomUtils.isOld) {
            json.put("classid", cid)
            json.put("userid", uid)
            json.put("username", uname)
            json.put("workid", topicid)
            json.put("workname", topicname)
            json.put("questions", JSONArray(ques))
            for (student in randResult) {
                val jsonObject = JSONObject()
                jsonObject.put("userid", student.uid)
                jsonObject.put("username", student.uname)
                randResultsArray.put(jsonObject)
            }
        } else {
            json.put("cid", cid)
            json.put("uid", uid)
            json.put("uname", uname)
            json.put("topicid", topicid)
            json.put("topicname", topicname)
            json.put("ques", JSONArray(ques))
            for (student in randResult) {
                val jsonObject = JSONObject()
                jsonObject.put("uid", student.uid)
                jsonObject.put("uname", student.uname)
                randResultsArray.put(jsonObject)
            }
        }
        json.put("randResult", randResultsArray)
        return json.toString()
    }

    /**
     * One entry of randResult; toJsonString writes its two values by hand under protocol-specific
     * keys rather than by these property names.
     */
    class Student(var uid: String, var uname: String)
}
