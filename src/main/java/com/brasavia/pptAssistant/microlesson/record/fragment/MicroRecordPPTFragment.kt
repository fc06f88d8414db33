/*
 * Shows the current user's remote resource list page by page and, when a row is tapped, returns
 * that row's page images to the fragment that opened it. initView builds the adapter and wires the
 * RefreshRecyclerView, whose refresh callback calls getResourceList. getResourceList reads page
 * and limit from that view, maps each returned row to a ResourceModel and passes the list back to
 * onSuccess or onError. mDisposable is shared between calls so that only one list request runs at
 * a time.
 */
package com.brasavia.pptAssistant.microlesson.record.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.view.recyclerview.RefreshRecyclerView
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.microlesson.record.adapter.MicroRecordPPTAdapter
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import com.brasavia.pptAssistant.resourcelib.response.ResourceResponse
import com.brasavia.classroom.common.view.recyclerview.SpacesItemDecoration
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Bundle key under which the tapped item's image paths are handed back through setFragmentResult.
 */
const val IMAGE_LIST = "KEY_IMAGE_LIST"

class MicroRecordPPTFragment : BaseFragment(R.layout.fragment_micro_record_ppt),
    View.OnClickListener {
    private var mRefreshView: RefreshRecyclerView? = null
    private lateinit var mAdapter: MicroRecordPPTAdapter
    /**
     * The current list request; getResourceList checks it so that a refresh while a request is
     * running is ignored.
     */
    private var mDisposable: Disposable? = null

    private fun bindView() {
        mRefreshView = findViewById(R.id.mRefreshView)
    }

    override fun initView() {
        bindView()
        findViewById<View>(R.id.iv_back)?.setOnClickListener(this)
        mAdapter = MicroRecordPPTAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                if (item == null) {
                    return@setOnItemClickListener
                }
                // Only items with converted page images can be returned; any other item shows a
                // toast and this fragment stays open.
                if (!item.imgUrls.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        IMAGE_LIST,
                        ArrayList<String>().apply {
                            // Each image's path is copied in order, giving the caller one string
                            // per page.
                            item.imgUrls?.forEach {
                                add(it.path)
                            }
                        }
                    )
                    setFragmentResult(Activity.RESULT_OK, bundle)
                    pop()
                } else {
                    ToastUtil.showToast("文件转换失败，暂不可用")
                }
            }
        }
        // Uses the view found by bindView, so bindView must run first; the !! throws if the layout
        // has no such view.
        mRefreshView!!.setAdapter(mAdapter)
            .setEmptyView("暂无资源")
            .addItemDecoration(SpacesItemDecoration(dpOf(R.dimen.dp_12)))
            .onRefresh { getResourceList() }
            .autoRefresh()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            pop()
        }
    }

    private fun getResourceList() {
        if (mDisposable.isRunning()) {
            return
        }
        // Paging comes from the refresh view's page and limit, so the view decides whether this
        // loads the first page or a later one.
        mDisposable = MkHttp.get(WebPath.getResourceList())
            .add("suffix", "ppt,word,image,pdf,excel,txt")
            .add("page", mRefreshView!!.page.toString())
            .add("limit", mRefreshView!!.limit.toString())
            .add("userId", UserHelper.getUserId())
            .asResponsePageList(ResourceResponse.DataBean.RowsBean::class.java)
            .flatMap { response ->
                val models = response.rows.map {
                    val model = ResourceModel()
                    model.createTime = TimeUtils.string2Millis(it.createTime)
                    // For example, title "Lesson" with fileExt "pptx" gives "Lesson.pptx".
                    model.title = "${it.title}.${it.fileExt}"
                    model.remoteUrl = it.fileUrl
                    model.size = it.fileSize.toLong()
                    model.setDocType(it.fileUrl)
                    // These are the paths the click handler returns; an empty result makes the row
                    // unusable there.
                    model.imgUrls = ResourceOpenHelper.loadImage(it.createLoadImageModel())
                    return@map model
                }
                // The mapped list is re-emitted unchanged, so this flatMap only converts the
                // element type.
                Observable.just(models)
            }
            .lifeOnMain(this)
            .subscribe({
                mRefreshView!!.onSuccess(it)
            }, {
                mRefreshView!!.onError(it)
            })
    }
}
