/*
 * Plays short raw-resource beeps through one shared MediaPlayer that is reused across calls. The
 * player is freed when an observed lifecycle owner is destroyed. The completion listener rewinds
 * finished playback to the start.
 */
package com.brasavia.launcher.theinteraction.utils

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.annotation.RawRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.drabelia.mkbase.utils.Utils
import java.io.IOException

object BeepSound : DefaultLifecycleObserver {

    private val beepListener = MediaPlayer.OnCompletionListener { mediaPlayer ->
        mediaPlayer.seekTo(0)
    }

    private var mediaPlayer: MediaPlayer? = null

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun playBeepSound(owner: LifecycleOwner, @RawRes id: Int) {
        // Every owner passed here, not only the latest one, releases the shared player when it is
        // destroyed.
        owner.lifecycle.addObserver(this)

        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setOnCompletionListener(beepListener)
        } else {
            // reset puts a reused player back in the idle state so it accepts a new data source.
            mediaPlayer?.reset()
        }

        try {
            Utils.getApp().resources.openRawResourceFd(id).let { fileDescriptor ->
                try {
                    // A raw resource sits inside the APK, so the offset and length pick out its
                    // bytes. The descriptor is closed once setDataSource returns.
                    mediaPlayer?.setDataSource(
                        fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length
                    )
                } finally {
                    fileDescriptor.close()
                }
            }

            // Each channel plays at 10% volume, and prepare blocks the calling thread until the
            // clip is ready.
            mediaPlayer?.setVolume(0.1f, 0.1f)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            // After a failure the player is released and dropped, so the next call builds a new player.
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }
}
