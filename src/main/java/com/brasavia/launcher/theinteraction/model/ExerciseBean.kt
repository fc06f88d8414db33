/*
 * Gson model of an exercise whose id arrives as either workid or topicid.
 */
package com.brasavia.launcher.theinteraction.model

import com.google.gson.annotations.SerializedName

class ExerciseBean {
    var isbig: Int = 0

    @SerializedName(value = "workid", alternate = ["topicid"])
    var topicid: String = ""

    var lookEachOther: String = ""
}
