/*
 * Hosts a landscape camera screen: it takes a picture, hands it to the crop screen, and returns
 * image paths to the caller as an "images" list. The companion's open/openKtx entry points send
 * one device model on API 28 here after a permission request, and every other device to
 * TakePhotoXActivity. initView reads intent extras that switch answer mode (photos pile up in a
 * horizontal strip until submitted), album access, level checking and an auto-shot countdown.
 * Without answer mode, the first cropped photo or album pick ends the screen; every exit goes
 * through finishSuccess or finishCancel.
 */
package com.brasavia.camera.ui

import android.Manifest
import android.app.Activity
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.camera.DirManager
import com.brasavia.camera.adapter.PhotoAdapter
import com.brasavia.camera.manager.CameraManager
import com.brasavia.camera.util.SensorGravityController
import com.brasavia.common.school.SchoolConfigHelper
import com.brasavia.imageselector.ImageSelectorActivity
import com.brasavia.lib_camera.R
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.brasavia.lib_camera.databinding.ActivityTakePhotoWithCropBinding
import com.drabelia.cropimage.CropImageActivity
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.permission.PermissionHelper
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.ToastUtil
import kotlinx.coroutines.withTimeout
import kotlin.math.max
import kotlin.math.min

/**
 * XP11H 在 Android 9 上拍照存在兼容性问题，使用此activity替代TakePhotoXActivity
 */
@Deprecated(message = "TakePhotoXActivity, 请在API >= 21 时使用")
class TakePhotoWithCropActivity : BaseActivity(R.layout.activity_take_photo_with_crop, true, true),
    View.OnClickListener {

    /**
     * View binding for activity_take_photo_with_crop; every widget access in this class goes
     * through it.
     */
    internal val binding by ActivityViewBinding(ActivityTakePhotoWithCropBinding::class.java, this)

    /**
     * Set once in initView from the IS_DICTATION_MODULE extra; it picks the photo limit and the
     * submit label style.
     */
    private var isDictation = false
    /**
     * Created only in initView's answer-mode branch, so code that reads it runs only after
     * isAnswerPhoto() has been true.
     */
    private lateinit var mRAdapter: PhotoAdapter
    /**
     * Key of the boolean intent extra that turns on dictation mode.
     */
    private var IS_DICTATION_MODULE = "IS_DICTATION_MODULE" //是否是朗读并拍照的
    /**
     * Limit checked in openAlbum and takePictureAction; initView lowers it to 3 in dictation mode.
     */
    private var MAX_ANSWER_PHOTO_COUNT = 5 //正常作答页面只作答五张


    /**
     * Throws unless a "target" extra is present, so the screen must be started through the
     * companion's open methods.
     */
    override fun initView() {
        if (intent.getStringExtra("target") == null) {
            throw IllegalArgumentException("必须通过open系方法启动")
        }
        isDictation = intent.getBooleanExtra(IS_DICTATION_MODULE,false)
        if (isDictation) {
            MAX_ANSWER_PHOTO_COUNT = 3//听写页面只作答3张
        }
        // Passing max then min always gives initConfig the long side first, to suit landscape: a
        // capture size of 1080 by 1920 becomes initConfig(1920, 1080).
        val maxLength = TDevice.getCaptureWidth()
        val minLength = TDevice.getCaptureHeight()
        binding.cameraContainer.initConfig(
            max(maxLength, minLength),
            min(maxLength, minLength)
        )
        binding.cameraGuidance.setOnClickListener(this)
        binding.cameraCancel.setOnClickListener(this)
        binding.cameraBtn.setOnClickListener(this)
        binding.cameraLight.setOnClickListener(this)
        binding.llClear.setOnClickListener(this)
        binding.stvSubmit.setOnClickListener(this)
        // The album button is shown unless the caller passes iS_SHOW_ALBUM = false.
        if (intent.getBooleanExtra("iS_SHOW_ALBUM", true)) {
            binding.albumBtn.setOnClickListener(this)
        } else {
            binding.albumBtn.gone()
        }
        // When the camera container reports it closed, the flash icon goes back to its "off" image
        // so it matches the light.
        binding.cameraContainer.closeCallback = {
            binding.cameraLight.setImageResource(R.mipmap.icon_flashlamp_s)
        }
        // In answer mode the cancel button is hidden, and the item-remove handler keeps the bottom
        // bar and the counted submit label in step with the list.
        if (isAnswerPhoto()) {
            binding.cameraCancel.gone()
            binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            mRAdapter = PhotoAdapter(true)
            binding.recycler.adapter = mRAdapter
            mRAdapter.setOnItemChildClickListener { adapter, view, i ->
                mRAdapter.remove(i)
                binding.rlBottom.changeVisible(!mRAdapter.data.isEmpty())
                if (isDictation) {//听写
                    binding.stvSubmit.text = "确定（${mRAdapter.data.size}）"
                    binding.stvSubmit.setSolid(colorOf("#508de8"))
                }else {//正常作答
                    binding.stvSubmit.text = "提交（${mRAdapter.data.size}）"
                }
            }
        }
        //横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // On by default: the gravity listener shows the black tip overlay whenever the device is
        // not level, and the tip and close buttons only get click handling in this branch.
        if (intent.getBooleanExtra("HAVE_TO_LEVEL", true)) {
            binding.clBlackTip.setOnClickListener(this)
            binding.cameraClose.setOnClickListener(this)
            SensorGravityController.start(this,object :
                SensorGravityController.IOnGravityChangeListener {
                override fun onGravityChanged(isLevel: Boolean) {
                    binding.clBlackTip.changeVisible(!isLevel)
                }
            })
        }
        //防截屏
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        //自动拍照回调
        var timeDown = intent.getLongExtra("TIME_DOWN",0)
        // Runs in lifecycleScope, so a pending countdown and auto shot are cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWithCatch(
            block = {
                startY4Auto(timeDown,this@TakePhotoWithCropActivity)
            },
        )
    }

    /**
     * Replacing the stored intent makes later getXxxExtra calls, such as isAnswerPhoto and the
     * "target" lookup, read the new extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.camera_guidance -> {//参考线
                binding.cameraContainer.showLine = !binding.cameraContainer.showLine
            }

            R.id.camera_light -> setFlashModeClick()
            R.id.camera_cancel, R.id.camera_close -> finishCancel()
            R.id.camera_btn -> takePicture()
            R.id.album_btn -> openAlbum()
            // Empties the answer strip and hides the bottom bar in a single step.
            R.id.ll_clear -> {
                mRAdapter.data.clear()
                mRAdapter.notifyDataSetChanged()
                binding.rlBottom.gone()

            }
            R.id.stv_submit -> submitPhoto()
        }

    }

    /*打开相册*/
    private fun openAlbum() {
        if (isAnswerPhoto()) {
            if (mRAdapter.data.size >= MAX_ANSWER_PHOTO_COUNT) {
                ToastUtil.showToast("最多作答${MAX_ANSWER_PHOTO_COUNT}张图片")
                return
            }
        }
        intent ?: return
        val count: Int = if (isAnswerPhoto()) {
            MAX_ANSWER_PHOTO_COUNT - mRAdapter.data.size
        } else {
            intent.getIntExtra("max_select_count", 9)
        }
        ImageSelectorActivity.openActivity(
            this@TakePhotoWithCropActivity,
            3,
            false,
            count, intent.getStringExtra("target")
        )
    }

    /**
     * Read fresh on each call, so an intent from onNewIntent changes the mode too.
     */
    private fun isAnswerPhoto(): Boolean {
        return intent.getBooleanExtra("IS_ANSWER_PHOTO", false)
    }


    /**
     * The icon is chosen from the state read back after the toggle, not from the value requested.
     */
    private fun setFlashModeClick() {
        if (!CameraManager.isFlashlightEnable()) {
            ToastUtil.showToast("本机没有闪光灯")
            return
        }
        CameraManager.setFlashlightStatus(!CameraManager.isFlashlightOn())
        binding.cameraLight.setImageResource(if (CameraManager.isFlashlightOn()) R.mipmap.icon_flashlamp_n else R.mipmap.icon_flashlamp_s)
    }


    /**
     * The shutter button is disabled while a shot is running. withTimeout(5000) stops a capture
     * that hangs, the empty onError swallows that timeout and any other failure, and the trailing
     * block re-enables the button.
     */
    private fun takePicture() {
        /**
         * 拍照超时保护，避免拍照卡死
         */
        lifecycleScope.launchWithCatch(
            block = {
                binding.cameraBtn.isClickable = false
                withTimeout(5000) {
                    takePictureAction()
                }

            },
            onError = { }
        ) {
            binding.cameraBtn.isClickable = true
        }
    }

    /**
     * Builds the file name from the current millisecond time, e.g. "<target>/<millis>.jpg", where
     * an empty target falls back to DirManager.getSavePicturesDir(). The same path is then passed
     * to the crop screen.
     */
    internal suspend fun takePictureAction() {
        if (isAnswerPhoto()) {
            if (mRAdapter.data.size >= MAX_ANSWER_PHOTO_COUNT) {
                ToastUtil.showToast("最多作答${MAX_ANSWER_PHOTO_COUNT}张图片")
                return
            }
        }
        val target = intent.getStringExtra("target")?.let {
            if (it.isEmpty()) DirManager.getSavePicturesDir() else {
                it
            }
        }
        val picturePath =
            "$target/${System.currentTimeMillis()}.jpg"
        binding.cameraContainer.takePicture(picturePath)
        startCutPicActivity(picturePath)
    }


    /**
     * 自动拍照：有倒计时（0 < timeDown < 15分钟）时，倒计时结束后自动拍一张
     */
    private suspend fun startY4Auto(timeDown: Long, activity: TakePhotoWithCropActivity) {
        // Wraps timeDown in a mutable LongRef handed to countDown.
        val remaining = Ref.LongRef().apply { element = timeDown }
        activity.countDown(remaining)
        // Auto capture runs only for a countdown strictly between 0 and 900000 ms (15 minutes), so
        // the default of 0 takes no automatic picture.
        if (timeDown > 0L && timeDown < 900000L) {
            activity.takePictureAndWait()
        }
    }

    /**
     * 提交图片
     */
    private fun submitPhoto() {
        // Submitting with an empty strip only shows a toast and keeps the screen open.
        if (mRAdapter.data.isEmpty()) {
            ToastUtil.showToast("没有图片")
            return
        }
        finishSuccess(mRAdapter.data.toList())
    }

    /**
     * 裁剪
     */
    private fun startCutPicActivity(filePath: String) {
        // The crop callback gets one path. Answer mode appends it to the strip; otherwise the
        // screen closes at once with that single path.
        CropImageActivity.start(this, filePath, true) {
            val fileList = listOf(it)
            if (intent.getBooleanExtra("IS_ANSWER_PHOTO", false)) {
                addData(*fileList.toTypedArray())
            } else {
                finishSuccess(fileList)
            }
        }
    }

    private fun finishCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Callers read the result from the "images" extra as an ArrayList of path strings.
     */
    private fun finishSuccess(data: List<String>) {
        val it = Intent()
        it.putExtra("images", ArrayList(data))
        setResult(Activity.RESULT_OK, it)
        finish()
    }

    /**
     * Only the album's result (request code 3) is handled here; the crop screen's result goes to
     * its DLauncher callback. In non-answer mode the album's RESULT_OK returns the picked list,
     * even when it is empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            val path: MutableList<String> = ArrayList()
            if (data != null) {
                val images = data.getStringArrayListExtra("images")
                if (images != null) {
                    path.addAll(images)
                }
            }
            // addData drops any path whose file does not exist, so album results are filtered
            // before they enter the strip.
            if (intent.getBooleanExtra("IS_ANSWER_PHOTO", false)) {
                addData(*path.toTypedArray())
            } else {
                finishSuccess(path)
            }
        }
    }

    /**
     * FROM_ORIENTATION uses -1 to mean "not given"; the caller's orientation is restored only on
     * API 27 and up, after super.finish().
     */
    override fun finish() {
        super.finish()
        val fromOrientation: Int = intent.getIntExtra("FROM_ORIENTATION", -1)
        if (Build.VERSION.SDK_INT >= 27 && fromOrientation != -1) {
            requestedOrientation = fromOrientation
        }
    }

    /**
     * Missing files are skipped; if none remain, the strip and labels are left unchanged.
     * Otherwise the strip scrolls to the newest item and the label shows the total count, e.g. two
     * photos give "提交（2）", or a blue "确定（2）" in dictation mode.
     */
    private fun addData(vararg path: String) {
        val paths = mutableListOf<String>()
        path.forEach {
            if (FileUtils.isFileExists(it)) {
                paths.add(it)
            }
        }
        if (paths.isNotEmpty()) {
            binding.rlBottom.visible()
            mRAdapter.addData(paths)
            binding.recycler.scrollToPosition(mRAdapter.itemCount - 1)
            if (isDictation) {//听写
                binding.stvSubmit.text = "确定（${mRAdapter.data.size}）"
                binding.stvSubmit.setSolid(colorOf("#508de8"))
            }else {//正常作答
                binding.stvSubmit.text = "提交（${mRAdapter.data.size}）"
            }

        }
    }

    companion object {
        private const val TAG = "TakePhotoWithCropActivity"
        /**
         * Default for haveToLevel in openKtx, taken from the school configuration.
         */
        private fun forceHorizontalTakePhoto(): Boolean {
            return SchoolConfigHelper.isForceHorizontalTakePhoto()
        }

        /**
         * 打开相机
         * @param target    图片保存路径
         */
        @JvmStatic
        @JvmOverloads
        fun open(
            activity: Activity,
            maxCount: Int,
            target: String,
            timeDown: Long = 0,
            noticeMsg: String = "",
            callback: (List<String>) -> Unit
        ) {
            // Keeps the album shown and answer mode off, since their defaults are not overridden
            // here.
            openKtx(
                activity, maxCount, target,
                timeDown = timeDown, noticeMsg = noticeMsg, callback = callback)
        }

        /**
         * 打开相机
         * maxCount     最多拍照的数量
         * target       图片保存路径
         * callback     保存图片列表回调
         * showAlbum      是否显示从相册选择图片
         * isDictationModule   是否是朗读听写拍照模块
         */
        @JvmStatic
        fun openKtx(
            activity: Activity, maxCount: Int = 1,
            target: String = DirManager.getSavePicturesDir(),
            showAlbum: Boolean = true,
            answerPhoto: Boolean = false,
            haveToLevel: Boolean = forceHorizontalTakePhoto(),
            timeDown: Long = 0,
            isDictationModule: Boolean = false,
            noticeMsg: String = "",
            callback: (List<String>) -> Unit
        ) {
            // Only this one model and manufacturer on API 28 (Android 9) use this activity; all
            // other devices are sent to TakePhotoXActivity with the same arguments.
            if (Build.MODEL == "XP11H" && Build.MANUFACTURER == "seewo" && Build.VERSION.SDK_INT == 28) {//XP11H Android 9
                // Debounced on TAG, so repeated taps in a short span open the camera only once.
                if (!DebounceUtils.isValid(TAG)) {//避免重复多次点击
                    return
                }
                // Camera and storage permissions are requested first; the denial callback does
                // nothing, so a refusal leaves the caller's callback uncalled.
                PermissionHelper.requestXXP(
                    activity,
                    true,
                    {
                        openKtxAfterPermission(
                            activity, maxCount, target, showAlbum, answerPhoto,
                            haveToLevel, timeDown, isDictationModule, callback
                        )
                    }, { },
                    *arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), noticeMsg = noticeMsg
                )
            } else {
                TakePhotoXActivity.openKtx(activity, maxCount, target, showAlbum, answerPhoto,
                    haveToLevel, timeDown, isDictationModule, noticeMsg, callback)
            }
        }

        /**
         * 权限通过后打开拍照页，结果列表回调给 callback
         */
        private fun openKtxAfterPermission(
            activity: Activity, maxCount: Int, target: String, showAlbum: Boolean,
            answerPhoto: Boolean, haveToLevel: Boolean, timeDown: Long,
            isDictationModule: Boolean, callback: (List<String>) -> Unit
        ) {
            // noticeMsg is used only for the permission request and is not passed to the launcher.
            TakePhotoWithCropLauncher(
                activity, maxCount, target, showAlbum, answerPhoto,
                haveToLevel, timeDown, isDictationModule, callback
            ).invoke()
        }

        /**
         * On the same device check, closes the album, crop and camera screens so no part of the
         * capture flow remains open; other devices defer to TakePhotoXActivity.cancelCamera().
         */
        fun cancelCamera() {
            if (Build.MODEL == "XP11H" && Build.MANUFACTURER == "seewo" && Build.VERSION.SDK_INT == 28) {//XP11H Android 9
                ActivityUtils.finishActivity(ImageSelectorActivity::class.java)
                ActivityUtils.finishActivity(CropImageActivity::class.java)
                ActivityUtils.finishActivity(TakePhotoWithCropActivity::class.java)
            } else {
                TakePhotoXActivity.cancelCamera()
            }
        }
    }
}
