/*
 * Persists the current player and recorder models as JSON strings through PreferenceUtil-backed
 * properties; each setter serializes into the preference and each getter parses it back.
 */
package com.brasavia.rtsp.utils

import com.brasavia.classroom.common.clsconnect.bean.PlayerModel
import com.brasavia.classroom.common.clsconnect.bean.StuOnScreenModel
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.PreferenceUtil

object RtspModelManager {

    private var playerProxy by PreferenceUtil("player", "")

    private var recorderProxy by PreferenceUtil("recorder", "")

    // Reads always come from the persisted JSON; the field only keeps the last assigned value.
    var playerModel: PlayerModel? = null
        get() = GsonUtil.json2Bean(playerProxy, PlayerModel::class.java)
        set(model) {
            field = model
            // A null model is stored as an empty string.
            playerProxy = model?.toJson() ?: ""
        }

    var recorderModel: StuOnScreenModel? = null
        get() = GsonUtil.json2Bean(recorderProxy, StuOnScreenModel::class.java)
        set(model) {
            field = model
            recorderProxy = model?.toJson() ?: ""
        }

    /**
     * Runs both setters, so the stored JSON is blanked as well as the fields.
     */
    fun clearRtspStatus() {
        playerModel = null
        recorderModel = null
    }
}
