/*
 * Opens TakePhotoXActivity for a result, with the capture settings copied into intent extras, then
 * passes the returned "images" list to callback. The extra keys are the same as in
 * TakePhotoWithCropLauncher, including iS_SHOW_ALBUM exactly as written, so both screens receive
 * their settings under the same names. Errors from launching or from processing the result are
 * logged at info level and toasted, never rethrown.
 */
package com.brasavia.camera.ui

import android.app.Activity
import android.content.Intent
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

internal class TakePhotoXLauncher(
    private val activity: Activity,
    private val maxCount: Int,
    private val target: String,
    private val showAlbum: Boolean,
    private val answerPhoto: Boolean,
    private val haveToLevel: Boolean,
    private val timeDown: Long,
    private val isDictationModule: Boolean,
    private val callback: (List<String>) -> Unit,
) : () -> Unit {

    override fun invoke() {
        try {
            DLauncher.init(activity).startActivityForResult(
                Intent(activity, TakePhotoXActivity::class.java).apply {
                    putExtra("max_select_count", maxCount)
                    putExtra("target", target)
                    putExtra("iS_SHOW_ALBUM", showAlbum)
                    // The orientation comes from the calling activity when invoke runs, not when
                    // the launcher is built.
                    putExtra("FROM_ORIENTATION", activity.requestedOrientation)
                    putExtra("IS_ANSWER_PHOTO", answerPhoto)
                    putExtra("HAVE_TO_LEVEL", haveToLevel)
                    putExtra("TIME_DOWN", timeDown)
                    putExtra("IS_DICTATION_MODULE", isDictationModule)
                },
            ) { _, data ->
                try {
                    // Null data or an absent extra becomes emptyList(). For example, when no
                    // result intent comes back, callback receives an empty list.
                    callback(data?.getStringArrayListExtra("images") ?: emptyList())
                } catch (exception: Exception) {
                    LogUtils.i("图片处理错误${exception.message}")
                    ToastUtil.showToast("图片处理错误${exception.message}")
                }
            }
        } catch (exception: Exception) {
            // Only errors thrown while building the intent or starting the launch reach here,
            // because result-time errors are caught inside the lambda.
            LogUtils.i("启动相机错误${exception.message}")
            ToastUtil.showToast("启动相机错误${exception.message}")
        }
    }
}
