/*
 * Shows a landscape camera screen that captures or picks images and returns their file paths to
 * the caller. The companion entry points debounce the launch, request camera and storage
 * permission, and then hand every option to TakePhotoXLauncher. initView reads those options back
 * from intent extras: album button, a multi-photo "answer" strip, a level warning and an
 * auto-cancel countdown. A shot is checked for level, saved, cropped, and then either finishes the
 * screen or joins the strip. Album picks come back through onActivityResult under request code 3
 * and follow the same split, and every exit goes through finish, which restores the caller's
 * orientation.
 */
package com.brasavia.camera.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.camera.DirManager
import com.brasavia.camera.adapter.PhotoAdapter
import com.brasavia.camera.util.SensorGravityController
import com.brasavia.common.school.SchoolConfigHelper
import com.brasavia.imageselector.ImageSelectorActivity
import com.brasavia.lib_camera.R
import com.brasavia.lib_camera.databinding.ActivityTakePhotoXBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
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
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import kotlinx.coroutines.delay

/**
 * desc   :  搭配 ImageSelector 使用的CameraX 拍照 + 相册
 */
class TakePhotoXActivity : BaseActivity(R.layout.activity_take_photo_x, true, true),
    View.OnClickListener {
    companion object {

        private const val TAG = "TakePhotoXActivity"

        @JvmStatic
        @JvmOverloads
        fun open(
            activity: Activity,
            maxCount: Int,
            target: String,
            timeDown: Long = 0,
            callback: (List<String>) -> Unit
        ) {
            openKtx(
                activity = activity,
                maxCount = maxCount,
                target = target,
                timeDown = timeDown,
                callback = callback
            )
        }

        /**
         * Default values are evaluated per call, so target and haveToLevel reflect DirManager and
         * the school config at launch time.
         */
        fun openKtx(
            activity: Activity,
            maxCount: Int = 1,
            target: String = DirManager.getSavePicturesDir(),
            showAlbum: Boolean = true,
            answerPhoto: Boolean = false,
            haveToLevel: Boolean = forceHorizontalTakePhoto(),
            timeDown: Long = 0,
            isDictationModule: Boolean = false,
            noticeMsg: String = "",
            callback: (List<String>) -> Unit
        ) {
            // A second launch inside the debounce window for this TAG is dropped silently, with no
            // callback.
            if (!DebounceUtils.isValid(TAG)) {
                return
            }
            // The second lambda is the denial handler and does nothing, so a refused permission
            // leaves the caller's callback uncalled.
            PermissionHelper.requestXXP(
                activity,
                true,
                {
                    openAction(
                        activity = activity,
                        maxCount = maxCount,
                        target = target,
                        showAlbum = showAlbum,
                        answerPhoto = answerPhoto,
                        haveToLevel = haveToLevel,
                        isDictationModule = isDictationModule,
                        timeDown = timeDown,
                        callback = callback
                    )
                },
                {},
                *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                noticeMsg = noticeMsg
            )
        }

        /**
         * 权限通过后打开拍照页，结果列表回调给 callback
         */
        private fun openAction(
            activity: Activity, maxCount: Int, target: String, showAlbum: Boolean,
            answerPhoto: Boolean, haveToLevel: Boolean, isDictationModule: Boolean,
            timeDown: Long, callback: (List<String>) -> Unit
        ) {
            // Arguments are positional, and timeDown comes before isDictationModule here, unlike
            // openAction's parameter list.
            TakePhotoXLauncher(
                activity, maxCount, target, showAlbum, answerPhoto,
                haveToLevel, timeDown, isDictationModule, callback
            ).invoke()
        }

        /**
         * Closes the album selector, the crop screen and this camera screen through ActivityUtils,
         * in that order.
         */
        fun cancelCamera() {
            ActivityUtils.finishActivity(ImageSelectorActivity::class.java)
            ActivityUtils.finishActivity(CropImageActivity::class.java)
            ActivityUtils.finishActivity(TakePhotoXActivity::class.java)
        }

        //强制横屏拍照的配置
        private fun forceHorizontalTakePhoto(): Boolean {
            return SchoolConfigHelper.isForceHorizontalTakePhoto()
        }

    }

    internal val binding by ActivityViewBinding(ActivityTakePhotoXBinding::class.java, this)
    private var isDictation = false //是否是听写卷批量参数
    /**
     * Extra key for the dictation flag.
     */
    private var IS_DICTATION_MODULE = "IS_DICTATION_MODULE"

    override fun initView() {
        LogUtils.iTag(TAG, "initView")
        // Dictation lowers the answer-photo cap from 5 to 3; the cap is an instance field, so each
        // new screen starts again at 5.
        isDictation = intent.getBooleanExtra(IS_DICTATION_MODULE, false)
        if (isDictation) {
            MAX_ANSWER_PHOTO_COUNT = 3
        }
        // The value is discarded; this only rejects launches that omit the "target" extra.
        intent.getStringExtra("target") ?: throw IllegalArgumentException("必须通过open系方法启动")
        binding.cameraGuidance.setOnClickListener(this)
        binding.cameraCancel.setOnClickListener(this)
        binding.cameraBtn.setOnClickListener(this)
        binding.cameraLight.setOnClickListener(this)
        binding.llClear.setOnClickListener(this)
        binding.stvSubmit.setOnClickListener(this)
        // The key is read exactly as written, including its casing, and the album stays available
        // unless the extra says otherwise.
        if (intent.getBooleanExtra("iS_SHOW_ALBUM", true)) {
            binding.albumBtn.setOnClickListener(this)
        } else {
            binding.albumBtn.gone()
        }
        //作答照片模式
        if (isAnswerPhoto()) {
            binding.cameraCancel.gone()
            binding.recycler.run {
                layoutManager =
                    LinearLayoutManager(
                        this@TakePhotoXActivity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                mRAdapter = PhotoAdapter(true)
                adapter = mRAdapter
                // Deleting a thumbnail hides the bottom bar once the list is empty and refreshes
                // the count label, e.g. two photos left gives "提交（2）", or "确定（2）" in dictation
                // with a blue fill.
                mRAdapter.setOnItemChildClickListener { _, _, position ->
                    mRAdapter.remove(position)
                    binding.rlBottom.changeVisible(mRAdapter.data.isNotEmpty())
                    if (isDictation) {
                        binding.stvSubmit.text = "确定（${mRAdapter.data.size}）"
                        binding.stvSubmit.setSolid(colorOf("#508de8"))
                    } else {
                        binding.stvSubmit.text = "提交（${mRAdapter.data.size}）"
                    }
                }
            }

        }
        //启动相机，只能横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // With level checking on, the black tip shows whenever the gravity sensor reports the
        // device as not level, and tapping it or the close button cancels.
        if (intent.getBooleanExtra("HAVE_TO_LEVEL", true)) {
            binding.clBlackTip.setOnClickListener(this)
            binding.cameraClose.setOnClickListener(this)
            SensorGravityController.start(this, object : SensorGravityController.IOnGravityChangeListener {
                override fun onGravityChanged(isLevel: Boolean) {
                    binding.clBlackTip.changeVisible(!isLevel)
                }

            })
        }
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The countdown ticks in 1000 ms steps and finishes only when the value is no longer
        // positive, so 3500 becomes 2500, 1500, 500, -500 and the screen cancels after four
        // seconds; lifecycleScope stops the loop if the activity is destroyed first.
        var timeDown = intent.getLongExtra("TIME_DOWN", 0)
        lifecycleScope.launchWithCatch({
            //倒计时结束后关闭拍照
            if (timeDown > 0) {
                while (timeDown > 0) {
                    delay(1000)
                    timeDown -= 1000
                }
                finishCancel()
            }
        })
        //绑定生命周期给cameraView
        binding.cameraView.bindToLifecycle(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later extra reads (answer mode, target, album count)
        // use the new launch's values; initView does not run again.
        setIntent(intent)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.camera_guidance -> binding.cameraView.toggleLine()
            R.id.camera_light -> setFlashModeClick()
            R.id.camera_cancel, R.id.camera_close -> finishCancel()
            R.id.camera_btn -> takePicture()
            R.id.album_btn -> openAlbum()
            // Empties the strip and hides the bottom bar; the submit label keeps its previous
            // count.
            R.id.ll_clear -> {
                mRAdapter.data.clear()
                mRAdapter.notifyDataSetChanged()
                binding.rlBottom.gone()
            }
            R.id.stv_submit -> submitPhoto()
        }
    }

    /**
     * 作答照片模式（多张）
     */
    private var MAX_ANSWER_PHOTO_COUNT = 5
    /**
     * Holds the strip's image paths in answer mode; its size is compared against
     * MAX_ANSWER_PHOTO_COUNT before each capture or album pick.
     */
    private lateinit var mRAdapter: PhotoAdapter

    /**
     * 打开相册
     */
    private fun openAlbum() {
        if (isAnswerPhoto()) {
            if (mRAdapter.data.size >= MAX_ANSWER_PHOTO_COUNT) {
                ToastUtil.showToast("最多作答${MAX_ANSWER_PHOTO_COUNT}张图片")
                return
            }
        }
        intent?.let {
            val maxCount: Int = if (isAnswerPhoto()) {
                // Only the free slots are offered, e.g. a cap of 5 with 2 photos gives 3; outside
                // answer mode the extra decides, defaulting to 9.
                MAX_ANSWER_PHOTO_COUNT - mRAdapter.data.size
            } else {
                intent.getIntExtra(
                    "max_select_count",
                    9
                )
            }
            val outPath = intent.getStringExtra("target")
            // Request code 3 must match the check in onActivityResult, or the picked images are
            // ignored.
            ImageSelectorActivity.openActivity(
                this,
                3,
                false,
                maxCount,
                outPath
            )
        }
    }

    /**
     * 是否是作答照片（多张）模式
     */
    private fun isAnswerPhoto(): Boolean {
        // Read from the current intent on every call, so onNewIntent can switch the mode.
        return intent.getBooleanExtra("IS_ANSWER_PHOTO", false)
    }

    private fun setFlashModeClick() {
        if (!binding.cameraView.hasFlashUnit()) {
            ToastUtil.showToast("本机没有闪光灯")
            return
        }
        // The icon is set inside the completion callback so it reflects the torch state after the
        // change: icon_flashlamp_n while lit, icon_flashlamp_s while off.
        binding.cameraView.enableTorch(!binding.cameraView.isTorchOn()) {
            binding.cameraLight.setImageResource(if (binding.cameraView.isTorchOn()) R.mipmap.icon_flashlamp_n else R.mipmap.icon_flashlamp_s)
        }
    }

    /**
     * 开始拍照
     */
    private fun takePicture() {
        if (isAnswerPhoto()) {
            if (mRAdapter.data.size >= MAX_ANSWER_PHOTO_COUNT) {
                ToastUtil.showToast("最多作答${MAX_ANSWER_PHOTO_COUNT}张图片")
                return
            }
        }
        lifecycleScope.launchWithCatch({
            // The shutter stays disabled during capture so taps cannot start overlapping shots;
            // onFinally re-enables it on success and on error.
            binding.cameraBtn.isClickable = false
            // Level is checked before and after the capture because the device can tilt while the
            // picture is taken; a tilted result is never passed on to cropping.
            if (!SensorGravityController.isLevel) {
                throw IllegalStateException("必须水平拍照")
            }
            // An empty target falls back to the default pictures directory.
            val target = intent.getStringExtra("target")
                ?.ifEmpty {
                    DirManager.getSavePicturesDir()
                }
            // Files are named by the current time in milliseconds, e.g.
            // "<target>/1700000000000.jpg".
            val path = binding.cameraView.takePicture("$target/${System.currentTimeMillis()}.jpg")
            if (!SensorGravityController.isLevel) {
                throw IllegalStateException("必须水平拍照")
            }
            startCutPicActivity(path)
        }, {
            // Every failure, including the level check, is shown only as a toast with the
            // exception's message.
            ToastUtil.showToast(it.message ?: "")
        }, onFinally = {
            binding.cameraBtn.isClickable = true
        })
    }

    /**
     * 作答照片（多张模式）提交按钮，返回
     */
    private fun submitPhoto() {
        if (mRAdapter.data.isEmpty()) {
            ToastUtil.showToast("没有图片")
            return
        }
        // The copy keeps the returned list independent of later adapter changes.
        finishSuccess(ArrayList<String>(mRAdapter.data))
    }

    /**
     * 裁剪照片
     */
    private fun startCutPicActivity(path: String) {
        // The crop callback yields one path; answer mode appends it to the strip, otherwise the
        // screen returns that single image.
        CropImageActivity.start(this, path, true) {
            val result = listOf(it)
            if (intent.getBooleanExtra("IS_ANSWER_PHOTO", false)) {
                addData(*result.toTypedArray())
            } else {
                finishSuccess(result)
            }
        }
    }

    /**
     * 取消拍照
     */
    private fun finishCancel() {
        // Cancelling returns RESULT_CANCELED with no data intent.
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * 结束页面
     */
    private fun finishSuccess(data: List<String>) {
        val intent = Intent()
        // Callers read the paths as a String ArrayList under the "images" key.
        intent.putExtra("images", ArrayList(data))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, and the camera stays open. Only the album's
        // result (request code 3) is handled here; the crop screen's result goes to its DLauncher
        // callback.
        if (resultCode == RESULT_OK && requestCode == 3) {
            // A missing data intent or extra yields an empty list, which outside answer mode still
            // finishes with RESULT_OK and no images.
            val images = ArrayList<String>()
            if (data != null) {
                data.getStringArrayListExtra("images")?.let {
                    images.addAll(it)
                }
            }
            if (intent.getBooleanExtra("IS_ANSWER_PHOTO", false)) {
                addData(*images.toTypedArray())
            } else {
                finishSuccess(images)
            }
        }
    }

    override fun finish() {
        super.finish()
        // -1 means no caller orientation was passed; restoration runs only on API 27 and above,
        // after super.finish.
        val orientation = intent.getIntExtra("FROM_ORIENTATION", -1)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (orientation != -1) {
                requestedOrientation = orientation
            }
        }
    }

    /**
     * 作答照片（多张模式）
     */
    private fun addData(vararg path: String) {
        // Paths whose files do not exist are dropped; if none remain, the strip, bar and label are
        // left untouched.
        val added = ArrayList<String>()
        path.forEach {
            if (FileUtils.isFileExists(it)) {
                added.add(it)
            }
        }
        if (added.isNotEmpty()) {
            binding.rlBottom.visible()
            mRAdapter.addData(added)
            // Scrolls to the newest thumbnail so the latest addition is visible.
            binding.recycler.scrollToPosition(mRAdapter.itemCount - 1)
            if (isDictation) {
                binding.stvSubmit.text = "确定（${mRAdapter.data.size}）"
                binding.stvSubmit.setSolid(colorOf("#508de8"))
            } else {
                binding.stvSubmit.text = "提交（${mRAdapter.data.size}）"

            }
        }
    }

}
