/*
 * Proximity hook that routes audio to the earpiece while the phone is near and AudioPlayManager is
 * playing, and back to the speaker when it moves away. Registration happens in the constructor.
 * isEarpiece makes each switch run once per change of direction.
 */
package com.brasavia.common.audio.play

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import com.drabelia.mkbase.utils.Utils

/**
 * 距离传感器：播放语音时贴近耳朵切到听筒，离开后切回扬声器。
 * 创建即开始监听，页面销毁时调用 unregisterListener。
 */
class AudioSensorBinder : SensorEventListener {

    private val mSensorManager =
        Utils.getApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val mAudioManager =
        Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private val mSensor: Sensor? = mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    private var isEarpiece = false

    init {
        mSensor?.let {
            mSensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor = mSensor ?: return
        // Most proximity sensors only report 0 (near) or their maximum range (far).
        val near = event.values[0] < sensor.maximumRange
        // Near while nothing plays keeps the current route. Far always restores the speaker, even
        // if playback has stopped meanwhile.
        if (near && AudioPlayManager.isPlaying()) {
            switchToEarpiece()
        } else if (!near) {
            switchToSpeaker()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun switchToEarpiece() {
        if (isEarpiece) return
        isEarpiece = true
        mAudioManager?.apply {
            // Communication mode with the speakerphone off sends audio to the earpiece.
            // switchToSpeaker sets both back.
            mode = AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = false
        }
    }

    private fun switchToSpeaker() {
        if (!isEarpiece) return
        isEarpiece = false
        mAudioManager?.apply {
            mode = AudioManager.MODE_NORMAL
            isSpeakerphoneOn = true
        }
    }

    /**
     * 停止监听，并恢复扬声器外放
     */
    fun unregisterListener() {
        mSensorManager?.unregisterListener(this)
        // Restores the speaker only if this binder had switched to the earpiece.
        switchToSpeaker()
    }
}
