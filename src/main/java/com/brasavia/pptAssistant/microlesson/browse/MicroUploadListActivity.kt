/*
 * Lists lessons from the DAO's uploading query, with counts of uploading and failed ones above.
 * `initView` binds the views, builds an adapter whose retry button restarts an item's upload
 * through `MicroUploadService`, then observes the query. Each emission recounts states, rewrites
 * both count labels and diffs the new list into the adapter. `bindView` must run first, since
 * every later step dereferences the view fields with `!!`.
 */
package com.brasavia.pptAssistant.microlesson.browse

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasavia.common.utils.DbUtils
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.common.view.CommonHeaderView
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.microlesson.browse.adapter.MicroUploadAdapter
import com.brasavia.pptAssistant.microlesson.browse.adapter.diff.DiffLessonCallBack
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.utils.SpanUtils

class MicroUploadListActivity : BaseActivity(R.layout.activity_micro_upload_list) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MicroUploadListActivity::class.java))
        }
    }

    private var rl_title: CommonHeaderView? = null
    private var mRecyclerView: RecyclerView? = null
    private var tv_upload_count: TextView? = null
    private var tv_fail_count: TextView? = null
    private var mAdapter: MicroUploadAdapter? = null

    override fun initView() {
        bindView()
        rl_title!!.findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        mAdapter = MicroUploadAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position) ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.stv_retry -> MicroUploadService.startUpload(
                        this@MicroUploadListActivity,
                        item
                    )
                }
            }
            emptyView = CommonEmptyView(this@MicroUploadListActivity, "暂无微课上传")
        }

        mRecyclerView!!.adapter = mAdapter
        // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
        DbUtils.db.homeWorkLessonDao().observeUploading().observe(this, {
            // Only the exact state "upload" counts as uploading.
            val uploadCount = it.count { lesson ->
                lesson.uploadState == "upload"
            }
            // Every other row counts as failed, whatever its state. For example, five rows with
            // three "upload" show 3 uploading and 2 failed.
            val failCount = it.size - uploadCount
            SpanUtils.with(tv_upload_count!!)
                .append("正在上传：")
                .append(uploadCount.toString()).setForegroundColor(colorOf("#02CAB0"))
                .setFontSize(dpOf(R.dimen.sp_16)).create()
            SpanUtils.with(tv_fail_count!!)
                .append("上传失败：")
                .append(failCount.toString()).setForegroundColor(colorOf("#E52B2B"))
                .setFontSize(dpOf(R.dimen.sp_16)).create()

            // The adapter gets the whole fresh list on every emission, wrapped for a diff against
            // what it shows.
            mAdapter?.setNewDiffData(DiffLessonCallBack(it))
        })
    }

    private fun bindView() {
        rl_title = findViewById(R.id.rl_title)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        tv_upload_count = findViewById(R.id.tv_upload_count)
        tv_fail_count = findViewById(R.id.tv_fail_count)
    }
}
