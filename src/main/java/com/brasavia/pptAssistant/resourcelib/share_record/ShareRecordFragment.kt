/*
 * Shows a paged list of the user's share records, with a preview or delete menu for each row and
 * an entry to a unified report screen. newInstance stores the activity type and the unified flag
 * as arguments, and initView reads them back and builds the adapter. lazyInit then sets up the
 * refresh view, whose refresh callback loads pages through requestList and, while refreshing, may
 * show or hide the unified entry. A successful delete or a RefreshShareEvent posted on EventBus
 * calls autoRefresh, which runs that same load path again. The EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.brasavia.pptAssistant.resourcelib.share_record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.ToolUtils
import com.brasavia.common.view.BottomSelectDialog
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.databinding.FragmentShareRecordBinding
import com.brasavia.pptAssistant.resourcelib.open_file.DocType
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import com.brasavia.pptAssistant.resourcelib.share_record.bean.ShareBean
import com.brasavia.classroom.common.view.recyclerview.SpacesItemDecoration
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.PageList
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.rxjava.rxlife.lifeOnMain
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.toAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

//分享列表
class ShareRecordFragment : BaseFragment(R.layout.fragment_share_record),
    View.OnClickListener {
    /**
     * Assigned in initView and handed to the refresh view in initRefreshView, so initView has to
     * run first.
     */
    private lateinit var mAdapter: ShareRecordAdapter
    /**
     * Only "FROM_MICRO" sends type "2" and skips building image lists; any other value, null
     * included, sends type "1".
     */
    private var activityType: String? = null
    /**
     * When true, the list is queried with lessonLeaderShare "1", deletes send share_batch_id, and
     * checkUnifiedStatus returns at once.
     */
    private var isUnified = false
    /**
     * Holds the running page load so that requestList can refuse to start a second one.
     */
    private var mListJob: Job? = null
    private val binding by FragmentViewBinding(FragmentShareRecordBinding::class.java, this)
    companion object {
        fun newInstance(activityType: String?, isUnified: Boolean): ShareRecordFragment = ShareRecordFragment()
            .apply {
                // These keys must match the ones read in initView; without arguments, activityType
                // stays null and isUnified stays false.
                arguments = Bundle().apply {
                    putString("activityType", activityType)
                    putBoolean("KEY_IS_UNIFIED", isUnified)
                }
            }
    }

    override fun initView() {
        arguments?.let {
            activityType = it.getString("activityType")
            isUnified = it.getBoolean("KEY_IS_UNIFIED")
        }
        binding.rlUnifiedReport.setOnClickListener(this)
        mAdapter = ShareRecordAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if(ToolUtils.isFastDoubleClick()){
                    return@setOnItemClickListener
                }
                getItem(position)?.run {

                }
            }
            // A click on any child view of a row opens the preview or delete menu for that
            // position.
            setOnItemChildClickListener { _, _, position ->
                showBottomDialog(position)
            }
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        initRefreshView()
    }


    private fun initRefreshView() {
        binding.mRefreshView
            .setLayoutManager(LinearLayoutManager(requireContext()))
            .setAdapter(mAdapter)
            .setEmptyView("暂无分享动态")
            .addItemDecoration(SpacesItemDecoration(dpOf(R.dimen.dp_12)))
            .onRefresh {
                // The unified entry is checked only while the view reports a refresh, so other
                // calls of this callback only load the page.
                if (binding.mRefreshView.isRefreshing) {
                    checkUnifiedStatus()
                }
                requestList()
            }
            .autoRefresh()
    }

    private fun checkUnifiedStatus() {
        if (isUnified) return
        val isMicro = activityType == "FROM_MICRO"
        // Asks for a single row of leader shares. A total_rows of 3 shows the entry, 0 hides it,
        // and a failed request hides it too.
        MkHttp.get(WebPath.getShareList())
            .add("page", "1")
            .add("limit", "1")
            .add("lessonLeaderShare", "1")
            .add("userId", UserHelper.getUserId())
            .add("type", if (isMicro) "2" else "1")
            .asResponsePageList(ShareBean::class.java)
            .lifeOnMain(this)
            .subscribe(
                {
                    binding.rlUnifiedReport.visibility = if (it.total_rows > 0) View.VISIBLE else View.GONE
                },
                { binding.rlUnifiedReport.gone() }
            )
    }

    private fun showBottomDialog(position: Int) {
        mAdapter.getItem(position)?.let { rowsBean ->
            val dialogList = ArrayList<BottomSelectDialog.DialogItemBean>()
            dialogList.add(BottomSelectDialog.DialogItemBean(R.string.share_preview))
            dialogList.add(BottomSelectDialog.DialogItemBean(R.string.share_delete))
            // The clicked item's label is compared with the string resources to choose the action.
            BottomSelectDialog(requireContext(),
                BottomSelectDialog.IOnItemClickListener { _, name ->
                    if (name == getString(R.string.share_delete)) {//删除分享
                        showDeleteDialog(rowsBean)
                    } else if (name == getString(R.string.share_preview)) {
                        // imgUrls is filled by loadImage in requestList; when it is empty, the
                        // rewritten file_url is opened as a document.
                        if (rowsBean.imgUrls.isNotEmpty()) {
                            ResourceOpenHelper.openOnlineImg(requireContext(), rowsBean.title, rowsBean.imgUrls)
                        } else {
                            ResourceOpenHelper.open(requireContext(), rowsBean.file_url, rowsBean.title, false)
                        }
                    }
                }, dialogList)
                .apply {
                    if (isShowing) {
                        dismiss()
                    }
                    show()
                }
        }
    }

    /**
     * Picks one of three cases. With no result_url or img_count <= 0, an image file gives one
     * entry from file_url and any other file gives an empty list. An image file with results uses
     * img_url. Any other file gives img_count pages built from result_url.
     */
    fun loadImage(shareBean: ShareBean): List<MultiplexImage> {
        val tempList = mutableListOf<MultiplexImage>()
        if (TextUtils.isEmpty(shareBean.result_url) || 0 >= shareBean.img_count) {//原图片
            if (DocType.image == ResourceOpenHelper.getDocType(shareBean.file_url)) {//图片格式
                MultiplexImage(WebPath.addAliYunUrlIfNeed(shareBean.file_url)).run {
                    tempList.add(this)
                }
            }
        } else if (DocType.image == ResourceOpenHelper.getDocType(shareBean.file_url)) {//图片格式
            MultiplexImage(WebPath.addAliYunUrlIfNeed(shareBean.img_url)).run {
                tempList.add(this)
            }
        } else {
            // The range is inclusive. img_count 3 with result_url "r" gives "r/0.0.1.png",
            // "r/0.0.2.png" and "r/0.0.3.png", each after addAliYunUrlIfNeed is applied to "r".
            for (x in 1..shareBean.img_count) {
                MultiplexImage("${WebPath.addAliYunUrlIfNeed(shareBean.result_url)}/0.0.$x.png").run {
                    tempList.add(this)
                }
            }
        }
        return tempList
    }

    /**
     * 删除分享对话框
     */
    private fun showDeleteDialog(model: ShareBean) {
        dialog(message = "删除后，学生端将同步删除，\n确定删除吗？") {
            MkHttp.get(WebPath.getDeleteShare())
                .add("id", if (isUnified) model.share_batch_id else model.share_id)
                .add("lessonLeaderShare", if (isUnified) "1" else "-1")
                .asResponse(Any::class.java)
                .compose(RxTransformer.switchSchedulers())
                .lifeOnMain(viewLifecycleOwner)
                .subscribe(
                    {
                        ToastUtil.showToast("删除分享成功")
                        // The list reloads from the refresh view's start so the deleted row goes
                        // away.
                        binding.mRefreshView.autoRefresh()
                    },
                    {
                        ToastUtil.showToast("删除分享失败，请检查网络后重试")
                    }
                )
                .isDisposed
        }
    }


    /**
     * The opt-in is needed for typeOf(...).javaType, which is used in the parser below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun requestList() {
        // isRunning is called on a nullable Job, so the first call, with mListJob still null, goes
        // ahead.
        if (mListJob.isRunning()) return
        val isMicro = activityType == "FROM_MICRO"
        mListJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            val http = MkHttp.get(WebPath.getShareList())
                .add("page", binding.mRefreshView.page)
                .add("limit", binding.mRefreshView.limit)
                .add("lessonLeaderShare", if (isUnified) "1" else "-1")
                .add("userId", UserHelper.getUserId())
                .add("type", if (isMicro) "2" else "1")
            // The parser is built from the full generic type so that the rows are parsed as
            // ShareBean and not as raw maps.
            val parser = BaseRxHttp.wrapResponseParser<PageList<ShareBean>>(typeOf<PageList<ShareBean>>().javaType)
            // 依次尝试无请求体、表单、JSON 三种请求参数
            val await = http.noBodyParam?.toAwait(parser)?.trans()
                ?: http.formParam?.toAwait(parser)?.trans()
                ?: http.jsonParam?.toAwait(parser)?.trans()
                ?: throw IllegalStateException("请先使用get或postForm")
            await.await().rows.also {
                    // Each bean is changed in place before the rows reach onSuccess.
                    for (bean in it) {
                        if (!isMicro) {
                            // loadImage runs before file_url is rewritten below, so it works from
                            // the raw URL.
                            bean.imgUrls = loadImage(bean).toMutableList()//非微课时处理图片列表
                        }
                        // The title gets a dot and the extension that FileUtils takes from
                        // file_url appended to it.
                        bean.title = "${bean.title}.${FileUtils.getFileExtension(bean.file_url)}"
                        // gmt_create is turned into a string in "yyyy-MM-dd" form for display.
                        bean.shareDate = TimeUtils.string2String(bean.gmt_create, "yyyy-MM-dd")
                        bean.file_url = WebPath.addAliYunUrlIfNeed(bean.file_url)
                    }
                }.run {
                    binding.mRefreshView.onSuccess(this)
                }
        }, {
            // Load failures, including the missing-param exception, are passed to the refresh
            // view.
            binding.mRefreshView.onError(it)
        }) {}

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration pairs with the unregister in onDestroy, so events arrive during the
        // whole fragment lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun subscribeRefresh(event: RefreshShareEvent) {
        binding.mRefreshView.autoRefresh()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rl_unified_report) {
            // Opens the unified screen with the same activityType this fragment was created with.
            UnifiedShareActivity.start(requireContext(), activityType)
        }
    }
}
