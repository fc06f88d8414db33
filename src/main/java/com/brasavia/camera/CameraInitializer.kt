/*
 * Registers this object at app startup as the photo controller, then serves photo, album-image,
 * video and album-video requests by launching screens for a result and passing what comes back to
 * the caller's callback. androidx.startup calls create, which hands this instance to
 * PhotoController before reading the controller back. Each request first goes through
 * context.permission, and only the granted block launches anything, through DLauncher. That block
 * needs the context to be an Activity. Video flows turn the screen's result code into a
 * VideoResponse status string, and two methods choose a different screen when
 * AppInfoHelper.isTeacher() is true.
 */
package com.brasavia.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import com.brasavia.camera.ui.TakePhotoWithCropActivity
import com.brasavia.camera.ui.TakeVideoActivity
import com.brasavia.camera.ui.VideoPreviewActivity
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.imageselector.ImageSelectorActivity
import com.drabelia.mkbase.camera.IPhotoController
import com.drabelia.mkbase.camera.ImageRequest
import com.drabelia.mkbase.camera.PhotoController
import com.drabelia.mkbase.camera.VideoRequest
import com.drabelia.mkbase.camera.VideoResponse
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils

/**
 * Acts as both the startup Initializer and the IPhotoController it produces, so the controller's
 * request methods run on the same object that androidx.startup created.
 */
class CameraInitializer : Initializer<IPhotoController>, IPhotoController {

    override fun create(context: Context): IPhotoController {
        // Registration has to come first so that PhotoController.get() returns the controller
        // backed by this instance.
        PhotoController.initPhotoController(this)
        return PhotoController.get()
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // With an empty list, androidx.startup does not wait for any other initializer before
        // calling create.
        return ArrayList()
    }

    override fun photo(
        context: Context,
        request: ImageRequest,
        noticeMsg: String?,
        landscape: Boolean,
        callback: (List<String>) -> Unit
    ) {
        // Teachers get the camera screen only after write-storage permission is granted; every
        // other user goes straight to the cropping screen with no permission request in this
        // method.
        if (AppInfoHelper.isTeacher()) {
            // The denial handler is an empty lambda, so a refused permission never invokes the
            // callback.
            context.permission(
                {
                    val launchIntent = TakePhotoActivity.startIntent(context, "MODE_TAKE_PHOTO", request.maxCount, landscape)
                    // The cast throws ClassCastException when the caller passes a non-Activity
                    // context, such as an application context.
                    val dLauncher = DLauncher.init(context as Activity)
                    // The callback fires only when the result carries a "KEY_IMAGE_LIST" extra; a
                    // result with no data or no such extra leaves the caller without any answer,
                    // and the request code is ignored.
                    dLauncher.startActivityForResult(launchIntent) { requestCode, data ->
                        (data?.getStringArrayListExtra("KEY_IMAGE_LIST"))?.let {
                            callback.invoke(it)
                        }
                    }
                },
                {}, *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                noticeMsg = noticeMsg
            )
        } else {
            // A null noticeMsg becomes an empty string here, because this path takes a non-null
            // message.
            TakePhotoWithCropActivity.openKtx(
                context as Activity,
                request.maxCount,
                request.targetDir,
                noticeMsg = noticeMsg ?: ""
            ) {
                callback.invoke(it)
            }
        }

    }

    override fun albumImage(context: Context, request: ImageRequest, noticeMsg: String?, callback: (List<String>) -> Unit) {
        context.permission({
            // Picked images are saved to DirManager's pictures directory, and request.maxCount
            // caps how many can be chosen.
            val intent = ImageSelectorActivity.createImageIntent(
                context,
                false,
                request.maxCount,
                DirManager.getSavePicturesDir()
            )
            val dLauncher = DLauncher.init(context as Activity)
            dLauncher.startActivityForResult(intent) { requestCode, data ->
                (data?.getStringArrayListExtra("images"))?.let {
                    // The selector returns the paths under "images"; a missing list skips the
                    // callback.
                    callback.invoke(it)
                }
            }
        }, {}, *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), noticeMsg = noticeMsg)
    }

    override fun video(context: Context, request: VideoRequest, noticeMsg: String?, callback: (VideoResponse) -> Unit) {
        context.permission({
            // If building the intent or launching fails, for example on the Activity cast, the
            // error is logged and uploaded and the callback is never invoked.
            kotlin.runCatching {
                val intent = TakeVideoActivity.targetIntent(
                    context,
                    request.maxDuration,
                    request.objectkey,
                    request.bucketname,
                    )
                val dLauncher = DLauncher.init(context as Activity)
                dLauncher.startActivityForResult(intent) { code, data ->
                    when (code) {
                        // On RESULT_OK the object key is passed twice, reduced to a file name by
                        // FileUtils and also raw; the extension is fixed to "mp4" and the other
                        // fields are copied from extras, which may be null.
                        Activity.RESULT_OK -> {
                            callback.invoke(
                                VideoResponse(
                                    "1",
                                    FileUtils.getFileName(data?.getStringExtra("KEY_OBJECT_KEY")),
                                    data?.getStringExtra("KEY_VIDEO_DURATION"),
                                    "mp4",
                                    data?.getStringExtra("KEY_VIDEO_SIZE"),
                                    data?.getStringExtra("KEY_VIDEO_MD5"),
                                    data?.getStringExtra("KEY_OBJECT_KEY"),
                                    data?.getStringExtra("KEY_BUCKET_NAME")
                                )
                            )
                        }
                        // Code 1 is Activity.RESULT_FIRST_USER and maps to "0"; every other code,
                        // including RESULT_CANCELED (0), maps to "2".
                        1 -> {
                            callback.invoke(VideoResponse("0"))
                        }
                        else -> {
                            callback.invoke(VideoResponse("2"))
                        }
                    }
                }
            }.onFailure {
                LogUtils.eTag("takeossvideo -- video -- error", it.message)
                // After the error is logged, the log is uploaded tagged with the current user's
                // real name so the failure can be traced to that account.
                LogUtils.uploadLog2OSS(UserInfoHelper.getRealname())
            }
        }, {}, *arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), noticeMsg = noticeMsg)

    }

    override fun albumVideo(context: Context, request: VideoRequest, noticeMsg: String?, callback: (VideoResponse) -> Unit) {

        if (AppInfoHelper.isTeacher()) {
            context.permission({
                // Asks for one video, with the limit scaled by 1000 (a request maxDuration of 15
                // becomes 15000), while the preview bundle below gets the unscaled value.
                PickerHelper.videoAlbum(
                    1,
                    request.maxDuration.times(1000),
                ) {
                    // An empty pick ends the flow at once with status "2" and no preview screen.
                    if (it.isNotEmpty()) {
                        // The preview screen gets the picked path, the unscaled duration limit,
                        // the request's object key and bucket name, and a from-album flag.
                        val bundle = Bundle().apply {
                            putString("KEY_VIDEO_PATH", it[0])
                            putLong("KEY_MAX_DURATION", request.maxDuration)
                            putString("KEY_OBJECT_KEY", request.objectkey)
                            putString("KEY_BUCKET_NAME", request.bucketname)
                            putBoolean("KEY_FROM_ALBUM", true)
                        }
                        val intent = VideoPreviewActivity.targetIntent(context, bundle)
                        DLauncher.init(context as Activity).startActivityForResult(intent) { code, data ->
                            when (code) {
                                // Same status mapping as in video: RESULT_OK gives "1" with the
                                // preview's extras, code 1 gives "0", anything else gives "2".
                                Activity.RESULT_OK -> {
                                    callback.invoke(
                                        VideoResponse(
                                            "1",
                                            FileUtils.getFileName(data?.getStringExtra("KEY_OBJECT_KEY")),
                                            data?.getStringExtra("KEY_VIDEO_DURATION"),
                                            "mp4",
                                            data?.getStringExtra("KEY_VIDEO_SIZE"),
                                            data?.getStringExtra("KEY_VIDEO_MD5"),
                                            data?.getStringExtra("KEY_OBJECT_KEY"),
                                            data?.getStringExtra("KEY_BUCKET_NAME")
                                        )
                                    )
                                }
                                1 -> {
                                    callback.invoke(VideoResponse("0"))
                                }
                                else -> {
                                    callback.invoke(VideoResponse("2"))
                                }
                            }
                        }
                    } else {
                        callback.invoke(VideoResponse("2"))
                    }

                }
            }, permissions = *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), noticeMsg = noticeMsg)
        } else {

            // Non-teachers pick through ImageSelectorActivity instead of PickerHelper, and this
            // path is wrapped in runCatching so launch failures are logged rather than thrown.
            context.permission({
                kotlin.runCatching {
                    val intent = ImageSelectorActivity.createVideoIntent(
                        context,
                        1,
                        request.maxDuration.times(1000)
                    )

                    val dLauncher = DLauncher.init(context as Activity)
                    dLauncher.startActivityForResult(intent) { _, data ->
                        val selectList = data?.getStringArrayListExtra("images")
                        // A null result, a missing "images" extra and an empty list all give "2";
                        // the result code of this first screen is not checked.
                        if (selectList?.isNotEmpty() != true) {
                            callback.invoke(VideoResponse("2"))
                        } else {
                            val bundle = Bundle().apply {
                                putString("KEY_VIDEO_PATH", selectList[0])
                                putLong("KEY_MAX_DURATION", request.maxDuration)
                                putString("KEY_OBJECT_KEY", request.objectkey)
                                putString("KEY_BUCKET_NAME", request.bucketname)
                                putBoolean("KEY_FROM_ALBUM", true)
                            }
                            val fileIntent = VideoPreviewActivity.targetIntent(context, bundle)
                            // The preview is launched only from inside the selector's result, so
                            // the caller's callback fires once, after the second screen returns.
                            DLauncher.init(context).startActivityForResult(fileIntent) { code, fileData ->
                                when (code) {
                                    Activity.RESULT_OK -> {
                                        callback.invoke(
                                            VideoResponse(
                                                "1",
                                                FileUtils.getFileName(fileData?.getStringExtra("KEY_OBJECT_KEY")),
                                                fileData?.getStringExtra("KEY_VIDEO_DURATION"),
                                                "mp4",
                                                fileData?.getStringExtra("KEY_VIDEO_SIZE"),
                                                fileData?.getStringExtra("KEY_VIDEO_MD5"),
                                                fileData?.getStringExtra("KEY_OBJECT_KEY"),
                                                fileData?.getStringExtra("KEY_BUCKET_NAME")
                                            )
                                        )
                                    }
                                    // Code 1 gives "0" and any other non-OK code gives "2", as in
                                    // the other video flows.
                                    1 -> {
                                        callback.invoke(VideoResponse("0"))
                                    }
                                    else -> {
                                        callback.invoke(VideoResponse("2"))
                                    }
                                }
                            }

                        }

                    }
                }.onFailure {
                    // The tag names albumVideo so these failures can be told apart from the ones
                    // in video in the uploaded log.
                    LogUtils.eTag("takeossvideo -- albumVideo -- error", it.message)
                    LogUtils.uploadLog2OSS(UserInfoHelper.getRealname())
                }
            }, permissions = *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), noticeMsg = noticeMsg)
        }

    }
}
