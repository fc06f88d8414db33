/*
 * Starts micro lesson recordings. It first checks that ScreenRecordService isn't already running,
 * then obtains overlay, audio and storage permissions. It can open MicroRecordActivity with pages
 * built from a Bundle, and then starts the service with the recording parameters as Intent extras.
 * toNormalRecord and toPaperPenRecord are the public entry points, and both funnel into toRecord.
 */
package com.brasavia.pptAssistant.microlesson.record

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brasavia.common.data.entities.HomeWorkLesson
import com.brasavia.screenrecorder.ScreenRecordService
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.ServiceUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.paperpen.viewmodel.PenMicroVM
import io.reactivex.disposables.Disposable

object RecordHelper {

    private var mdr: Disposable? = null
    private var mDisposableRecord: Disposable? = null

    /**
     * 启动录制
     * @param context Context
     * @param xy IntArray
     * @param title String
     * @param cls String
     */
    private fun startRecord(
        context: Context,
        xy: IntArray,
        title: String,
        cls: String,
        lesson: HomeWorkLesson? = null
    ) {
        // Packs title, xy, the optional lesson and cls under fixed keys for ScreenRecordService.
        val it = Intent(context, ScreenRecordService::class.java)
        val bundle: Bundle = bundleOf(
            "KEY_TITLE" to title,
            "KEY_XY" to xy,
            "KEY_SAVE_MODEL" to lesson,
            "KEY_CLS" to cls
        )
        it.putExtras(bundle)
        ServiceUtils.safeStartService(context, it)
    }

    /**
     * 新建微课
     * @param activity Activity
     * @param withWB Boolean
     * @param xy IntArray
     * @param bundle Bundle?
     * @param title String
     * @param cls String
     */
    private fun toRecord(
        activity: Activity, withWB: Boolean, xy: IntArray, bundle: Bundle? = null, title: String,
        cls: String, lesson: HomeWorkLesson? = null
    ) {
        // A request while the service runs only shows a toast and returns, so only one recording
        // runs at a time.
        if (ServiceUtils.isServiceRunning(ScreenRecordService::class.java)) {
            ToastUtil.showToast("录屏中...")
            return
        }
        // The runtime request runs inside the overlay callback; when withWB is true the activity
        // is launched before the service starts.
        PermissionUtils.overlay(activity) {
            PermissionUtils.request(activity, onGranted = {
                if (withWB) {
                    MicroRecordActivity.start(activity, bundle)
                }
                startRecord(activity, xy, title, cls, lesson)
            },
                permissions = *arrayOf(
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    fun toNormalRecord(
        activity: Activity, withWB: Boolean, xy: IntArray, cls: String
    ) {
        // No Bundle is passed, so with withWB the whiteboard opens on a single white page; the
        // title carries the current time to the minute.
        toRecord(
            activity, withWB, xy,
            title = "微课" + TimeUtils.getNowString("yyMMddHHmm"), cls = cls
        )
    }

    fun toPaperPenRecord(
        activity: Activity, xy: IntArray, cls: String, image: String,
        width: Int, height: Int
    ) {

        val bundle = Bundle().apply {
            putBoolean(MicroRecordActivity.KEY_PAPERPEN_RECORD, true)
            putString("image", image)
            putInt("width", width)
            putInt("height", height)
        }
        // When PenMicroVM.isPaperPen is false the call does nothing; otherwise the whiteboard
        // opens and initPages turns the bundle into one paper-pen page of width by height.
        if (PenMicroVM.isPaperPen) {
            toRecord(
                activity, true, xy, bundle,
                title = "微课" + TimeUtils.getNowString("yyMMddHHmm"), cls = cls
            )
        }
    }



}
