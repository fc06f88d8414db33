/*
 * Shows a paged list of notices, filtered by subject and read state, and lets the user open a
 * notice's web page or preview its attached files. The refresh view's onRefresh callback drives
 * every load: startMessageListRequest fetches one page, adds file details for any attached files,
 * then hands the list back to the refresh view. The filter popups go through classifyRequest,
 * which stores the chosen filter in subjectId or readState and starts a refresh, so that request
 * reads the new values. Tapping a notice marks it read on the server, and file previews first
 * refresh a file's conversion state when it isn't ready.
 */
package com.brasavia.lib_schoolmessage.home.notice

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.ToolUtils
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.constant.MessageWebPath
import com.brasavia.lib_schoolmessage.databinding.ActivityNoticeBinding
import com.brasavia.lib_schoolmessage.helper.NoticeHelper
import com.brasavia.lib_schoolmessage.home.notification_child.bean.FileBean
import com.brasavia.lib_schoolmessage.home.notification_child.bean.NotificationBean
import com.brasavia.lib_schoolmessage.home.notification_child.bean.NotificationRowsBean
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.await
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.life
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

class NoticeActivity : BaseActivity(R.layout.activity_notice, true) {

    private val binding by ActivityViewBinding(ActivityNoticeBinding::class.java, this)
    private val adapter = NoticeAdapter()
    /**
     * Keeps the running list load so a later refresh can cancel it.
     */
    private var mListJob: Job? = null
    private var mSaveNoticeDisposable: Disposable? = null

    /**
     * Both filters start empty and are sent unchanged with every list request, and they persist
     * across refreshes until classifyRequest replaces one.
     */
    private var subjectId: String = ""
    private var readState: String = ""

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Only the subject filter changes here, and the read filter stays as it was.
        binding.subjectPopView.setOnItemClickListener {
            classifyRequest(it.id)
        }
        binding.readPopView.setOnItemClickListener {
            classifyRequest(readState = it.state)
        }
        binding.chHeader.setListener {
            if (it.id == R.id.iv_back) {
                finish()
            }
        }
        // Returning true consumes the long press, so the back click doesn't also fire and close
        // the screen.
        findViewById<View>(R.id.iv_back).setOnLongClickListener {
            ToastUtil.showToast("开始上传日志")
            LogUtils.uploadLog2OSS(MkBaseManager.getMkAccount().realName)
            true
        }

        // getItem can return null, so a tap with no item does nothing. The read record is sent
        // before the url is checked, so a notice without a page is still marked read.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            saveNoticeReadRecord(item, position)
            val noticeUrl = item.url
            if (noticeUrl.isNotEmpty()) {
                NoticeWebActivity.start(this, noticeUrl) {
                    it.url = noticeUrl
                    it.showNav = true
                    it.landscape = AppInfoHelper.isControlPad
                    it.showWebViewTool = false
                    it.supportDownload = false
                }
            }
        }
        adapter.setFileListener(object : FileThumbnailViewAdapter.FileListener {
            override fun onPreview(noticePos: Int, filePos: Int, item: FileBean) {
                filePreview(noticePos, filePos, item)
            }
        })
        // autoRefresh starts the first load as soon as the list is set up. The empty view shows
        // the tip text for an empty result and the throwable's errorMsg for a failed one.
        binding.refreshView.setAdapter(adapter)
            .setEmptyView {
                setLayoutId(
                    R.layout.layout_empty_view_new,
                    R.mipmap.icon_no_date,
                    R.mipmap.icon_no_web
                )
                onEmpty {
                    setTipText("暂无通知")
                }
                onError {
                    setErrorText(it.errorMsg)
                }
            }.divider {
                setDivider(dpOf(R.dimen.dp_12))
                setColor(Color.TRANSPARENT)
            }
            .onRefresh {
                startMessageListRequest()
            }
            .autoRefresh()
    }

    private fun filePreview(noticePos: Int, filePos: Int, item: FileBean) {
        // A second tap within 1000 ms of the last one is ignored.
        if (!ToolUtils.isFastDoubleClick(1000)) {
            if (item.convertState == 1) {
                NoticeHelper.noticeFilePreview(item, this)
            } else {
                // Not converted yet: fetch the file's current state before previewing
                lifecycleScope.launchWithCatch({
                    val fileList = MkHttp.get(MessageWebPath.getResourceFileListByIds())
                        .add("ids", item.id)
                        .asResponseList<FileBean>().await()
                    // The tapped file is replaced with the first returned entry and its notice row
                    // is redrawn, so the row shows the latest state even when the preview doesn't
                    // open.
                    adapter.data[noticePos].files[filePos] = fileList[0]
                    adapter.notifyItemChanged(noticePos)
                    // Only state 1 opens the preview. States -2, -1 and 0 each show a status
                    // toast, and any other value does nothing.
                    when (fileList[0].convertState) {
                        -2 -> {
                            ToastUtil.showToast("文件转换失败")
                        }
                        -1 -> {
                            ToastUtil.showToast("文件转换中")
                        }
                        0 -> {
                            ToastUtil.showToast("文件待转换")
                        }
                        1 -> {
                            NoticeHelper.noticeFilePreview(fileList[0], this@NoticeActivity)
                        }
                    }
                }, {
                    // On failure the adapter data is left unchanged and the error is only logged
                    // and toasted.
                    LogUtils.eTag("filePreview", "getResourceFileListByIds error:${it.toJson()}")
                    ToastUtil.showToast(it)
                })
            }
        }
    }

    private fun saveNoticeReadRecord(notificationBean: NotificationBean, poistion: Int) {
        // Each tap sends its own read-record request, even while an earlier one is still running,
        // so every tapped notice is marked read on the server and in the list.
        mSaveNoticeDisposable = MkHttp.postForm(MessageWebPath.setReadNotice())
            .add(
                "noticeIds",
                notificationBean.noticeId
            )
            .add("stuId", UserInfoHelper.getUserId())
            .asResponse<Any>()
            .life(this)
            .subscribe({
                // The flag is set only after the server accepts the record. The position is the
                // one captured at the tap.
                notificationBean.isRead = true
                adapter.notifyItemChanged(poistion)
            }, {
                ToastUtil.showToast(it)
            })

    }

    /**
     * A null argument leaves that filter as it is. For example, classifyRequest(readState = 1)
     * keeps subjectId and sets readState to "1" before reloading.
     */
    private fun classifyRequest(subject: String? = null, readState: Int? = null) {
        if (subject != null) {
            this.subjectId = subject
        }
        if (readState != null) {
            this.readState = readState.toString()
        }
        binding.refreshView.autoRefresh()
    }

    fun startMessageListRequest() {
        // A refresh that fires while a load is still running cancels that load first.
        mListJob?.cancel()
        mListJob = lifecycleScope.launchWithCatch({
            // The page and limit come from the refresh view, which owns the paging state.
            val list = MkHttp.get(MessageWebPath.getNotificationList())
                .add("page", binding.refreshView.page.toString())
                .add("limit", binding.refreshView.limit.toString())
                .add("userId", UserInfoHelper.getUserId())
                .add("category", "notice")
                .add("subjectId", subjectId)
                .add("readState", readState)
                .asResponsePageList<NotificationRowsBean>()
                .map { page ->
                    page.rows.map {
                        NotificationBean.convert(it)
                    }
                }.await().toMutableList()
            // The second request runs only when the page's notices carry file ids, and it asks for
            // all of them at once.
            val noticeFileIds = NoticeHelper.getNoticesFileIds(list)
            if (noticeFileIds.isNotEmpty()) {
                val fileResponse = MkHttp.get(MessageWebPath.getResourceFileListByIds())
                    .add("ids", noticeFileIds)
                    .asResponseList<FileBean>().await()
                // The file details are attached to the list before it reaches the refresh view, so
                // rows bind with their file data already in place.
                NoticeHelper.matchNoticesFile(list, fileResponse)

            }
            binding.refreshView.onSuccess(list)
        }, {
            // Any failure from either request ends here, and it is logged and passed to the
            // refresh view's error state.
            LogUtils.eTag("startMessageListRequest", "error:${it.toJson()}")
            binding.refreshView.onError(it)
        })
    }
}
