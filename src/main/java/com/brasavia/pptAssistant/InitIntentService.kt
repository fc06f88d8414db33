/*
 * Performs app startup work off the main thread: startApplicationInit queues a job, and
 * onHandleWork then runs X5 web-core setup, BigImageViewer setup with a Glide loader, a
 * device-info log, and database cleanup of failed downloads and micro lessons, in that order.
 */
package com.brasavia.pptAssistant

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.brasavia.common.utils.DbUtils
import com.brasavia.common.utils.ToolUtils
import com.brasavia.pptAssistant.main.GlideImageLoader
import com.github.piasy.biv.BigImageViewer
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.tencent.smtt.sdk.QbSdk

class InitIntentService : JobIntentService() {
    companion object {
        private const val TAG = "InitIntentService"
        private const val JOB_ID = 1

        /**
         * Every call uses the same fixed JOB_ID, as JobIntentService expects for one class, and
         * each call queues another full run of onHandleWork.
         */
        fun startApplicationInit(context: Context) {
            enqueueWork(
                context,
                InitIntentService::class.java,
                JOB_ID,
                Intent(context, InitIntentService::class.java)
            )
        }
    }

    override fun onHandleWork(intent: Intent) {
        initX5()
        initBigImageViewer()
        ToolUtils.printDeviceInfo()
        clearDownloadResource()
        clearMicroLesson()
    }


    private fun initBigImageViewer() {
        //初始化BigImageViewer
        BigImageViewer.initialize(GlideImageLoader(applicationContext))
    }

    private fun initX5() {
        val cb = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(p0: Boolean) {
                LogUtils.eTag(TAG, "x5内核 ->> 加载内核是否成功:$p0")
            }

            override fun onCoreInitFinished() {
            }
        }
        QbSdk.initX5Environment(applicationContext, cb)
    }

    /**
     * 删除下载错误的缓存
     */
    private fun clearDownloadResource() {
        // For every record that findDownloadFail returns, the file at local_path is deleted first
        // and then the record itself; an empty result does nothing.
        DbUtils.db.downloadResourceDao().findDownloadFail().forEach {
            FileUtils.deleteFile(it.local_path)
            DbUtils.db.downloadResourceDao().delete(it)
        }
    }

    private fun clearMicroLesson() {
        DbUtils.db.microLessonDao().clear()
    }

}
