/*
 * Captures photos from a camera view or picks them from the album, and hands the resulting file
 * paths back to the caller. Its behaviour depends on a mode string read from the intent extras. In
 * explain mode, shots collect in a horizontal thumbnail list backed by PhotoPorAdapter and are
 * returned on submit, optionally after each one is compressed and uploaded in sequence. Take-photo
 * and photo-search modes pass a single image through CropImageActivity and finish at once. Booth
 * mode hides the capture controls and delegates recording to a static RecordCallBack that the
 * companion launchers store and onDestroy clears when finishing. Every successful exit returns
 * RESULT_OK with a string list under KEY_IMAGE_LIST.
 */
package com.brasavia.camera.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.camera.PickerHelper
import com.brasavia.common.broadcast.receiver.HomeWatcherReceiver
import com.brasavia.common.config.DirManager
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.ToolUtils
import com.brasavia.lib_camera.R
import com.brasavia.lib_camera.databinding.ActivityTakePhotoNewBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.cameraview.CameraXView
import com.drabelia.cropimage.CropImageActivity
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.compress.LubanUtil
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.load
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonLoadView
import java.io.File

/**
 * @description 拍照或相册选图
 */
@Suppress("UNUSED_PARAMETER")
class TakePhotoNewActivity : BaseActivity(0, true), View.OnClickListener {
    /**
     * View binding for the layout; every view access in this class goes through it.
     */
    private val binding by ActivityViewBinding(ActivityTakePhotoNewBinding::class.java, this)
    private val TAG = TakePhotoNewActivity::class.java.simpleName
    /**
     * Falls back to MODE_TAKE_PHOTO when the extra is missing or is not a String.
     */
    private val takePhotoMode: String by lazy { intent?.extras?.get(KEY_MODE) as? String ?: MODE_TAKE_PHOTO }
    /**
     * Only startIntent writes KEY_ALBUM_COUNT, so launches through start or startResult always use
     * DEFAULT_ALBUM_COUNT.
     */
    private val albumCount: Int by lazy { intent?.extras?.get(KEY_ALBUM_COUNT) as? Int ?: DEFAULT_ALBUM_COUNT }
    /**
     * Only startResult writes NEED_UP; it decides whether submit uploads the images or returns the
     * local paths.
     */
    private val needUp: Boolean by lazy { intent?.extras?.get(NEED_UP) as? Boolean ?: false }
    private val pointType: String by lazy { intent?.extras?.get(KEY_POINT_TYPE) as? String ?: "" }
    /**
     * Defaults to false when the extra is absent, even though startResult and startIntent both
     * default their landscape parameter to true.
     */
    private val landscape: Boolean by lazy { intent?.extras?.get(KEY_LANDSCAPE) as? Boolean ?: false }
    /**
     * Holds the uploaded URLs in upload order; submit clears it before starting each upload chain.
     */
    internal var backList = ArrayList<String>()
    /**
     * Assigned only in the explain-mode branch of initView, so imageChange, addData, submit and
     * the clear, preview and submit clicks all assume that mode.
     */
    private lateinit var mRAdapter: PhotoPorAdapter
    /**
     * Registered only on pads (see onCreate); after the base handling it calls
     * ToolUtils.startLauncher.
     */
    private val mHomeWatcherReceiver = object : HomeWatcherReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            super.onReceive(context, intent)
            ToolUtils.startLauncher()
        }
    }

    /**
     * Resets the guide line and toggle button, then applies the orientation, configures the views
     * for the current mode, wires the click listeners and binds the camera to this lifecycle.
     */
    override fun initView() {
        // Hidden by default; explain and photo-search modes turn the line back on below.
        binding.cameraView.visibleLine(false)
        binding.ivToggle.gone()
        setScreenOrientation()
        when (takePhotoMode) {
            MODE_EXPLAIN -> { //讲解模式
                mRAdapter = PhotoPorAdapter(true, arrayListOf())
                binding.cameraView.visibleLine(true)
                binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.recycler.adapter = mRAdapter
                // Adapter is still empty here, so this hides the thumbnail, counter and list
                // panel.
                imageChange()
                // Opens the image browser over every current path, starting at the tapped
                // position.
                mRAdapter.setOnItemClickListener { adapter, _, position ->
                    @Suppress("UNCHECKED_CAST")
                    ImageBrowseActivity.start(
                        this,
                        MangoConfigModel(
                            loadImage(adapter.data as MutableList<String>, "预览"),
                            position,
                            false,
                            false,
                            true,
                            true
                        )
                    )
                }
                // The only child click registered in convert is the delete icon, so this removes
                // that item and refreshes the counter.
                mRAdapter.setOnItemChildClickListener { _, _, position ->
                    mRAdapter.remove(position)
                    imageChange()
                }
            }
            MODE_BOOTH -> { //展台模式
                binding.rlBottom.gone()
                binding.flTakePhoto.gone()
                binding.ivAlbum.gone()
                binding.ivFlash.gone()
                // The record button appears only when a launcher supplied a RecordCallBack.
                if (recordCallBack == null) {
                    binding.btnRecord.gone()
                } else {
                    binding.btnRecord.visible()
                }
                // Marks the point only when the caller passed a non-empty pointType.
                if (pointType.isNotEmpty()) PointNormal.mark("0132") { dy_data = mapOf("type" to pointType) }
            }
            MODE_PHOTO_SEARCH -> {
                binding.cameraView.visibleLine(true)
                binding.tvTip.visible()
            }
        }
        binding.ivToggle.setOnClickListener(this)
        binding.ivFlash.setOnClickListener(this)
        binding.flTakePhoto.setOnClickListener(this)
        binding.ivAlbum.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.llClear.setOnClickListener(this)
        binding.stvSubmit.setOnClickListener(this)
        binding.btnRecord.setOnClickListener(this)
        binding.ivPic.setOnClickListener(this)
        binding.stvNumber.setOnClickListener(this)
        // 展台模式用 2，其余用 1
        binding.cameraView.bindToLifecycle(this, if (takePhotoMode == MODE_BOOTH) 2 else 1)
        binding.tvTime.gone()
    }

    /**
     * Wraps each path in a MultiplexImage with the same title, keeping the list order so the click
     * position still matches.
     */
    private fun loadImage(imgList: List<String>, title: String): ArrayList<MultiplexImage> {
        val list = ArrayList<MultiplexImage>()
        for (s in imgList) {
            list.add(MultiplexImage(s, title, 1, 0, null))
        }
        return list
    }

    /**
     * Syncs the thumbnail and counter with the adapter: with three paths the counter reads "3" and
     * the thumbnail shows the third. An empty list also hides the list panel, but a non-empty one
     * does not open it; that is left to the iv_pic/stv_number toggle.
     */
    private fun imageChange() {
        if (mRAdapter.data.isEmpty()) {
            binding.stvNumber.text = "0"
            binding.ivPic.gone()
            binding.stvNumber.gone()
            binding.rlList.gone()
        } else {
            binding.ivPic.visible()
            binding.stvNumber.visible()
            binding.ivPic.load(mRAdapter.data[mRAdapter.data.size - 1])
            binding.stvNumber.text = mRAdapter.data.size.toString()
        }
    }

    /**
     * Stops a running booth recording whenever the activity leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        checkShowRecordDialog()
    }

    /**
     * The pad check must match the one in onDestroy, because that is where this receiver is
     * unregistered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppConfig.isPad()) {
            val intentFilter = HomeWatcherReceiver.getIntentFilter()
            registerReceiver(mHomeWatcherReceiver, intentFilter)
        }
    }

    /**
     * Booth mode inserts its point record on every destroy. The static callback is cleared only
     * when finishing, so a recreation keeps it.
     */
    override fun onDestroy() {
        when (takePhotoMode) {
            MODE_BOOTH -> {
                PointNormal.insert("0132")
            }
        }
        if (AppConfig.isPad()) {
            unregisterReceiver(mHomeWatcherReceiver)
        }
        if (isFinishing) {
            recordCallBack = null
        }
        super.onDestroy()
    }

    /**
     * Locks to landscape when requested; otherwise leaves the orientation to the system.
     */
    private fun setScreenOrientation() {
        Utils.runOnUiThread {
            requestedOrientation = if (landscape) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    /**
     * Thumbnail adapter for the explain list; showDelete is passed as the visibility flag to
     * setGone for each item's delete icon.
     */
    class PhotoPorAdapter(private val showDelete: Boolean = true, data: MutableList<String>? = null) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic_por, data) {

        /**
         * Loads the path into the item image and registers the delete icon as a child click, which
         * initView handles.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.getView<View>(R.id.iv_content).load(item)
            helper.setGone(R.id.iv_item_delete, showDelete)
                .addOnClickListener(R.id.iv_item_delete)
        }
    }

    /**
     * Routes every view registered in initView to its action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_toggle -> {
                //切换动画
                binding.ivToggle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.toggle_rotate))
                binding.cameraView.toggleCamera()
            }
            R.id.iv_flash -> {
                // Stops early with a toast on devices without a flash unit, so the torch is never
                // toggled there.
                if (!binding.cameraView.hasFlashUnit()) {
                    ToastUtil.showToast("本机没有闪光灯")
                    return
                }
                //切换闪光灯
                binding.cameraView.enableTorch(!binding.cameraView.isTorchOn()) {
                    binding.ivFlash.setImageResource(if (binding.cameraView.isTorchOn()) R.mipmap.camera_light_on else R.mipmap.camera_light_off)
                }
            }
            R.id.fl_take_photo -> onTakePhotoClick()
            R.id.iv_album -> album()
            R.id.iv_close -> onBackPressedSupport()
            // Empties the list and refreshes, which hides the thumbnail, counter and panel.
            R.id.ll_clear -> {
                mRAdapter.replaceData(arrayListOf())
                imageChange()
            }
            R.id.stv_submit -> submit()
            // Shows or hides the thumbnail list panel; nothing opens while the adapter is empty.
            R.id.iv_pic, R.id.stv_number -> {
                if (mRAdapter.data.isEmpty()) {
                    ToastUtil.showToast("没有图片可以预览")
                    return
                }
                if (binding.rlList.visibility != View.VISIBLE) {
                    binding.rlList.visible()
                } else {
                    binding.rlList.gone()
                }
            }
            R.id.btn_record -> {
                startOrStopRecord()
            }
        }
    }

    /**
     * Picks up to albumCount images; the second argument is true only in take-photo mode. Booth
     * mode has no branch because its album button is hidden.
     */
    private fun album() {
        PickerHelper.album(albumCount, takePhotoMode == MODE_TAKE_PHOTO, landscape) {
            when (takePhotoMode) {
                MODE_EXPLAIN -> {
                    addData(*it.toTypedArray())
                }
                MODE_TAKE_PHOTO -> {
                    finishWithResult(*it.toTypedArray())
                }
                MODE_PHOTO_SEARCH -> {
                    // Photo search keeps only the first picked image and crops it before
                    // returning.
                    CropImageActivity.start(
                        this,
                        it.first(), false
                    ) { img -> finishWithResult(img) }
                }
            }
        }
    }

    /**
     * Returns the given paths as an ArrayList<String> under KEY_IMAGE_LIST and closes.
     */
    internal fun finishWithResult(vararg path: String) {
        val intent = Intent()
        intent.putExtra(KEY_IMAGE_LIST, ArrayList(path.toList()))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Keeps only paths whose files exist. If none survive, the list, counter and scroll position
     * stay unchanged; otherwise the list scrolls to the newest item.
     */
    internal fun addData(vararg path: String) {
        val pathList = mutableListOf<String>()
        path.forEach {
            if (FileUtils.isFileExists(it)) {
                pathList.add(it)
            }
        }
        if (pathList.isNotEmpty()) {
            mRAdapter.addData(pathList)
            imageChange()
            binding.recycler.scrollToPosition(mRAdapter.itemCount - 1)
        }
    }

    /**
     * The shutter is disabled while a capture runs so taps cannot overlap, and onFinally
     * re-enables it on both success and error. Errors are shown through show(). Each file is named
     * after the current millisecond time inside the take-photo directory.
     */
    private fun onTakePhotoClick() {
        lifecycleScope.launchWithCatch(
            {
                binding.flTakePhoto.isClickable = false
                val path: String = binding.cameraView.takePicture(
                    DirManager.getTakePhotoDir() + File.separator + System.currentTimeMillis() + ".jpg"
                )
                // Booth mode has no branch because its shutter is hidden in initView.
                when (takePhotoMode) {
                    MODE_TAKE_PHOTO, MODE_PHOTO_SEARCH -> {
                        CropImageActivity.start(
                            this@TakePhotoNewActivity,
                            path, true
                        ) { img -> finishWithResult(img) }
                    }
                    MODE_EXPLAIN -> {
                        // On pads an explain-mode shot is cropped before being added; on other
                        // devices the raw shot is added directly.
                        if (AppConfig.isPad()) {
                            CropImageActivity.start(
                                this@TakePhotoNewActivity,
                                path, true
                            ) { img -> addData(img) }
                        } else {
                            addData(path)
                        }
                    }
                }
            },
            { it.show() },
            onFinally = { binding.flTakePhoto.isClickable = true }
        )
    }

    /**
     * Delegates to the static callback, passing the camera, record button and timer views; without
     * a callback it only shows a toast.
     */
    private fun startOrStopRecord() {
        if (recordCallBack != null) {
            recordCallBack?.onStartOrStopRecord(
                binding.cameraView,
                binding.btnRecord,
                binding.tvTime
            )
        } else {
            ToastUtil.showToast("请设置recordBlock")
        }
    }

    /**
     * Works on a copy of the adapter data, so list edits during an upload do not change the set
     * being sent. The submit button is re-enabled only on upload failure; success finishes the
     * activity.
     */
    private fun submit() {
        if (mRAdapter.data.isEmpty()) {
            ToastUtil.showToast("没有图片可以对比讲解")
            return
        }
        val list = arrayListOf<String>()
        list.addAll(mRAdapter.data)
        binding.stvSubmit.isEnabled = false
        if (needUp) {
            CommonLoadView.show("上传中，请稍等")
            backList.clear()
            // Starts the sequential upload chain at the first path.
            uploadIndex(0, list)
            // The chain reports through this field; both handlers post to the UI thread before
            // touching views.
            uploadListener = object : UploadListener {
                override fun onSuccess(paths: ArrayList<String>) {
                    Utils.runOnUiThread {
                        CommonLoadView.removeAll()
                        val intent = Intent()
                        intent.putStringArrayListExtra(KEY_IMAGE_LIST, paths)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }

                override fun onFail(reason: String) {
                    LogUtils.iTag(TAG, "onFail", reason)
                    Utils.runOnUiThread {
                        CommonLoadView.removeAll()
                        ToastUtil.showToast("上传失败：$reason")
                        binding.stvSubmit.isEnabled = true
                    }
                }
            }
        } else {
            val intent = Intent()
            intent.putStringArrayListExtra(KEY_IMAGE_LIST, list)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Read by uploadIndex at the end of the chain and on each upload failure.
     */
    var uploadListener: UploadListener? = null

    /**
     * Uploads upList one item at a time, recursing from the success callback. For two paths it
     * uploads index 0, then index 1, then at index 2 reports backList holding both URLs. A failure
     * reports its message once and stops the chain, so no later items are sent.
     */
    internal fun uploadIndex(index: Int, upList: MutableList<String>) {
        if (index >= upList.size) {
            uploadListener?.onSuccess(backList)
            return
        }
        var str = upList[index]
        // Compresses the image with LubanUtil and uploads the compressed file instead of the
        // original.
        str = LubanUtil.with(this).load(str).ignoreBy(600).get()[0].absolutePath
        val arr = str.split("/")
        if (arr.isEmpty()) {
            return
        }
        // The file name is the last "/" segment of the compressed path; the key adds the current
        // date, user id and a fresh UUID in front of it.
        val fileName = arr.last()
        val key = "zwb/correct/${TimeUtils.getNowString("yyyy/MM/dd")}/${UserHelper.getUserId()}/${StringUtils.getUUID()}/$fileName"
        LogUtils.iTag(TAG, "uploadIndex", index)
        Coroutine.async {
            OssHelper.upload(key, str, "pj", null, object : OssResultListener {
                override fun onSuccess() {
                    // Stores the full URL form of the key before moving on, so backList keeps the
                    // order of upList.
                    backList.add(addAliYunPJUrlIfNeed(key))
                    uploadIndex(index + 1, upList)
                }

                override fun onFailure(msg: String) {
                    uploadListener?.onFail(msg)
                }

                override fun onProgress(progress: Float) {}
            })
        }
    }

    internal fun addAliYunPJUrlIfNeed(url: String): String {
        return if (TextUtils.isEmpty(url)) {
            ""
        } else if (!url.startsWith("http") && !url.startsWith("www.") && !url.startsWith("fs.edu-cloud")) {
            "https://cdn.edu-cloud.example/$url"
        } else {
            url
        }
    }

    /**
     * While a booth recording runs, back only stops it and keeps the screen open. Otherwise back
     * works normally, and booth mode on a pad also starts the launcher.
     */
    override fun onBackPressedSupport() {
        if (!checkShowRecordDialog()) {
            super.onBackPressedSupport()
            if (takePhotoMode == MODE_BOOTH && AppConfig.isPad()) {
                ToolUtils.startLauncher()
            }
        }
    }

    /**
     * Returns true only after it has stopped a running booth recording; in every other case it
     * does nothing and returns false.
     */
    private fun checkShowRecordDialog(): Boolean {
        if (takePhotoMode != MODE_BOOTH || !binding.cameraView.isRecording()) {
            return false
        }
        binding.cameraView.stopRecording()
        return true
    }

    /**
     * Completion callbacks for the upload chain started by submit.
     */
    interface UploadListener {
        fun onSuccess(paths: ArrayList<String>)
        fun onFail(reason: String)
    }

    companion object {

        const val MODE_TAKE_PHOTO = "MODE_TAKE_PHOTO"
        const val MODE_PHOTO_SEARCH = "MODE_PHOTO_SEARCH"
        const val MODE_EXPLAIN = "MODE_EXPLAIN" // 讲解模式
        const val MODE_BOOTH = "MODE_BOOTH" // 展台模式
        const val KEY_MODE = "KEY_MODE"
        const val KEY_POINT_TYPE = "KEY_POINT_TYPE"
        const val KEY_LANDSCAPE = "KEY_LANDSCAPE"
        const val KEY_ALBUM_COUNT = "KEY_ALBUM_COUNT"
        const val DEFAULT_ALBUM_COUNT = 100
        const val NEED_UP = "NEED_UP"
        const val KEY_IMAGE_LIST = "KEY_IMAGE_LIST"

        /**
         * Shared across instances; set by start and startResult and cleared in onDestroy when
         * finishing.
         */
        private var recordCallBack: RecordCallBack? = null

        /**
         * Fire-and-forget launch with no result. Only the mode and pointType are set, so
         * landscape, needUp and the album count fall back to their defaults.
         */
        fun start(context: Context, mode: String, pointType: String = "", callback: (RecordCallBack)? = null) {
            val bundle = bundleOf(KEY_MODE to mode, KEY_POINT_TYPE to pointType)
            val intent = Intent(context, TakePhotoNewActivity::class.java)
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
            // Overwrites any callback left by an earlier launch, including with null.
            recordCallBack = callback
        }

        /**
         * 拍照或相册
         */
        @JvmStatic
        @JvmOverloads
        fun startResult(
            activity: Activity, mode: String, pointType: String = "",
            landscape: Boolean = true, needUp: Boolean = false, callback: DLauncher.Callback? = null, recordCallback: RecordCallBack? = null
        ) {
            // Launches for a result through DLauncher, which passes the outcome to callback. The
            // album count is not set, so the default applies.
            val intent = Intent(activity, TakePhotoNewActivity::class.java)
            intent.putExtra(KEY_MODE, mode)
            intent.putExtra(KEY_LANDSCAPE, landscape)
            intent.putExtra(NEED_UP, needUp)
            intent.putExtra(KEY_POINT_TYPE, pointType)
            DLauncher.init(activity).startActivityForResult(intent, callback)
            recordCallBack = recordCallback
        }

        /**
         * 相册获取图片的intent
         */
        fun startIntent(context: Context, mode: String, albumCount: Int = DEFAULT_ALBUM_COUNT, landscape: Boolean = true): Intent {
            // Builds the intent for the caller to launch; it sets no pointType or needUp, so no
            // upload happens on submit.
            val intent = Intent(context, TakePhotoNewActivity::class.java)
            intent.putExtra(KEY_MODE, mode)
            intent.putExtra(KEY_ALBUM_COUNT, albumCount)
            intent.putExtra(KEY_LANDSCAPE, landscape)
            return intent
        }
    }

    /**
     * Supplied by booth-mode callers to start or stop recording with the given camera, button and
     * timer views.
     */
    interface RecordCallBack {
        fun onStartOrStopRecord(cameraView: CameraXView, btnRecord: Button, tvTime: TextView)
    }
}
