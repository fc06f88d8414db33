/*
 * Obtains a screen-capture MediaProjection inside a coroutine and shares one projection among
 * several users, each tagged by an ACTION. request routes callers through
 * controlledRunner.joinPreviousOrRun and then asks for permission either from the current top
 * activity via DLauncher or by starting a dedicated ScreenShotActivity that reports back through
 * mediaIntentLiveData. The granted projection is cached in mMediaProjection and reused while
 * sAction still holds any action. closeMediaProjection removes one action and stops the projection
 * only when none remain. DelayTime is written by request and read later by the activity's result
 * callback.
 */
package com.brasavia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.drabelia.mkbase.coroutine.ControlledRunner
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import java.util.HashSet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 基于协程获取MediaProjection
 * state==STATE_NO_MANAGER||state==STATE_NO_RETURN 表示请求MediaProjection失败
 */
object RxMediaProjection {
    private const val TAG = "RxMediaProjection"
    enum class ACTION {
        ACTION_PUSH,//直播推流
        ACTION_RECORD,//录屏
        ACTION_FOCUS//焦点
    }
    /**
     * Actions currently counted as holding the projection; being a set, adding the same action
     * twice keeps a single entry, so one close call releases it.
     */
    private val sAction= HashSet<ACTION>()
    private var mMediaProjection: MediaProjection? = null
    private var controlledRunner=ControlledRunner<MediaProjection>()
    //授权成功后回传MediaProjection前的延迟(毫秒)
    private var DelayTime = 500L

    enum class STATE{
        STATE_NO_MANAGER,
        STATE_NO_RETURN,
        STATE_SUCCESS
    }
    /**
     * mp is only filled for STATE_SUCCESS; the one-argument constructor builds that success case,
     * the state-only form leaves mp null.
     */
    class RequestMediaResult @JvmOverloads constructor(
        val state: STATE,
        val mp: MediaProjection? = null
    ) {
        constructor(mp:MediaProjection):this(STATE.STATE_SUCCESS,mp)
    }
    /**
     * Carries the activity's outcome to the observer registered in realRequestWithActivity; it is
     * internal so the nested activity can post to it.
     */
    internal val mediaIntentLiveData = ProtectedUnPeekLiveData<RequestMediaResult>()
    /**
     *
     *@param action action
     *@param newAct 是否新开窗口
     *@param horAct HorScreenShotActivity 是否横屏
     */
    suspend fun request(action: ACTION, newAct:Boolean=false, horAct:Boolean=false, delay: Long = 500):MediaProjection? {
        // Stored in the shared object rather than passed along, because ScreenShotActivity reads
        // it only after the user answers the prompt.
        DelayTime=delay
        // The result is cached through also, so any later request on either path resumes at once
        // with the same projection until closeMediaProjection clears it.
        return controlledRunner.joinPreviousOrRun {
            if(newAct){
                realRequestWithActivity(action, horAct)
            }else{
                realRequest(action)
            }
        }.also { mMediaProjection = it }
    }

    /**
     * Adds no code of its own; horAct only selects this class instead of ScreenShotActivity as the
     * activity to start.
     */
    class HorScreenShotActivity : ScreenShotActivity()

    private suspend fun realRequest(action: ACTION): MediaProjection {
        return suspendCancellableCoroutine { conn ->
            sAction.add(action)
            // Example: ACTION_PUSH holds a projection and ACTION_RECORD asks; RECORD is added and
            // gets the same object, so sAction has two entries and both must be closed before it
            // stops.
            if (mMediaProjection != null) {//已经存在同意的授权
                conn.resume(mMediaProjection!!)
            } else {
                val manager =
                    Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
                if (manager != null) {
                    val captureIntent = manager.createScreenCaptureIntent()
                    DLauncher.init(ActivityUtils.getTopActivity())
                        .startActivityForResult(captureIntent, object : DLauncher.Callback {
                            override fun onActivityResult(
                                resultCode: Int,
                                data: Intent?
                            ) {
                                // Only RESULT_OK with non-null data can produce a projection; a
                                // cancelled prompt or missing data fails the coroutine with an
                                // exception.
                                if (resultCode == Activity.RESULT_OK && data != null) {
                                    val mp = manager.getMediaProjection(Activity.RESULT_OK, data);
                                    if (mp == null) {
                                        sAction.remove(action)
                                        conn.resumeWithException(Throwable("MediaProjection is null"))
                                    } else {
                                        conn.resume(mp);
                                    }
                                } else {
                                    sAction.remove(action)
                                    conn.resumeWithException(Throwable("请求取消"))
                                }
                            }
                        })
                } else {
                    sAction.remove(action)
                    conn.resumeWithException(Throwable("manager is null"));
                }
            }
        }
    }

    private suspend fun realRequestWithActivity(action:ACTION,horAct:Boolean): MediaProjection {
        return suspendCancellableCoroutine { conn ->
            sAction.add(action)
            val mp: MediaProjection? = mMediaProjection
            if (mp != null) {//已经存在同意的授权
                conn.resume(mp)
            } else {
                val manager =
                    Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
                if (manager != null) {
                    Utils.getApp().startActivity(
                        Intent(
                            Utils.getApp(),
                            if (horAct) HorScreenShotActivity::class.java else ScreenShotActivity::class.java
                        ).apply {
                            // A new Intent starts with flags 0, so adding sets exactly this flag,
                            // which is needed because the activity is started from the application
                            // context.
                            flags += Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                    // Any result without mp, such as STATE_NO_MANAGER or STATE_NO_RETURN, fails
                    // the coroutine; the observer removes itself after the first value so conn is
                    // resumed only once.
                    mediaIntentLiveData.observeForever(object : Observer<RequestMediaResult> {
                        override fun onChanged(result: RequestMediaResult) {
                            result.mp?.let {
                                conn.resume(it)
                            } ?: run {
                                sAction.remove(action)
                                conn.resumeWithException(Throwable("manager is null"))
                            }
                            mediaIntentLiveData.removeObserver(this)
                        }
                    })
                } else {
                    sAction.remove(action)
                    conn.resumeWithException(Throwable("manager is null"));
                }
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun closeMediaProjection(action: ACTION) {
        LogUtils.iTag(TAG,"closeMediaProjection  action = ${action.toString()}  size = ${sAction.size}")
        sAction.remove(action)
        // Example: with PUSH and RECORD held, closing PUSH leaves RECORD, so the projection keeps
        // running; closing RECORD then empties the set and stops it.
        if(sAction.isEmpty()){
            LogUtils.iTag(TAG,"关闭MediaProjection")
            mMediaProjection?.stop()
            mMediaProjection = null
        }
    }

    open class ScreenShotActivity : AppCompatActivity() {
        /**
         * Registered as a property initializer so the launcher exists before the activity starts,
         * as the Activity Result API requires.
         */
        private val screenCapture =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val manager =
                    Utils.getApp()
                        .getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
                if (manager == null) {
                    mediaIntentLiveData.setValue(RequestMediaResult(STATE.STATE_NO_MANAGER))
                } else {
                    // With data, the projection is posted after DelayTime milliseconds, 500 by
                    // default; without data, STATE_NO_RETURN is posted immediately.
                    it.data?.let {
                        val projection = manager.getMediaProjection(RESULT_OK, it)
                        Handler().postDelayed({
                            mediaIntentLiveData.setValue(RequestMediaResult(projection))
                        },DelayTime)
                    } ?: mediaIntentLiveData.setValue(RequestMediaResult(STATE.STATE_NO_RETURN))
                }
                // The activity finishes right away, before the delayed post runs.
                finish()
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            LogUtils.iTag(TAG,"ScreenShotActivity  onCreate")
            val manager =
                getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
            // Without a manager the prompt is never shown; the failure is posted and the activity
            // closes.
            if (manager == null) {
                mediaIntentLiveData.setValue(RequestMediaResult(STATE.STATE_NO_MANAGER))
                finish()
            } else {
                LogUtils.iTag(TAG,"ScreenShotActivity  startActivityForResult")
                val captureIntent = manager.createScreenCaptureIntent()
                // The user's answer arrives in the screenCapture callback above.
                screenCapture.launch(captureIntent)
            }
        }
    }
}
