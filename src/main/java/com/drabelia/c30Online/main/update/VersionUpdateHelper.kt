/*
 * Asks the server whether a newer app version exists and publishes the resulting version string
 * through `version` and `versionLiveData`. If the server's version is newer, it shows a dialog
 * that downloads the APK into the app's files directory and passes it to the installer. Control
 * runs from `versionUpdate` through `isNeedUpdate` to `showVersionUpdateDialog`; a click then
 * calls `appDownload`, whose `DownLoadHelper` callbacks drive the progress dialog and finally
 * `appInstall`. As a singleton, the object keeps the current dialogs and jobs in shared fields, so
 * each new call replaces the previous call's references.
 */
package com.drabelia.c30Online.main.update

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import com.brasavia.common.config.ThemeHelper
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.c30Online.ext.launchWithCatch
import com.drabelia.c30Online.ext.toJson
import com.drabelia.c30Online.main.http.WebPath
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.screen.util.JSONUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonProgressView
import java.util.regex.Pattern
import kotlinx.coroutines.Job

object VersionUpdateHelper {
    private var mVersionUpdateDialog: VersionUpdateDialog? = null
    private const val TAG = "VersionUpdateHelper"
    /**
     * Stays empty until a check resolves; each success branch below sets it to either the server's
     * or the local version name.
     */
    var version:String =""
    /**
     * `postValue` is used, so the callbacks can update it from any thread.
     */
    val versionLiveData = MutableLiveData<String>()
    val mqttStatus = MutableLiveData<String>()  //mqtt是否连接成功
    private var updateJob:Job ? = null
    private var mDownloadJob: Job? = null
    /**
     * 检查升级信息
     */
    fun versionUpdate(activity: AppCompatActivity) {
        // A second call is dropped while `isRunning` still reports the earlier check job as
        // running.
        if(isRunning(updateJob)){
            return
        }
        updateJob = activity.getScopeInContext().launchWithCatch({
            OkGo.get<String>(WebPath.newVersion)
                .headers("token", C30Utils.token)
                .params("versionCode", AppUtils.getAppVersionName())
                .params("sourceType", 2)
                .tag(this)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val startJson = JSONUtils.ParseJson(response.body())
                        if (startJson["code"] == "200") {
                            // The `result` field holds a JSON string, which is parsed a second
                            // time into a `VersionBean`.
                            val result = startJson["result"] as String
                            val versionBean = JSONUtils.fromJson(result,VersionBean::class.java)
                            // Both branches record the server's version; only a newer one leads to
                            // the dialog.
                            if (isNeedUpdate(versionBean.versionCode)){
                                version = versionBean.versionCode
                                LogUtils.iTag("---",version)
                                versionLiveData.postValue(versionBean.versionCode)
                                showVersionUpdateDialog(activity,versionBean)
                            }else{
                                version = versionBean.versionCode
                                LogUtils.iTag("---",version)
                                versionLiveData.postValue(versionBean.versionCode)
                            }
                        } else if(startJson["code"] == "-200") { // code -200 返回来的version 和当前的version 是一样的
                            // The server reports no difference, so the installed version name is
                            // published.
                            version = AppUtils.getAppVersionName()
                            LogUtils.iTag("---",version)
                            versionLiveData.postValue(version)
                        }else {
                            // Any other code shows the server's own message.
                            ToastUtil.showToast(startJson["msg"] as String)
                        }
                    }

                    override fun onError(response: Response<String>) {
                        Log.e("error:", response.exception.toString())
                        ToastUtil.showToast(response.exception.toString())
                    }
                })
        }, {
            LogUtils.eTag("error",it.toJson())
            // A failure whose localized message is exactly "-200" counts as up to date, the same
            // as a -200 response; a null or any other message is shown as a toast.
            if(it.localizedMessage ==null || it.localizedMessage!! != "-200") {
                ToastUtil.showToast(it.message)
            }else{
                version = AppUtils.getAppVersionName()
                LogUtils.iTag("---",version)
                versionLiveData.postValue(version)
            }
        })
    }

    /**
     *
     * 是否需要更新
     */
    fun isNeedUpdate(netVersion: String): Boolean {
        // Compares the dot-separated segments as integers, left to right, and the first unequal
        // pair decides. Example: local "1.2", net "1.2.1": the first two segments are equal, then
        // index 2 equals the local size, so true. Local "1.2.1", net "1.2": the loop ends without
        // a difference, so false. A non-numeric segment makes `toInt` throw
        // `NumberFormatException`.
        var versionCode = AppUtils.getAppVersionName()

        val list = versionCode.split(".")

        val netList = netVersion.split(".")

        for (index in netList.indices) {
            if (list.size == index) {
                return true
            } else {
                if (netList[index].toInt() > list[index].toInt()) {
                    return true
                } else if (netList[index].toInt() < list[index].toInt()) {
                    return false
                }
            }
        }
        return false
    }

    /**
     * 是否本地已下载
     */
    private fun isApkDownloaded(packageName: String): Boolean {
        val filePath = appStoreAPKDownPath(packageName)
        LogUtils.eTag("filePath",filePath)
        return FileUtils.isFileExists(filePath)
    }

    /**
     * APK下载存放路径
     */
    private fun appStoreAPKDownPath(packageName: String): String {
        // Callers pass a version code, so each version gets its own file under filesDir/apk.
        return "${Utils.getApp().filesDir.path}/apk/${packageName}.apk"
    }

    private var mProgressDialog: CommonProgressView? = null

    private fun appInstall(bean: VersionBean){ //安装apk
        // Installs from the same path that `appDownload` wrote.
        AppUtils.installApp(appStoreAPKDownPath(bean.versionCode))
    }

    /**
     * 展示升级Dialog
     */
    fun showVersionUpdateDialog(activity:AppCompatActivity,versionBean: VersionBean) {
        // In the background, no dialog appears; the version has already been posted by then.
        if (!AppUtils.isAppForeground()) {
            return
        }
        // The dialog only receives this flag; clicking still goes through `appDownload`, which
        // deletes the file and downloads it again.
        val alreadyDownloaded = isApkDownloaded(versionBean.versionCode)
        val dialog = VersionUpdateDialog(activity)
        mVersionUpdateDialog = dialog
        // Clears the shared reference when the activity is destroyed, but only if it still points
        // to this dialog, so a dialog opened later elsewhere is kept.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && mVersionUpdateDialog === dialog) mVersionUpdateDialog = null
        })
        mVersionUpdateDialog?.onDialogClickListener = {
            appDownload(activity,versionBean)
        }
        mVersionUpdateDialog?.customShow(versionBean, alreadyDownloaded)
    }

    /**
     * 应用下载
     */
    internal fun appDownload(activity: Activity,bean: VersionBean) {
        val filePath = appStoreAPKDownPath(bean.versionCode)
        // The old file is removed and a fresh empty one is created before the download writes into
        // it.
        FileUtils.deleteFile(filePath)
        showProgressDialogHorizontal(activity)
        FileUtils.createFileByDeleteOldFile(filePath)
        // Cancels the previous download job before a new one is stored in `mDownloadJob`.
        mDownloadJob?.cancel()
        mDownloadJob = activity.getScopeInContext().launchWithCatch({
            // Last whole percentage shown. The dialog updates only when progress exceeds it by
            // more than 1: with last 10, 11.5 shows 11, while 11.9 after that is skipped (diff
            // 0.9). It is read and written only on the UI thread.
            var mProgress = 0
            DownLoadHelper.DownFile(filePath,bean.downloadUrl,object :DownLoadHelper.onDownLoadListener{
                override fun onProgress(progress: Float) {

                    // 在UI线程中进行UI相关的操作
                    Utils.runOnUiThread {
                        LogUtils.iTag(TAG,"onProgress msg = $progress")
                        val diff = progress - mProgress
                        if (diff > 1) {
                            mProgress = progress.toInt()
                            mProgressDialog?.setValue(mProgress)
                        }
                    }
                }

                override fun onSuccess() {
                    // 在UI线程中进行UI相关的操作
                    Utils.runOnUiThread {
                        LogUtils.iTag(TAG,"onSuccess")
                        // The dialog closes before the installer opens.
                        mProgressDialog?.dismiss()
                        appInstall(bean)
                    }
                }

                override fun onError(e: Exception) {
                    Utils.runOnUiThread {
                        // 在UI线程中进行UI相关的操作
                        mProgressDialog?.dismiss()
                        LogUtils.eTag(TAG,"下载异常 msg = ${e.toJson()}")
                        ToastUtil.showToast("下载异常 ${e.message}")
                    }
                }

                override fun onErrorMsg(msg: String) {
                    Utils.runOnUiThread {
                        // 在UI线程中进行UI相关的操作
                        mProgressDialog?.dismiss()
                        LogUtils.eTag(TAG,"下载异常 msg = ${msg}")
                        ToastUtil.showToast("下载异常 ${msg}")
                    }
                }
            })
        },{
            // Covers exceptions thrown while starting the download; it dismisses the dialog the
            // same way the error callbacks do.
            mProgressDialog?.dismiss()
            ToastUtil.showToast("下载异常 ${it.message}")
            LogUtils.eTag(TAG,"下载异常 msg = ${it.message}")
        })
    }

    /**
     * 显示下载进度框
     */
    private fun showProgressDialogHorizontal(activity: Activity) {
        // Any earlier progress dialog is closed first, so only one dialog is tracked at a time.
        mProgressDialog?.dismiss()
        mProgressDialog = CommonProgressView.show(activity, "正在更新中...")
        mProgressDialog?.setProgressBarColor(ThemeHelper.mainColor())
        mProgressDialog?.setProgressTextColor(ThemeHelper.mainColor())
        // Not cancelable, so the user can't close it during a download; only the success or error
        // paths dismiss it.
        mProgressDialog?.setCancelable(false)
    }
    /**
     * Keeps only ASCII letters, e.g. "v1.2a" gives "va". Null or empty input returns the literal
     * text "null".
     */
    fun keepLetter(oldString: String?): String {
        if (TextUtils.isEmpty(oldString)) return "null"
        val stringBuffer = StringBuffer()
        val pattern = Pattern.compile("[A-Za-z]")
        val matcher = pattern.matcher(oldString!!)
        while (matcher.find()) stringBuffer.append(matcher.group())
        return stringBuffer.toString()
    }

}
