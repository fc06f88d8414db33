/*
 * Lets the user crop, rotate and filter one image file, then returns the saved path to whoever
 * started it. start() passes the path and a from-camera flag and registers a callback. initView
 * wires the buttons, loads the source bitmap in a coroutine and builds the scan animation; after
 * loading, autoSelectMode applies the stored or role-based filter. Each filter derives a bitmap
 * from mSrcBmp off the main thread, shows it in the cropper view and stores the mode. The filter
 * and save jobs check isDisposableRunning so they do not run at the same time, and saving writes
 * the cropped image and finishes with RESULT_OK.
 */
package com.drabelia.cropimage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.DirManager
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.image.ImageProcessingUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.cropimage.databinding.ActivityCameraCropperBinding
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toggle
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban

class CropImageActivity : BaseActivity(R.layout.activity_camera_cropper, fullScreen = true),
    View.OnClickListener {

    companion object {
        private const val TAG = "CropImageActivity"
        private const val KEY_PATH = "KEY_PATH"
        private const val IS_DICTATION = "IS_DICTATION"
        private const val KEY_IS_FROM_CAMERA = "KEY_IS_FROM_CAMERA"
        private const val KEY_NEW_PATH = "KEY_NEW_PATH"

        const val MODE_ENHANCE = "MODE_ENHANCE"
        private const val MODE_GRAY = "MODE_GRAY"
        private const val MODE_BW = "MODE_BW"
        private const val MODE_LIGHT = "MODE_LIGHT"
        private const val MODE_ORIGIN = "MODE_ORIGIN"


        /**
         * 启动图片裁剪Activity
         *
         * @param activity                      Activity实例
         * @param src                           原图的完整绝对路径
         * @param callback                      保存成功后的回调函数
         */
        fun start(
            activity: Activity,
            src: String,
            isFromCamera: Boolean,
            callback: (String) -> Unit,
        ) {
            val intent = Intent(activity, CropImageActivity::class.java)
            intent.putExtra(KEY_PATH, src)
            intent.putExtra(KEY_IS_FROM_CAMERA, isFromCamera)
            // resultCode is ignored; the callback runs only when the result intent carries
            // KEY_NEW_PATH, so cancelling or a failed save (both finish with no data) never call
            // it.
            DLauncher.init(activity).startActivityForResult(intent) { resultCode, data ->
                data?.getStringExtra(KEY_NEW_PATH)?.let(callback)
            }
        }

    }

    private val binding: ActivityCameraCropperBinding by ActivityViewBinding(ActivityCameraCropperBinding::class.java, this)

    /** 子线程的Disposable */
    private var lightDisposable: Job? = null
    private var grayDisposable: Job? = null
    private var bWDisposable: Job? = null
    private var saveDisposable: Job? = null
    private var enDisposable: Job? = null
    private var setDisposable: Job? = null

    /** 源文件 */
    private val mSrcPath by lazy {
        // Falls back to an empty path when the extra is missing or not a String, and that path is
        // then handed to Luban as is.
        intent?.extras?.get(KEY_PATH) as? String ?: ""
    }

    /** 原始Bitmap */
    private var mSrcBmp: Bitmap? = null

    /** 新亮度 */
    private val mNewLightValue = 20

    // 保存到本地的文件夹
    private val tempPath get() = DirManager.getCropSaveFilePath() + "/CROP_" + System.currentTimeMillis() + ".jpg"

    //扫描动画
    private lateinit var mScanAnim: ValueAnimator


    override fun initView() {
        initCropperView()
        setSrcBitmap(mSrcPath)
        initScanAnim()
    }

    /**
     * The scan line's top margin is animated from 0 to the screen height and back, 1500 ms each
     * way, repeating until cancelled. Start shows the line and cancel hides it. mScanAnim is
     * lateinit, so startScanAnim and stopScanAnim depend on this having run first.
     */
    private fun initScanAnim() {
        val translationY = AppConfig.getScreenHeight()
        mScanAnim = ValueAnimator.ofInt(0, translationY).apply {
            duration = 1500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.viewScanAnim.layoutParams = (binding.viewScanAnim.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = value
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.viewScanAnim.visible()
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.viewScanAnim.gone()
                }
            })
        }
    }

    private fun startScanAnim() {
        mScanAnim.start()
    }

    private fun stopScanAnim() {
        mScanAnim.cancel()
    }

    private fun initCropperView() {
        binding.cropperCancel.setOnClickListener(this)
        binding.cropperSure.setOnClickListener(this)
        binding.cropperRotate.setOnClickListener(this)
        binding.tvGray.setOnClickListener(this)
        binding.tvBlackWhite.setOnClickListener(this)
        binding.tvOrigin.setOnClickListener(this)
        binding.tvStrengthen.setOnClickListener(this)
        binding.tvEnhance.setOnClickListener(this)
        binding.tvFilter.setOnClickListener(this)
    }

    /**
     * Enables all five mode buttons and resets them to grey normal text, then disables and bolds
     * only btn. Because the active mode is disabled, clicking it again does not run the filter
     * again. The chosen label is also copied into tvFilter.
     */
    private fun resetAllButton(btn: TextView) {
        binding.tvOrigin.isEnabled = true
        binding.tvGray.isEnabled = true
        binding.tvStrengthen.isEnabled = true
        binding.tvBlackWhite.isEnabled = true
        binding.tvEnhance.isEnabled = true

        val unSelectText = colorOf("#dddddd" )
        val selectText = colorOf("#ffffff")
        binding.tvOrigin.setTextColor(unSelectText)
        binding.tvOrigin.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvGray.setTextColor(unSelectText)
        binding.tvGray.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvStrengthen.setTextColor(unSelectText)
        binding.tvStrengthen.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvBlackWhite.setTextColor(unSelectText)
        binding.tvBlackWhite.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvEnhance.setTextColor(unSelectText)
        binding.tvEnhance.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        btn.isEnabled = false
        btn.setTextColor(selectText)
        btn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tvFilter.text = btn.text
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.cropper_cancel -> {// Close
                finish()
            }
            v.id == R.id.cropper_sure -> {// Save

                saveBitmap()

            }
            v.id == R.id.cropper_rotate -> {// rotate the image by 90°
                binding.cropperView.rotateImage(90)
            }
            v.id == R.id.tv_origin -> {//原色
                originImg()
            }
            v.id == R.id.tv_gray -> {//灰色
                grayImg()

            }
            v.id == R.id.tv_strengthen -> {//增亮
                lightImg()
            }
            v.id == R.id.tv_black_white -> {// 黑白
                blackWhiteImg()
            }
            v.id == R.id.tv_enhance -> {// 扫描模式
                enhanceImg()
            }
            v.id == R.id.tv_filter -> {
                // Shows or hides the filter bar and does not change the image.
                binding.llTopTools.toggle()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cropper's bitmap is released only when it is a derived one, because mSrcBmp is
        // recycled just below and must not be freed twice.
        if (binding.cropperView.imageBitmap != mSrcBmp) {
            binding.cropperView.releaseBitmap()
        }
        if (mSrcBmp != null) {
            mSrcBmp?.recycle()
            mSrcBmp = null
        }
    }

    /**
     * 自动选择图片处理方式
     */
    private fun autoSelectMode() {
        // The empty default and any unknown stored value match no branch and fall through to the
        // role-based default below.
        when (PreferenceHelper.getCropImageMode("")) {
            MODE_ENHANCE -> {
                enhanceImg()
                return
            }
            MODE_ORIGIN -> {
                originImg()
                return
            }
            MODE_LIGHT -> {
                lightImg()
                return
            }
            MODE_GRAY -> {
                grayImg()
                return
            }
            MODE_BW -> {
                blackWhiteImg()
                return
            }
        }

        // 老师默认用原图，学生端默认增强模式
        if (AppInfoHelper.isTeacher()) {
            originImg()
        } else {
            enhanceImg()
        }
    }


    /**
     * 保存上次选择的裁剪模式
     */
    private fun saveCropImageMode(mode: String) {
        PreferenceHelper.saveCropImageMode(mode)
    }

    // 原色
    private fun originImg() {
        val btn = binding.tvOrigin
        resetAllButton(btn)
        // Runs synchronously without the busy check, so it can swap the image while a filter job
        // is still working. If that job finishes later, its result replaces this one.
        binding.cropperView.setChangeBitmap(mSrcBmp)
        showProDialog(false)
        saveCropImageMode(MODE_ORIGIN)
    }


    /**
     * 增亮
     */
    private fun lightImg() {
        // A click that arrives while another job is active is dropped silently, with no feedback.
        if (isDisposableRunning()) return
        lightDisposable = lifecycleScope.launchWithCatch({
            // Throws if decoding failed and mSrcBmp is null; launchWithCatch takes the exception
            // and the current image and buttons stay unchanged.
            checkNotNull(mSrcBmp) { "原始Bitmap不能为空" }
            val lightBmp = withContext(Dispatchers.Default) {
                // Only the pixel work runs on Dispatchers.Default; the view and button updates
                // below run back on the main thread.
                ImageProcessingUtils.getContrastBitmap(mSrcBmp, mNewLightValue.toFloat(), null)
            }
            val btn = binding.tvStrengthen
            resetAllButton(btn)
            binding.cropperView.setChangeBitmap(lightBmp)
            showProDialog(true)
            saveCropImageMode(MODE_LIGHT)
        })

    }

    /**
     * 灰色
     */
    private fun grayImg() {
        if (isDisposableRunning()) return
        grayDisposable = lifecycleScope.launchWithCatch({
            checkNotNull(mSrcBmp) { "原始Bitmap不能为空" }
            val grayBmp = withContext(Dispatchers.Default) {
                // The result is shown in place of the source; mSrcBmp is left as is, so later
                // filters always start from the unfiltered image.
                ImageProcessingUtils.getGrayBitmap(mSrcBmp, null)
            }
            val btn = binding.tvGray
            resetAllButton(btn)
            binding.cropperView.setChangeBitmap(grayBmp)
            showProDialog(false)
            saveCropImageMode(MODE_GRAY)
        })


    }


    /**
     * 黑白
     */
    private fun blackWhiteImg() {
        if (isDisposableRunning()) return
        bWDisposable = lifecycleScope.launchWithCatch({
            checkNotNull(mSrcBmp) { "原始Bitmap不能为空" }
            val grayBmp = withContext(Dispatchers.Default) {
                // Produces the black-and-white variant from the same untouched source bitmap.
                ImageProcessingUtils.switchColor(mSrcBmp)
            }
            val btn = binding.tvBlackWhite
            resetAllButton(btn)
            binding.cropperView.setChangeBitmap(grayBmp)
            showProDialog(false)
            saveCropImageMode(MODE_BW)
        })

    }

    /**
     * 增强模式
     */
    private fun enhanceImg() {
        // The toast is shown before the busy check, so it also appears when the request is then
        // dropped.
        ToastUtil.showToast("扫描模式处理中...")
        if (isDisposableRunning()) return
        enDisposable = lifecycleScope.launchWithCatch({
            // Started on the main thread before the null check; finallyBlock stops it whether
            // processing succeeds or throws.
            startScanAnim()
            checkNotNull(mSrcBmp) { "原始Bitmap不能为空" }
            // A result that cannot be read back fails the job, so the source image stays shown.
            val enBmp = withContext(Dispatchers.Default) {
                checkNotNull(ImageProcessingUtils.enhanceImg(mSrcBmp)) { "增强后的Bitmap为空" }
            }
            val btn = binding.tvEnhance
            resetAllButton(btn)
            binding.cropperView.setChangeBitmap(enBmp)
            showProDialog(false)
            saveCropImageMode(MODE_ENHANCE)
        }, finallyBlock = {
            stopScanAnim()
        })

    }


    /**
     * 设置Sbitmap对象
     *
     * @param path 本地图片文件的完整绝对路径
     */
    private fun setSrcBitmap(path: String) {

        // At startup no other job exists yet, so this check does not block the first load.
        if (isDisposableRunning()) return
        setDisposable = lifecycleScope.launchWithCatch({
            mSrcBmp = withContext(Dispatchers.Default) {
                //对大图才进行压缩
                val file = Luban.with(this@CropImageActivity).load(path).ignoreBy(1024).get()[0]
                // decodeFile returns null for an unreadable file, which leaves mSrcBmp null and
                // makes the later filter jobs fail their null check.
                BitmapFactory.decodeFile(file.absolutePath)
            }
            binding.cropperView.setImageBitmap(mSrcBmp)
        }, finallyBlock = {
            autoSelectMode()
        })

    }


    /**
     * Every filter method calls this. With an empty body, its flag has no effect.
     */
    private fun showProDialog(bShow: Boolean) {

    }

    /**
     * Used as the busy check for the filter and save jobs: if any of these five jobs is still
     * active, a new one is not started.
     */
    private fun isDisposableRunning(): Boolean {
        return isRunning(lightDisposable) || isRunning(grayDisposable) || isRunning(bWDisposable) || isRunning(saveDisposable) || isRunning(enDisposable)
    }

    /**
     * 保存Bitmap到外部路径
     */
    private fun saveBitmap() {
        // The debounce check keyed on TAG drops repeated save taps, and the busy check prevents
        // saving while a filter bitmap is still being produced.
        if (!DebounceUtils.isValid(TAG) || isDisposableRunning()) {
            return
        }
        saveDisposable = lifecycleScope.launchWithCatch({

            val targetPath = withContext(Dispatchers.IO) {
                // An image from the camera is overwritten in place at its source path; any other
                // image is written to a new file in the crop folder.
                val savePath = if (intent.getBooleanExtra(KEY_IS_FROM_CAMERA, false))
                    mSrcPath
                else tempPath

                // Writes the cropped image as JPEG-style output at quality 60 and asks saveFile to
                // recycle the bitmap afterwards.
                val result = BitmapUtils.saveFile(binding.cropperView.croppedImage, savePath, rate = 60, recycle = true)
                // A false result throws IllegalArgumentException, which sends control to the error
                // block so that no path is returned.
                require(result)
                savePath
            }

            val intent = Intent().apply {
                putExtra(KEY_NEW_PATH, targetPath)
            }
            // RESULT_OK and KEY_NEW_PATH are what start()'s callback reads.
            setResult(RESULT_OK, intent)
            finish()
        }, {
            // On any failure the activity still closes, but without a result, so the caller's
            // callback is not called.
            finish()
        })


    }

}
