/*
 * Gson model of one student's submission, which StuSubmitHelper keeps only when topicid matches
 * the work it listens to.
 */
package com.brasavia.launcher.theinteraction.analysis.model

import com.google.gson.annotations.SerializedName

class StuSubmitBean {
    //答案的创建时间 时间戳（毫秒）
    var createdtime: Long = 0
        /**
         * Private setters keep both timestamps read-only outside the class; their values arrive
         * through deserialization.
         */
        private set

    //答案的提交时间 时间戳（毫秒）
    var endtime: Long = 0
        private set

    @SerializedName(alternate = ["uname"], value = "username")
    val uname: String = ""
    val avatar: String = ""

    @SerializedName(alternate = ["topicid"], value = "workid")
    val topicid: String = "" // 作业id

    val sortid: String = ""

    @SerializedName(alternate = ["uid"], value = "userid")
    val uid: String = "" // 学生id
    val answerid: String = "" // 作业回答的id

    val type: String = ""
    val groupindex: String = ""
    val questionType: String = ""
}
