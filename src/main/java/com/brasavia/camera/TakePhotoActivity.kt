/*
 * Runs a camera screen whose behaviour depends on a mode string read from the launching intent,
 * along with an album limit, a report type and an orientation flag. initView shows or hides
 * controls for the mode and binds the camera view to the lifecycle. The shutter, album picker and
 * crop screen each end in either finishWithResult, which returns the paths and closes, or addData,
 * which appends existing files to the horizontal strip. In explain mode the strip is loaded from
 * saved preference JSON at start and written back, capped at 100 entries, in onDestroy. A record
 * callback kept in the companion is set by start and startResult, used by the record button, and
 * cleared when the activity finishes.
 */
package com.brasavia.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.camera.adapter.PhotoAdapter
import com.brasavia.common.broadcast.receiver.HomeWatcherReceiver
import com.brasavia.common.config.DirManager
import com.brasavia.common.config.TeaSysHelper
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.ToolUtils
import com.brasavia.lib_camera.R
import com.brasavia.lib_camera.databinding.ActivityTakePhotoBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.cameraview.CameraLensListener
import com.drabelia.cameraview.CameraXView
import com.drabelia.cropimage.CropImageActivity
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import java.io.File
import java.io.Serializable

/**
 * 拍照的页面 CameraView的封装
 * Bundle("KEY_MODE")
 *  mode 为 [MODE_TAKE_PHOTO]时 拍照 并返回保存的地址。
 * Bundle("KEY_ALBUM_COUNT") 相册选择图片
 *  [KEY_POINT_TYPE]需要上报的埋点类型
 *  [KEY_LANDSCAPE]是否横屏
 * mode 为 [MODE_PHOTO_SEARCH] 图片裁剪。图片裁剪后的结果 也会返回。
 */
class TakePhotoActivity : BaseActivity(0, true), View.OnClickListener {

    private val binding: ActivityTakePhotoBinding by ActivityViewBinding(ActivityTakePhotoBinding::class.java, this)

    /**
     * Each lazy extra falls back to a default when it is missing or has another type, because the
     * safe cast then gives null: mode becomes MODE_TAKE_PHOTO, album count 100, report type empty,
     * and landscape true.
     */
    private val takePhotoMode by lazy {
        intent?.extras?.get(KEY_MODE) as? String ?: MODE_TAKE_PHOTO
    }
    private val albumCount by lazy {
        intent?.extras?.get(KEY_ALBUM_COUNT) as? Int ?: DEFAULT_ALBUM_COUNT
    }

    private val pointType by lazy {
        intent?.extras?.get(KEY_POINT_TYPE) as? String ?: ""
    }

    private val landscape by lazy {
        intent?.extras?.get(KEY_LANDSCAPE) as? Boolean ?: true
    }

    /**
     * Assigned only in the MODE_EXPLAIN branch of initView, so reading it in any other mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRAdapter: PhotoAdapter

    override fun initView() {
        binding.cameraView.visibleLine(false)
        binding.ivToggle.gone()
        setScreenOrientation()
        when (takePhotoMode) {
            MODE_EXPLAIN -> {
                // Restores the saved strip and drops paths whose files no longer exist, so deleted
                // photos do not show up as items.
                val pathList =
                    GsonUtil.json2List(PreferenceHelper.getPicsPath(), String::class.java)
                        .filter { FileUtils.isFileExists(it) }
                binding.recycler.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                mRAdapter = PhotoAdapter(true, pathList.toMutableList())
                binding.recycler.adapter = mRAdapter
                binding.rlBottom.changeVisible(pathList.isNotEmpty())
                // After each item removal, the bottom bar's visibility is recomputed, so it hides
                // once the last item is gone.
                mRAdapter.setOnItemChildClickListener { _, _, position ->
                    mRAdapter.remove(position)
                    binding.rlBottom.changeVisible(mRAdapter.data.isNotEmpty())
                }
            }
            MODE_TAKE_PHOTO -> {
                binding.rlBottom.gone()
            }
            MODE_PHOTO_SEARCH -> {
                binding.rlBottom.gone()
                binding.cameraView.visibleLine(true)
                binding.tvTip.visible()
            }
            MODE_BOOTH -> {
                binding.rlBottom.gone()
                binding.flTakePhoto.gone()
                binding.ivAlbum.gone()
                binding.ivFlash.gone()
                // The record button appears only when start or startResult supplied a callback.
                if (recordCallBack == null) {
                    binding.btnRecord.gone()
                } else {
                    binding.btnRecord.visible()
                }
                // The report mark is made only when a point type was passed; onDestroy inserts the
                // same code in this mode.
                if (pointType.isNotEmpty()) {
                    PointNormal.mark("0132") {
                        dy_data = mapOf("type" to pointType)
                    }
                }
            }
        }
        // This runs after the mode branch, so it hides the flash button in every mode when the
        // system type is 1.
        if (TeaSysHelper.getTeaSystemType() == 1) {
            binding.ivFlash.gone()
        }
        // The toggle stays hidden unless the lens listener below reports at least one front and
        // one back lens; frontSize 1 with backSize 0 leaves it hidden.
        binding.ivToggle.gone()
        binding.ivToggle.setOnClickListener(this)
        binding.ivFlash.setOnClickListener(this)
        binding.flTakePhoto.setOnClickListener(this)
        binding.ivAlbum.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.llClear.setOnClickListener(this)
        binding.tvExplain.setOnClickListener(this)
        binding.btnRecord.setOnClickListener(this)
        //绑定相机，展台模式用 2，其余用 1
        binding.cameraView.bindToLifecycle(
            this,
            if (takePhotoMode == MODE_BOOTH) 2 else 1
        )
        //前后置摄像头 都有的情况下显示切换按钮
        binding.cameraView.setLensListener(object : CameraLensListener {
            override fun onLensFacing(frontSize: Int, backSize: Int) {
                if (frontSize > 0 && backSize > 0) {
                    binding.ivToggle.visible()
                }
            }
        })
        binding.tvTime.gone()
    }

    override fun onStop() {
        // Leaving the screen stops any recording still running in booth mode.
        super.onStop()
        checkShowRecordDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered only on a pad, and onDestroy unregisters it under the same
        // check, so the two calls stay paired.
        if (AppConfig.isPad()) {
            registerReceiver(mHomeWatcherReceiver, HomeWatcherReceiver.getIntentFilter())
        }
    }

    override fun onDestroy() {
        if (takePhotoMode == MODE_EXPLAIN) {
            if (TeaSysHelper.getTeaSystemType() != 1) {
                // Saves at most the first 100 strip paths: a strip of 130 saves indices 0 to 99,
                // and a strip of 40 saves all 40. When the system type is 1, nothing is written
                // and the earlier value stays.
                PreferenceHelper.savePicsPath(
                    GsonUtil.jsonCreate(
                        mRAdapter.data.subList(0, 100.coerceAtMost(mRAdapter.data.size))
                    )
                )
            }
        } else if (takePhotoMode == MODE_BOOTH) {
            PointNormal.insert("0132")
        }
        if (AppConfig.isPad()) {
            unregisterReceiver(mHomeWatcherReceiver)
        }
        // Clears the shared callback only when the activity is really closing, so a recreated
        // instance keeps it.
        if (isFinishing) {
            recordCallBack = null
        }
        super.onDestroy()
    }

    private fun setScreenOrientation() {
        // When landscape is false, the orientation becomes UNSPECIFIED, which leaves the choice to
        // the system rather than forcing portrait.
        Utils.runOnUiThread {
            requestedOrientation = if (landscape) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_flash -> {
                if (!binding.cameraView.hasFlashUnit()) {
                    ToastUtil.showToast("本机没有闪光灯")
                    return
                }
                // The icon is updated in the completion block and reads the torch state after the
                // change.
                binding.cameraView.enableTorch(!binding.cameraView.isTorchOn()) {
                    binding.ivFlash.setImageResource(if (binding.cameraView.isTorchOn()) R.mipmap.camera_light_on else R.mipmap.camera_light_off)
                }
            }

            R.id.fl_take_photo -> onTakePhotoClick()

            R.id.iv_album -> album()
            R.id.iv_toggle -> {
                val animation =
                    AnimationUtils.loadAnimation(this, R.anim.toggle_rotate)
                binding.ivToggle.startAnimation(animation)
                binding.cameraView.toggleCamera()
            }

            R.id.iv_close -> onBackPressedSupport()

            R.id.ll_clear -> {
                // Empties the strip, hides its bar and overwrites the saved paths, so the next
                // explain session starts empty.
                mRAdapter.replaceData(mutableListOf())
                binding.rlBottom.gone()
                PreferenceHelper.savePicsPath("")
            }

            R.id.tv_explain -> {
                if (mRAdapter.data.isEmpty()) {
                    ToastUtil.showToast("没有图片可以对比讲解")
                    return
                }
                // Disabling the button before finishing stops a second tap from sending a second
                // result.
                binding.tvExplain.isEnabled = false
                val intent = Intent()
                // This returns a String ArrayList extra, while finishWithResult stores a
                // Serializable list under the same key.
                intent.putStringArrayListExtra(KEY_IMAGE_LIST, ArrayList(mRAdapter.data))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            R.id.btn_record -> {
                startOrStopRecord()
            }
        }
    }

    private fun album() {
        // The second flag is true only in MODE_TAKE_PHOTO. The callback handles each mode; booth
        // mode has no branch, so any selection there is ignored.
        PickerHelper.album(
            albumCount,
            takePhotoMode == MODE_TAKE_PHOTO,
            true
        ) {
            when (takePhotoMode) {
                //每次选择的结果通知
                MODE_EXPLAIN -> addData(*it.toTypedArray())
                //直接出结果
                MODE_TAKE_PHOTO -> finishWithResult(*it.toTypedArray())

                MODE_PHOTO_SEARCH -> {
                    // Photo search crops only the first selected image and returns the crop
                    // result.
                    CropImageActivity.start(this, it.first(), false) { image ->
                        finishWithResult(image)
                    }
                }
            }
        }
    }

    /**
     * Copies the vararg paths into a list stored as a Serializable extra; crop results pass one
     * path and album picks may pass several.
     */
    fun finishWithResult(vararg path: String) {
        val intent = Intent()
        intent.putExtra(
            KEY_IMAGE_LIST,
            path.toMutableList() as Serializable
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun addData(vararg path: String) {
        // Nonexistent files are filtered out, and the call does nothing if none remain. Adding 2
        // paths to a strip of 3 gives itemCount 5, so the strip scrolls to position 4.
        val list = path.toList().filter { FileUtils.isFileExists(it) }
        if (list.isNotEmpty()) {
            binding.rlBottom.visible()
            mRAdapter.addData(list)
            binding.recycler.scrollToPosition(mRAdapter.itemCount - 1)
        }
    }

    private fun onTakePhotoClick() {
        // The shutter stays unclickable for the whole capture and is restored in onFinally on
        // success or error, so overlapping captures cannot start. Each photo is named by the
        // current millisecond time.
        lifecycleScope.launchWithCatch(
            {
                binding.flTakePhoto.isClickable = false
                val photoPath = binding.cameraView.takePicture(
                    "${DirManager.getTakePhotoDir()}${File.separator}${System.currentTimeMillis()}.jpg"
                )
                when (takePhotoMode) {
                    MODE_TAKE_PHOTO, MODE_PHOTO_SEARCH -> {
                        CropImageActivity.start(this@TakePhotoActivity, photoPath, true) { image ->
                            finishWithResult(image)
                        }
                    }

                    MODE_EXPLAIN -> {
                        // On a pad, explain photos are cropped before being added; elsewhere the
                        // raw capture is added directly.
                        if (AppConfig.isPad()) {
                            CropImageActivity.start(this@TakePhotoActivity, photoPath, true) { image ->
                                addData(image)
                            }
                        } else {
                            addData(photoPath)
                        }

                    }
                }
            },
            onError = {
                it.show()
            },
            onFinally = {
                binding.flTakePhoto.isClickable = true
            },
        )
    }

    private fun startOrStopRecord() {
        // With no callback set, the call becomes a toast instead.
        recordCallBack?.onStartOrStopRecord(
            binding.cameraView,
            binding.btnRecord,
            binding.tvTime
        ) ?: ToastUtil.showToast("请设置recordBlock")
    }

    override fun onBackPressedSupport() {
        // In booth mode, a back press during recording only stops the recording; the next press
        // closes the screen.
        if (checkShowRecordDialog()) {
            return
        }
        super.onBackPressedSupport()
        // After closing in booth mode on a pad, the launcher is started.
        if (takePhotoMode == MODE_BOOTH && AppConfig.isPad()) {
            ToolUtils.startLauncher()
        }
    }

    /**
     * Returns true only when it actually stopped a booth recording.
     */
    private fun checkShowRecordDialog(): Boolean {
        if (takePhotoMode == MODE_BOOTH && binding.cameraView.isRecording()) {
            binding.cameraView.stopRecording()
            return true
        }
        return false
    }

    companion object {
        const val KEY_MODE = "KEY_MODE"

        /*** 拍照一次返回*/
        const val MODE_TAKE_PHOTO = "MODE_TAKE_PHOTO"

        /*** 对比讲解*/
        const val MODE_EXPLAIN = "MODE_EXPLAIN"

        const val MODE_PHOTO_SEARCH = "MODE_PHOTO_SEARCH"

        const val MODE_BOOTH = "MODE_BOOTH"

        const val KEY_IMAGE_LIST = "KEY_IMAGE_LIST"
        const val KEY_ALBUM_COUNT = "KEY_ALBUM_COUNT"
        const val DEFAULT_ALBUM_COUNT = 100

        const val KEY_POINT_TYPE = "KEY_POINT_TYPE"
        const val KEY_LANDSCAPE = "KEY_LANDSCAPE"

        private const val TAG = "TakePhotoActivity"

        /**
         * Shared by all instances, so the most recent start or startResult call decides which
         * callback the next screen uses.
         */
        private var recordCallBack: RecordCallBack? = null

        fun start(
            context: Context,
            mode: String,
            pointType: String = "",
            callback: RecordCallBack? = null
        ) {
            LogUtils.iTag(
                TAG,
                "startAlbum TakePhotoActivity mode = $mode"
            )
            // Only mode and point type are passed here, so album count and landscape use their
            // defaults.
            val bundle = bundleOf(KEY_MODE to mode, KEY_POINT_TYPE to pointType)
            val intent = Intent(context, TakePhotoActivity::class.java)
            bundle.let { intent.putExtras(it) }
            context.startActivity(intent)
            recordCallBack = callback
        }

        @JvmStatic
        @JvmOverloads
        fun startResult(
            activity: Activity,
            mode: String,
            pointType: String = "",
            callback: DLauncher.Callback? = null,
            recordCallback: RecordCallBack? = null
        ) {
            LogUtils.iTag(
                TAG,
                "startAlbum TakePhotoActivity mode = $mode"
            )
            val intent = Intent(activity, TakePhotoActivity::class.java)
            intent.putExtra(KEY_MODE, mode)
            intent.putExtra(KEY_POINT_TYPE, pointType)
            // The result is delivered to callback through DLauncher; the record callback is stored
            // after the launch call.
            DLauncher.init(activity).startActivityForResult(intent, callback)
            recordCallBack = recordCallback
        }

        /**
         * Builds the intent for the caller to launch and leaves recordCallBack unchanged, so a
         * callback stored earlier still applies.
         */
        fun startIntent(
            context: Context,
            mode: String,
            albumCount: Int = DEFAULT_ALBUM_COUNT,
            landscape: Boolean = true
        ): Intent {
            val intent = Intent(context, TakePhotoActivity::class.java)
            intent.putExtra(KEY_MODE, mode)
            intent.putExtra(KEY_ALBUM_COUNT, albumCount)
            intent.putExtra(KEY_LANDSCAPE, landscape)
            return intent
        }
    }

    private val mHomeWatcherReceiver: HomeWatcherReceiver = object : HomeWatcherReceiver() {
        // After the base receiver handles the broadcast, the launcher is started; the receiver is
        // only registered on a pad.
        override fun onReceive(context: Context, intent: Intent) {
            super.onReceive(context, intent)
            ToolUtils.startLauncher()
        }
    }

    /**
     * The implementation gets the camera view, record button and time label and controls both
     * recording and the timer display; initView hides the time label at first.
     */
    interface RecordCallBack {
        fun onStartOrStopRecord(cameraView: CameraXView, btnRecord: Button, tvTime: TextView)
    }
}
