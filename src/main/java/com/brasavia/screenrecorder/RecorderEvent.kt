/*
 * Carries one recorder message code plus an optional text payload, with lint limiting the code to
 * the five listed constants.
 */
package com.brasavia.screenrecorder

import androidx.annotation.IntDef

class RecorderEvent(@param:MessageType var message: Int, var data: String = "") {
    companion object {
        const val TYPE_TICK = 1
        const val TYPE_SUCCESS = 2
        const val TYPE_EXIT = 3
        const val TYPE_FLOAT = 4
        const val TYPE_SWITCH_LOCAL = 5
    }

    /**
     * Source retention means the check happens only at build time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_TICK, TYPE_SUCCESS, TYPE_EXIT, TYPE_FLOAT, TYPE_SWITCH_LOCAL)
    annotation class MessageType
}
