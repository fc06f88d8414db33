/*
 * Runs as soon as the view is set up: parses the incoming Intent into a resource bean, copies its
 * file and records it in the database, then shows one toast with the outcome and closes. All work
 * runs inside one Coroutine.async job. Its onFinally closes the activity whether the job succeeds
 * or throws, and onError logs and toasts the exception.
 */
package com.brasavia.pptAssistant.resourcelib.share_add

import android.content.Intent
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.resourcelib.teach_res.ResourceAddManger
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

class ShareAddActivity : BaseActivity(R.layout.activity_share_add) {
    private val TAG = "ShareAddActivity"

    override fun initView() {
        copyAndSave(intent)
    }

    private fun copyAndSave(intent: Intent?) {
        Coroutine.async {
            val bean = ResourceAddManger.parseIntent(intent)
            var copySuccess = false
            var mSuccess = false;
            var isMicroVideo = false
            bean?.apply {
                if (ResourceAddManger.copyFile(this)) {
                    copySuccess = true
                    isMicroVideo = isMicroVideo()
                    mSuccess = if (!isMicroVideo) {
                        ResourceAddManger.saveResourceToDb(targetPath, getSourceName()) != null
                    } else {
                        ResourceAddManger.saveVideoToDb(targetPath, getSourceName()) != null
                    }
                }
            }
            // Copy failure wins over the save result. A null bean or a failed copy leaves
            // copySuccess false, so the copy-failure text is shown. Otherwise isMicroVideo decides
            // which list the success or failure text points to.
            val msg = when {
                !copySuccess -> {
                    "复制文件失败"
                }
                isMicroVideo -> {
                    if (mSuccess) "保存成功，请在本地微课列表查看" else "保存微课失败"
                }
                else -> {
                    if (mSuccess) "保存成功，请在本地资源列表查看" else "保存资源失败"
                }
            }
            if (msg.isNotEmpty()) {
                ToastUtil.showToast(msg)
            }
        }.onFinally {
            finish()
        }.onError { e ->
            LogUtils.eTag(TAG, "添加资源/微课失败 ${e.localizedMessage}")
            ToastUtil.showToast("添加资源/微课失败 ${e.localizedMessage}")
        }
    }

    /**
     * Left empty so back presses do nothing, and the screen closes only through finish() in
     * onFinally.
     */
    override fun onBackPressedSupport() {

    }
}
