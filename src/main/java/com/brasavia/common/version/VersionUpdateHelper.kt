/*
 * Checks a cloud endpoint for a newer build of this app, decides whether to offer it, and
 * downloads and installs the APK. testVersion queries the server in a coroutine tied to the
 * activity and keeps only the first returned model. It runs that model through isValidUpdate and a
 * 20-minute throttle persisted in SPUtils, then calls showVersionUpdateDialog. The dialog either
 * installs an APK already verified by MD5 or calls appDownload, which writes to the
 * appStoreAPKDownPath file, drives a progress dialog, re-verifies and installs.
 */
package com.brasavia.common.version

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.ThemeHelper
import com.brasavia.common.config.WebPath
import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.version.model.AppCloudModel
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.scopeInContext
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkFileDownloader
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonProgressView
import java.util.Locale
import java.util.regex.Pattern
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job
import rxhttp.toAwait

/**
 * App检测更新
 */
class VersionUpdateHelper {

    /**
     * Receives whether the first cloud model counts as a valid update, before any dialog decision
     * is made.
     */
    interface ITestVersionCallBack {
        fun onVersion(newVersion: Boolean)
    }

    private var mDownloadJob: Job? = null
    private var mCheckJob: Job? = null
    private var mVersionUpdateDialog: VersionUpdateDialog? = null
    private var mProgressDialog: CommonProgressView? = null

    /**
     * Stored through SPUtils under TAG, so the throttle survives restarts and is shared by every
     * instance of this helper.
     */
    private var lastShowDialogTime: Long
        get() = SPUtils.getInstance(TAG).getLong("showupdatetime")
        set(time) {
            SPUtils.getInstance(TAG).put("showupdatetime", time)
        }

    /**
     * 检查版本更新
     * @param showDialog 是否展示升级的弹窗
     * @param checkByUser 是否用户手动点击检查 (为true时，即使距上次弹窗不足20分钟也会弹窗)
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun testVersion(activity: AppCompatActivity, showDialog: Boolean, checkByUser: Boolean, callBack: ITestVersionCallBack? = null) {
        // Control-pad builds skip the check entirely, and the callback is never invoked.
        if (AppInfoHelper.isControlPad) return
        // A second call while a check is in flight is dropped, callback included.
        if (mCheckJob.isRunning()) return
        val vrs = AppUtils.getAppVersionCode()
        // Teachers and students keep their ids in different user stores.
        val schoolId =  if (AppInfoHelper.isTeacher()) {
            UserHelper.getSchoolId()
        } else {
            UserInfoHelper.getSchoolId()
        }
        val userId =  if (AppInfoHelper.isTeacher()) {
            UserHelper.getUserId()
        } else {
            UserInfoHelper.getUserId()
        }
        val productId = AppChannelHelper.getProductId()
        mCheckJob = activity.scopeInContext.launchWithCatch({
            val http = MkHttp.get(WebPath.getAppInfoByProductIdPackageName())
                .add("productId", productId)
                .add("packageNames", AppUtils.getAppPackageName())
                .add("schoolId", schoolId)
                .add("userId", userId)
            // typeOf(...).javaType keeps the generic list type at runtime, so the parser can build
            // AppCloudModel elements.
            val parser = BaseRxHttp.wrapResponseParser<MutableList<AppCloudModel>>(typeOf<MutableList<AppCloudModel>>().javaType)
            // 依次尝试 get、postForm、postJson 参数
            val mAwait = http.noBodyParam?.toAwait(parser)?.trans()
                ?: http.formParam?.toAwait(parser)?.trans()
                ?: http.jsonParam?.toAwait(parser)?.trans()
                ?: throw IllegalStateException("请先使用get或postForm")
            // Only the first model is used; an empty list yields null, which isValidUpdate
            // rejects.
            mAwait.await().firstOrNull().also {
                LogUtils.iTag(TAG, "检查更新 success local=$vrs cloud=${it?.getVersioncode()}")
                callBack?.onVersion(isValidUpdate(it))
                when {
                    !isValidUpdate(it) -> {
                        if (checkByUser) {
                            ToastUtil.showToast("没有检测到更新")
                        }
                    }
                    // Manual and mandatory updates bypass the throttle. Otherwise, with a dialog
                    // last shown at 10:00, an automatic check at 10:15 stays silent (15 < 20
                    // minutes) and one at 10:20 shows it.
                    checkByUser || (it != null && it.isMustUpdate) || TimeUtils.getNowMills() - lastShowDialogTime >= noShowDialogTime -> {
                        if (showDialog) {
                            // it is non-null here because isValidUpdate returns false for null.
                            showVersionUpdateDialog(activity, it!!)
                            // Recorded even when showVersionUpdateDialog returns early because the
                            // app is in the background.
                            lastShowDialogTime = TimeUtils.getNowMills()
                        }
                    }
                }
            }
        }, {
            // Failures reach the user only on manual checks but are always logged.
            if (checkByUser) {
                it.show()
            }
            LogUtils.eTag(TAG, "检查更新 error ${it.errorMsg}")
        })
    }

    private fun showVersionUpdateDialog(activity: AppCompatActivity, cloudModel: AppCloudModel) {
        if (!AppUtils.isAppForeground()) return
        // Evaluated once when the dialog is built; the click re-checks the file, so one deleted or
        // changed meanwhile leads to a fresh download.
        val apkDownloaded = isApkDownloaded(cloudModel)
        mVersionUpdateDialog = VersionUpdateDialog(activity).apply {
            onDialogClickListener = {
                if (apkDownloaded && isApkDownloaded(cloudModel)) {
                    appInstall(cloudModel)
                } else {
                    appDownload(activity, cloudModel)
                }
            }
        }
        mVersionUpdateDialog?.customShow(cloudModel, apkDownloaded)
    }

    /**
     * 使用自定义的进度弹窗
     */
    private fun showProgressDialogHorizontal(activity: Activity) {
        // Dismisses any earlier progress dialog before replacing the reference.
        if (mProgressDialog != null) mProgressDialog?.dismiss()
        mProgressDialog = CommonProgressView.show(activity, "正在更新中...")
        mProgressDialog?.setProgressBarColor(ThemeHelper.mainColor())
        mProgressDialog?.setProgressTextColor(ThemeHelper.mainColor())
        mProgressDialog?.setCancelable(false)
    }

    /**
     * A higher cloud version code wins. Otherwise, when EnvironmentSwitcher.useMinVersionCode() is
     * on, any non-null model counts. For example, local 120 and cloud 118 is an update only with
     * that switch.
     */
    private fun isValidUpdate(version: AppCloudModel?): Boolean {
        return if (version != null && version.getVersioncode() > AppUtils.getAppVersionCode()) {
            true
        } else {
            version != null && EnvironmentSwitcher.useMinVersionCode()
        }
    }

    private fun appInstall(model: AppCloudModel) {
        AppUtils.installApp(appStoreAPKDownPath(model.packageName))
    }

    private fun appDownload(activity: Activity, appVersionModel: AppCloudModel) {
        // On API 23 and below, storage permission is requested, but both result callbacks are
        // empty, so the download proceeds either way.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            PermissionUtils.requestXXPCheck(ActivityUtils.getTopActivity(), true, {}, {}, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val filePath = appStoreAPKDownPath(appVersionModel.packageName)
        showProgressDialogHorizontal(activity)
        // Any old file at the target path is removed before downloading.
        FileUtils.createFileByDeleteOldFile(filePath)
        // Starting a new download cancels the previous one.
        mDownloadJob?.cancel()
        mDownloadJob = activity.scopeInContext.launchWithCatch({
            val url = appVersionModel.url!!
            MkFileDownloader.toDownload(url, filePath, this, {
                mProgressDialog?.setValue((it * 100).toInt())
            })
            mProgressDialog?.dismiss()
            // The hash is checked only when the server supplies fileMd5; on a mismatch, the file
            // is deleted and the error handler shows a toast.
            if (appVersionModel.fileMd5 != null && !isApkDownloaded(appVersionModel)) {
                FileUtils.delete(filePath)
                throw IllegalStateException("安装包校验失败")
            }
            appInstall(appVersionModel)
        }, {
            mProgressDialog?.dismiss()
            ToastUtil.showToast("下载异常 ${it.errorMsg}")
            LogUtils.eTag(TAG, "下载异常 msg = ${it.errorMsg}")
        })
    }

    private fun isApkDownloaded(model: AppCloudModel): Boolean {
        val filePath = appStoreAPKDownPath(model.packageName)
        return if (FileUtils.isFileExists(filePath)) {
            val md5 = FileUtils.getFileMD5ToString(filePath)
            // The hash comparison ignores case. A model without fileMd5 never counts as
            // downloaded, so its dialog always downloads.
            model.fileMd5 != null && TextUtils.equals(md5.lowercase(Locale.getDefault()), model.fileMd5!!.lowercase(Locale.getDefault()))
        } else false
    }

    /**
     * API 23 and below use shared external storage; newer versions use the app's private files
     * directory.
     */
    private fun appStoreAPKDownPath(packageName: String?): String {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Environment.getExternalStorageDirectory().toString() + "/apk/" + keepLetter(packageName) + ".apk"
        } else {
            Utils.getApp().filesDir.path + "/apk/" + keepLetter(packageName) + ".apk"
        }
    }

    fun clearLastShowDialogTime() {
        // After a reset, the next automatic check passes the throttle.
        lastShowDialogTime = 0
    }

    companion object {
        private const val TAG = "VersionUpdateHelper"
        /**
         * Keeps only ASCII letters, so "com.app1.x" becomes "comappx". Null or empty input gives
         * the literal "null", and such packages share one file name.
         */
        fun keepLetter(oldString: String?): String {
            return if (TextUtils.isEmpty(oldString)) {
                "null"
            } else {
                val sb = StringBuffer()
                val m = Pattern.compile("[A-Za-z]").matcher(oldString)
                while (m.find()) {
                    sb.append(m.group())
                }
                sb.toString()
            }
        }

        /**
         * 20 minutes in milliseconds: 20 × 60 × 1000 = 1,200,000.
         */
        private const val noShowDialogTime = 20 * 60 * 1000
    }

}
