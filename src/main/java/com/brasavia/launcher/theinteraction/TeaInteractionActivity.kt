/*
 * Opens and hosts the teacher interaction screens, choosing the behaviour from a target string.
 * start handles three cases. A screenshot share uploads the image and sends a command over the
 * NsConnectManger link without opening any screen. An exercise uploads the image to OSS first and
 * then opens this activity with the uploaded object name. Any other target opens the activity
 * directly. The activity reads KEY_TARGET in getThemeId and initView to pick its theme and the
 * dialog or fragment to show, and onDestroy sends the mask trigger command with false.
 */
package com.brasavia.launcher.theinteraction

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.core.os.bundleOf
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.launcher.theinteraction.draftslist.DraftsListFragment
import com.brasavia.launcher.theinteraction.model.QuestionCommand
import com.brasavia.launcher.theinteraction.quick.QuickDialog
import com.brasavia.launcher.theinteraction.random.RandomDialog
import com.brasavia.launcher.theinteraction.reportlist.ReportListFragment
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.model.NsUploadFile
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeaInteractionActivity : BaseActivity(
    R.layout.activity_exercise
) {
    companion object {

        const val KEY_CLASS_ID = "KEY_CLASS_ID"
        const val KEY_CLASS_NAME = "KEY_CLASS_NAME"

        /**
         * Intent extra keys written by start; KEY_IMAGE_PATH holds the local path, or for
         * TARGET_EXERCISE the uploaded OSS object name.
         */
        const val KEY_TARGET = "KEY_TARGET"
        const val KEY_IMAGE_PATH = "KEY_IMAGE_PATH"

        const val TARGET_EXERCISE = "TARGET_EXERCISE"
        const val TARGET_SCREENSHOT_SEND = "TARGET_SCREENSHOT_SEND"
        const val TARGET_DRAFTS_LIST = "TARGET_DRAFTS_LIST"
        const val TARGET_RANDOM = "TARGET_RANDOM"

        /**
         * 弹窗
         */
        const val TARGET_QUICK = "TARGET_QUICK"
        const val TARGET_REPORT_LIST = "TARGET_REPORT_LIST"
        const val TARGET_RESTART = "TARGET_RESTART"


        const val KEY_IS_BIG = "KEY_IS_BIG"
        const val KEY_WORK_ID = "KEY_WORK_ID"

        /**
         * Returns true, after showing a toast, when NsConnectManger reports no connection, so
         * callers return early on true.
         */
        private fun checkNotConnect(): Boolean {
            if (!NsConnectManger.getInstance().isConnect()) {
                ToastUtil.showToast(stringOf(R.string.connect_not_connect_ns))
                return true
            }
            return false
        }

        /**
         * Held in the companion object, so it is shared by every start call; it stops a second
         * exercise upload while one is still running.
         */
        private var disposable: Disposable? = null

        /**
         * frameType is only used by the screenshot branch, where it is saved with the point
         * report; imagePath defaults to empty.
         */
        fun start(
            context: Context,
            classId: String,
            className: String,
            target: String,
            imagePath: String = "",
            frameType: String
        ) {
            if (target == TARGET_SCREENSHOT_SEND) {
                if (checkNotConnect()) {
                    return
                }
                // The upload and command run in a coroutine, while the loading view is shown and
                // dismissed on the main dispatcher.
                Coroutine.async {
                    val loadView = withContext(Dispatchers.Main){
                        CommonLoadView.show("上传中...")
                    }
                    // The screenshot is uploaded with channel "cls", and the result of
                    // NsUploadFile.toUpload becomes the single entry of imgpaths.
                    val imgPath = listOf(
                        NsUploadFile.toUpload(NsUploadFile(imagePath, channel = "cls"))
                    )
                    // Waits 500 ms after the upload before dismissing the loading view and sending
                    // the command.
                    delay(500)
                    launch(Dispatchers.Main) {
                        loadView?.dismiss()
                    }
                    NsConnectManger.getInstance()
                        .sendScreenShotCommand(QuestionCommand().apply {
                            topicid = StringUtils.getUUID()
                            questype = "share"
                            cid = classId
                            // The class name is URL-encoded before it goes into the JSON command,
                            // and a fresh UUID becomes the topic id.
                            classname = StringUtils.urlEncode(className)
                            topicname = "截屏分享"
                            imgpaths = imgPath
                        }.toJsonString())
                    ToastUtil.showToast("截屏发送成功")
                    // Records the share with the class id and frame type.
                    PointNormal.save("0157") {
                        dy_data = mapOf("clazz" to classId, "type" to frameType)
                    }
                }
            } else if (target == TARGET_EXERCISE) {
                if (disposable.isRunning()) {
                    return
                }
                // The upload runs on the io scheduler with a loading view; the activity starts
                // only on success, and an error is passed to show() instead.
                disposable = Observable.just(0).observeOn(Schedulers.io())
                    .flatMap {
                        // Builds an object name of the form homework/<yyyy/MM/dd>/<userId>/<md5 of
                        // the file>.jpg, so the same file uploaded on the same day by the same
                        // user gives the same name.
                        val imgName =
                            "homework/" + TimeUtils.getNowString("yyyy/MM/dd") + "/" + UserHelper.getUserId() + "/" + FileUtils.getFileMD5ToString(
                                imagePath
                            ) + ".jpg"
                        OssHelper.syncUpload(imgName, imagePath)
                        Observable.just(imgName)
                    }
                    .compose(RxTransformer.showLoading("上传中..."))
                    .subscribe({
                        // The emitted object name, not the local path, is passed as
                        // KEY_IMAGE_PATH.
                        val extras =
                            bundleOf(KEY_CLASS_ID to classId,
                                KEY_CLASS_NAME to className,
                                KEY_TARGET to target,
                                KEY_IMAGE_PATH to it)
                        Intent(context, TeaInteractionActivity::class.java)
                            .putExtras(extras).run {
                                context.startActivity(this)
                            }
                    }, {
                        it.show()
                    })
            } else {
                // The remaining targets, such as drafts, reports, random and quick, open the
                // activity with the caller's arguments unchanged.
                val extras =
                    bundleOf(KEY_CLASS_ID to classId,
                        KEY_CLASS_NAME to className,
                        KEY_TARGET to target,
                        KEY_IMAGE_PATH to imagePath)
                Intent(context, TeaInteractionActivity::class.java)
                    .putExtras(extras).run {
                        context.startActivity(this)
                    }
            }
        }
    }

    override fun getThemeId(): Int {
        // Returns 0 instead of a style for the two dialog targets, and AppTheme for every other
        // target or a missing extra.
        return when (intent.getStringExtra(KEY_TARGET)) {
            TARGET_QUICK, TARGET_RANDOM -> {
                0
            }
            else -> R.style.AppTheme
        }
    }

    override fun initView() {
        // Locks the screen to landscape on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        when (intent.getStringExtra(KEY_TARGET)) {
            // The dialog targets add their fragment by class-name tag with commitAllowingStateLoss
            // and return before setTheme below, keeping the theme chosen in getThemeId.
            TARGET_QUICK -> {
                supportFragmentManager.beginTransaction()
                    .add(
                        QuickDialog.newInstance(intent.extras),
                        QuickDialog::class.simpleName
                    )
                    .commitAllowingStateLoss()
                return
            }
            TARGET_REPORT_LIST -> {
                setTheme(R.style.AppTheme)
                // The root fragment is only loaded if none of that class is already present, so a
                // recreated activity does not add a second one.
                if (findFragment(ReportListFragment::class.java) == null) {
                    loadRootFragment(
                        R.id.fl_container,
                        ReportListFragment.newInstance(intent.extras)
                    )
                }
                return
            }
            TARGET_DRAFTS_LIST -> {
                setTheme(R.style.AppTheme)
                if (findFragment(DraftsListFragment::class.java) == null) {
                    loadRootFragment(
                        R.id.fl_container,
                        DraftsListFragment.newInstance(intent.extras)
                    )
                }
                return
            }
            TARGET_RANDOM -> {
                supportFragmentManager.beginTransaction()
                    .add(
                        RandomDialog.newInstance(intent.extras),
                        RandomDialog::class.simpleName
                    )
                    .commitAllowingStateLoss()
                return
            }
            else -> {
            }
        }
        // Reached for TARGET_EXERCISE and unknown targets, which show no fragment from this
        // method.
        setTheme(R.style.AppTheme)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy on every destroy, including for the dialog targets.
        NsConnectManger.getInstance().sendTriggerMaskCommand(false)
    }
}
