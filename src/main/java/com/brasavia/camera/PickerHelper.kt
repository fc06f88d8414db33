/*
 * Launches image-picker, crop, video and camera flows from the current top activity and hands the
 * chosen file paths to a caller-supplied listener. Most entry points first ask PermissionHelper
 * for storage and/or camera permission and build the picker only inside the granted callback;
 * videoAlbum opens the picker directly. Picker results pass through transform, which chooses
 * original or cropped paths and turns content URIs into file paths, while photoImage instead reads
 * a string list from TakePhotoActivity's result intent. The three camera-only entry points first
 * test isCameraEnabled and stop with a toast when it is false.
 */
package com.brasavia.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import com.brasavia.camera.presenter.WeChatPresenter
import com.brasavia.camera.util.GetPathFromUri
import com.brasavia.common.utils.AppConfig
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionHelper
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.selectconfig.CropConfig
import com.ypx.imagepicker.data.OnImagePickCompleteListener

/**
 * Stateless singleton: each call builds a fresh picker builder, presenter or CropConfig, so calls
 * share no state apart from the top activity looked up at that moment.
 */
object PickerHelper {

    /** 从相册中选取图片，并裁剪 */
    fun albumCrop(
        landscape: Boolean = AppConfig.isPad(),
        noticeMsg: String? = null, listener: ((List<String>) -> Unit)?
    ) {
        // The picker exists only inside the grant callback, so if WRITE_EXTERNAL_STORAGE is
        // refused nothing opens. transform gets false, so the listener receives each item's
        // cropUrl rather than its original path.
        PermissionHelper.requestXXP(ActivityUtils.getTopActivity(), true, {
            ImagePicker.withMulti(WeChatPresenter())
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .setCropRatio(1, 1)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(50)
                .setLandscapeMode(landscape)
                .cropStyle(1)
                .cropGapBackgroundColor(0x00000000).crop(
                    ActivityUtils.getTopActivity(),
                    transform(listener, false)
                )

        }, permissions = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), noticeMsg = noticeMsg)
    }

    /** 从相册中选取图片， */
    fun album(
        count: Int, showCamera: Boolean = true,
        landscape: Boolean = AppConfig.isPad(),
        items: List<String>? = null,
        noticeMsg: String? = null, listener: ((List<String>) -> Unit)?
    ) {

        PermissionHelper.requestXXP(ActivityUtils.getTopActivity(),
            true,
            {
                // showCamera is on only when the caller asks for it and isCameraEnabled finds a
                // capture activity. The grid uses 6 columns in landscape and 4 otherwise.
                val builder = ImagePicker
                    .withMulti(WeChatPresenter())
                    .setMaxCount(count)
                    .setColumnCount(if (landscape) 6 else 4) //列数
                    .mimeTypes(MimeType.ofImage())// 只显示图片
                    .filterMimeTypes(MimeType.GIF)//过滤出不想要的类型
                    .showCamera(showCamera && isCameraEnabled())//显示拍照,点击拍照需要CAMERA权限
                    .setPreview(true)// 开启预览
                    .setSinglePickImageOrVideoType(true)//设置单选照片或者视频。（设置后进入的图片或者视频将不会显示GIF）
                    .setSinglePickWithAutoComplete(true)
                // A null or empty items list is passed as null, so there is no previous selection.
                // Otherwise it is copied into a new ArrayList before reaching the builder.
                builder.setLastImageList(if (items.isNullOrEmpty()) null else ArrayList(items))
                    .setShieldList(null)
                    .setLandscapeMode(landscape)
                    .pick(
                        ActivityUtils.getTopActivity(), transform(listener, true)
                    )
            },
            permissions = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            noticeMsg = noticeMsg
        )
    }

    /** 从相册中选取视频， */
    fun videoAlbum(
        count: Int,
        maxDuration: Long,
        landscape: Boolean = AppConfig.isPad(),
        items: List<String>? = null,
        listener: ((List<String>) -> Unit)?
    ) {

        // Unlike album, no permission request wraps this flow, so the picker opens at once. The
        // camera tile is always hidden, and maxDuration is handed to setMaxVideoDuration.
        val builder = ImagePicker
            .withMulti(WeChatPresenter())
            .setMaxCount(count)
            .setColumnCount(if (landscape) 6 else 4)
            .mimeTypes(MimeType.ofVideo())
            .showCamera(false)
            .setPreview(true) // 开启预览
            .setMaxVideoDuration(maxDuration)
            .setSinglePickImageOrVideoType(true) //设置单选照片或者视频。（设置后进入的图片或者视频将不会显示GIF）
            .setSinglePickWithAutoComplete(true)
        builder.setLastImageList(if (items.isNullOrEmpty()) null else ArrayList(items))
            .setShieldList(null)
            .setLandscapeMode(landscape)
            .pick(
                ActivityUtils.getTopActivity(), transform(listener, true)
            )
    }

    /** 拍照，没有裁剪 */
    fun photo(
        noticeMsg: String? = null, listener: ((List<String>) -> Unit)?
    ) {
        // This check runs before any permission prompt. With no capture activity the user sees a
        // toast and the listener is never called.
        if (!isCameraEnabled()) {
            ToastUtil.showToast("没有相机")
            return
        }
        PermissionHelper.requestXXP(ActivityUtils.getTopActivity(), true, {
            ImagePicker.takePhoto(
                ActivityUtils.getTopActivity(),
                null,
                false,
                transform(listener, true)
            )
        }, permissions = *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), noticeMsg = noticeMsg)
    }

    /**
     * 图片拍照功能
     */
    fun photoImage(
        mode: String = "MODE_TAKE_PHOTO", count: Int = 100,
        noticeMsg: String? = null,
        listener: ((List<String>) -> Unit)?
    ) {
        if (!isCameraEnabled()) {
            ToastUtil.showToast("没有相机")
            return
        }
        PermissionHelper.requestXXP(ActivityUtils.getTopActivity(), true, {
            val intent = TakePhotoActivity.startIntent(ActivityUtils.getTopActivity()!!, mode, count)
            // The result comes back through DLauncher's callback rather than through transform. If
            // the result intent is null the listener is not invoked at all. If the KEY_IMAGE_LIST
            // extra is missing, the listener receives an empty list.
            DLauncher.init(ActivityUtils.getTopActivity())
                .startActivityForResult(intent) { _, data ->
                    data?.let {
                        listener?.invoke(
                            data.getStringArrayListExtra("KEY_IMAGE_LIST")
                                ?: emptyList()
                        )
                    }
                }
        }, permissions = *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), noticeMsg = noticeMsg)
    }

    /** 拍照，并裁剪 */
    fun photoCrop(
        noticeMsg: String? = null,
        listener: ((List<String>) -> Unit)?
    ) {
        if (!isCameraEnabled()) {
            ToastUtil.showToast("没有相机")
            return
        }
        // The crop config is built before the permission request. Here saveInDCIM is true, whereas
        // albumCrop passes cropSaveInDCIM(false). Both use a 1:1 ratio and a 50-pixel margin.
        val mCropConfig = CropConfig()
        // 裁剪宽高比例，都设置为0则为自由裁剪，
        // 都设置大于0：则用此宽高比例进行裁剪，
        mCropConfig.setCropRatio(1, 1)
        // 裁剪框距离屏幕四边的距离，单位像素
        mCropConfig.setCropRectMargin(50)
        // 裁剪后的图片保存到DCIM
        mCropConfig.saveInDCIM(true)
        // 是否是头像截图 剪切框是否为圆形 默认 false
        mCropConfig.setCircle(false)
        // 裁剪样式
        mCropConfig.setCropStyle(1)
        // 裁剪框外间隙的颜色
        mCropConfig.setCropGapBackgroundColor(0x00000000)

        PermissionHelper.requestXXP(ActivityUtils.getTopActivity(), true, {
            ImagePicker.takePhotoAndCrop(
                ActivityUtils.getTopActivity(),
                WeChatPresenter(),
                mCropConfig,
                transform(listener, false)
            )
        }, permissions = *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), noticeMsg = noticeMsg)
    }


    /** 是否可以拍照 */
    internal fun isCameraEnabled(): Boolean {
        // Asks the package manager which activities can handle ACTION_IMAGE_CAPTURE with
        // MATCH_DEFAULT_ONLY. The result counts as usable when at least one activity matches, so a
        // device without a capture app returns false.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        val resInfoList: MutableList<ResolveInfo> = Utils.getApp().packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return resInfoList.size > 0
    }

    /** 选择图片回调 转换回调 */
    internal fun transform(
        listener: ((List<String>) -> Unit)?,
        isOrigin: Boolean
    ): OnImagePickCompleteListener {
        // The listener is always invoked, even when the picker returns null or an empty list. In
        // that case it receives an empty list.
        return OnImagePickCompleteListener { list ->
            val paths = ArrayList<String>()
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    // With isOrigin true the item's path is used, otherwise its cropUrl. Album and
                    // plain photo flows pass true; the crop flows pass false.
                    val path =
                        if (isOrigin) it.path else (it.cropUrl)
                    // Only strings starting with "content" are resolved through GetPathFromUri. A
                    // null resolution is stored as an empty string, so the output keeps one entry
                    // per picked item: three picked items give three entries even if one URI
                    // cannot be resolved.
                    if (path.startsWith("content")) {
                        paths.add(
                            GetPathFromUri.getPath(
                                Utils.getApp(),
                                Uri.parse(path)
                            )
                                ?: ""
                        )
                    } else {
                        paths.add(path)
                    }

                }
            }
            // The final path list is logged as JSON under the tag "transform" before it is
            // delivered.
            LogUtils.iTag("transform", paths.toJson())
            listener?.invoke(paths)
        }
    }
}
