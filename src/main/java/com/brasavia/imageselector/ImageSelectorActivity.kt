/*
 * Opens an image or video picker screen and returns the chosen file paths to the caller as a
 * string list under IMAGE_LIST. Callers build the Intent with the companion helpers, which set the
 * count, single-choice, target-directory or video extras. initView reads those extras, hosts
 * SelectorFragment once and registers on the default EventBus. A ConfirmEvent ends the flow: video
 * paths are returned as they are, while images are compressed, placed under the target directory
 * and returned with RESULT_OK, or with RESULT_CANCELED on error. onDestroy unregisters and
 * disposes any running compression.
 */
package com.brasavia.imageselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.WindowManager
import com.brasavia.imageselector.entry.Image
import com.brasavia.imageselector.event.ConfirmEvent
import com.brasavia.imageselector.fragment.SelectorFragment
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.compress.LubanUtil
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.view.CommonLoadView
import com.weikaiyun.fragmentation.SupportFragment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.ArrayList
import java.util.UUID

class ImageSelectorActivity : BaseActivity(R.layout.activity_image_select) {

    companion object {
        /** 文件列表  */
        const val IMAGE_LIST = "images"

        private const val IS_VIDEO = "IS_VIDEO"

        @JvmStatic
        fun openActivity(activity: Activity, requestCode: Int, isSingle: Boolean, maxSelectCount: Int, target: String?) {
            val intent = Intent(activity, ImageSelectorActivity::class.java).apply {
                putExtra("max_select_count", maxSelectCount)
                putExtra("is_single", isSingle)
                putExtra("target", target)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun openActivity(fragment: SupportFragment, requestCode: Int, isSingle: Boolean, maxSelectCount: Int, target: String?) {
            val intent = Intent(fragment.context, ImageSelectorActivity::class.java).apply {
                putExtra("max_select_count", maxSelectCount)
                putExtra("is_single", isSingle)
                putExtra("target", target)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * 创建图片选择Intent
         */
        @JvmStatic
        fun createImageIntent(context: Context, isSingle: Boolean, maxSelectCount: Int, target: String?): Intent {
            return Intent(context, ImageSelectorActivity::class.java).apply {
                putExtra("max_select_count", maxSelectCount)
                putExtra("is_single", isSingle)
                putExtra("target", target)
            }
        }

        @JvmStatic
        fun createVideoIntent(context: Context, maxSelectCount: Int, videoMaxDuration: Long): Intent {
            return Intent(context, ImageSelectorActivity::class.java).apply {
                putExtra("max_select_count", maxSelectCount)
                putExtra(IS_VIDEO, true)
                putExtra("VIDEO_MAX_DURATION", videoMaxDuration)
            }
        }
    }

    private var mMaxCount: Int = 0
    private var isSingle: Boolean = false
    private var isVideo: Boolean = false
    private var videoMaxDuration: Long = 0
    private var target: String? = null

    override fun initView() {
        intent.run {
            mMaxCount = getIntExtra("max_select_count", 0)
            isSingle = getBooleanExtra("is_single", false)
            target = getStringExtra("target")
            isVideo = getBooleanExtra(IS_VIDEO, false)
            videoMaxDuration = getLongExtra("VIDEO_MAX_DURATION", 0)
        }

        setStatusBarColor()

        // After recreation the restored SelectorFragment is found, so a second copy is not stacked
        // on fl_container.
        if (findFragment(SelectorFragment::class.java) == null) {
            loadRootFragment(
                R.id.fl_container,
                SelectorFragment.newInstance(isSingle, mMaxCount, isVideo, videoMaxDuration)
            )
        }

        // Paired with unregister in onDestroy; otherwise the bus would keep delivering to a
        // finished activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mDisposable?.dispose()
    }

    @Subscribe
    fun subscribeConfirmEvent(confirmEvent: ConfirmEvent) {
        if (isVideo) {
            val result = confirmEvent.images.map { it.path }
            val intent = Intent().apply {
                putStringArrayListExtra(IMAGE_LIST, ArrayList(result))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // While the previous chain has not been disposed, a repeated confirmation is ignored,
            // so compression does not start twice.
            if (mDisposable?.isDisposed == false) {
                return
            }
            showSaveProgressDialog()
            mDisposable = Observable.just(confirmEvent.images)
                .map { it.map(Image::path) }
                .map {
                    // get() runs inside map and returns the resulting files directly, so it blocks
                    // whichever thread the chain runs on.
                    LubanUtil.with(this)
                        .load(it)
                        .ignoreBy(500)
                        .setTargetDir(target)
                        .get()
                }
                .map { files ->
                    // Files outside the target directory are copied into it
                    val result = files.map(File::getAbsolutePath)
                        .map {
                            // With a null target every path is kept. With target "/data/x",
                            // "/data/x/a.jpg" is kept, while "/sdcard/b.jpg" is copied to
                            // "/data/x/<uuid>/<millis>.jpg"; the random folder keeps copies made
                            // in the same millisecond apart.
                            if (target == null || it.contains(target!!)) {
                                it
                            } else {
                                "${target}/${UUID.randomUUID()}/${System.currentTimeMillis()}.jpg".apply {
                                    FileUtils.copyFile(it, this)
                                }
                            }
                        }
                    // putStringArrayListExtra needs an ArrayList, not a plain List.
                    return@map ArrayList(result)
                }
                .compose(RxTransformer.switchSchedulers())
                .doFinally {
                    // Runs on success, error or disposal, so the loader never stays on screen.
                    dismissSaveProgressDialog()
                }
                .subscribe({ list ->
                    val intent = Intent().apply {
                        putStringArrayListExtra(IMAGE_LIST, list)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }, {
                    // Any failure in compression or copying finishes the screen with no data.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                })
        }
    }

    /**
     * Holds the image compression chain; it stays null until the first image confirmation.
     */
    private var mDisposable: Disposable? = null

    private fun setStatusBarColor() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#373c3d")
    }

    private var commonLoadView: CommonLoadView? = null

    private fun showSaveProgressDialog() {
        // Any earlier loader is dismissed first, so only the one referenced here can remain
        // showing.
        commonLoadView?.dismiss()
        commonLoadView = CommonLoadView.show("正在添加…")
    }

    private fun dismissSaveProgressDialog() {
        commonLoadView?.dismiss()
    }
}
