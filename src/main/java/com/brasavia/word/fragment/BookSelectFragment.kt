/*
 * Shows a three-column grid of textbooks filtered by grade and publisher, and saves the tapped
 * book to the server before returning to the previous screen. initView wires the views, sets the
 * default filter and starts loading the grade and publisher lists. When that load finishes, it
 * builds the publisher options for all grades and starts the first book load, which lazyInit may
 * also request. The grade and publisher popups edit the shared mFilter and then reload the books,
 * and a grade change also resets the publisher to the all-publishers entry. A successful save
 * hands the book to the activity-scoped WordInfoVM.
 */
package com.brasavia.word.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.pop.PopBean
import com.brasavia.word.R
import com.brasavia.word.adapter.BookSelectAdapter
import com.brasavia.word.api.WebApi
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentBookSelectBinding
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.BookFileter
import com.brasavia.word.model.BookInfoModel
import com.brasavia.word.model.CommonModel
import com.brasavia.word.model.PublishModel
import com.brasavia.word.view.tagSelectPopup.TagSelectPopupView
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import razerdp.basepopup.BasePopupWindow

class BookSelectFragment : BaseFragment(R.layout.fragment_book_select),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance(): BookSelectFragment {
            return BookSelectFragment()
        }
    }

    private val binding by FragmentViewBinding(FragmentBookSelectBinding::class.java, this)
    private lateinit var mAdapter: BookSelectAdapter
    private var mBookJob: Job? = null
    private var mPublishJob: Job? = null
    /**
     * Grade options for the grade popup, filled by getPublishInfo with a leading all-grades entry
     * whose code is empty.
     */
    private val mGradeNameList = mutableListOf<CommonModel>()
    /**
     * Publisher options for the press popup, rebuilt by getPublishList; index 0 is the
     * all-publishers entry added there.
     */
    private val mPublishNameList = mutableListOf<CommonModel>()

    private var mGradePop: TagSelectPopupView? = null
    private var mPressPop: TagSelectPopupView? = null
    /**
     * Full grade and publisher response, kept so getPublishList can refilter publishers locally
     * without another request.
     */
    private var mPublishInfo: PublishModel = PublishModel()
    /**
     * Shared query state written by both popups and read by getBookInfo and getPublishList; in
     * getPublishList an empty clazzLevel matches every grade.
     */
    private val mFilter = BookFileter()
    private var mPublishList: MutableList<PublishModel.AllPublishListBean> = mutableListOf()
    /**
     * Index of the last picked publisher, set to -1 after a grade change.
     */
    private var currentPosition = 0
    private val wordInfoVM by activityViewModels<WordInfoVM>()

    /**
     * Disposes a pending save so its callbacks no longer fire after teardown, and restores the
     * header bar color that initView switched to white.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSaveDisposable?.dispose()
        WordInfoHelper.initBarColor(colorOf(R.color.header_color))
    }

    override fun initView() {
        WordInfoHelper.initBarColor(Color.WHITE)
        binding.mHeaderView.setListener(this)
        binding.llGrade.setOnClickListener(this)
        binding.llPress.setOnClickListener(this)
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)
        // Defaults are no publisher, no grade and subject code 03, matching the all-entries that
        // head both option lists.
        mFilter.run {
            publisherId = ""
            clazzLevel = ""
            subjectId = "03"
        }
        mAdapter = BookSelectAdapter().apply {
            setOnItemClickListener { _, _, i ->
                getItem(i)?.let {
                    saveCommonCatch(it)
                }
            }
        }
        binding.mRefreshView.adapter = mAdapter
        binding.mRefreshView.layoutManager = GridLayoutManager(context, 3)
        // The first book load is started from inside getPublishInfo once the grade and publisher
        // data has arrived.
        getPublishInfo()
    }

    override fun lazyInit() {
        super.lazyInit()
        // If the load started by getPublishInfo is still running, getBookInfo returns early, so
        // the two starts do not overlap.
        getBookInfo()
    }

    override fun onClick(v0: View) {
        when (v0.id) {
            R.id.iv_back -> {
                _mActivity.onBackPressedSupport()
            }
            R.id.ll_grade -> {
                // Both lists stay empty until getPublishInfo succeeds, so taps before then, or
                // after a failed load, do nothing.
                if (mGradeNameList.isEmpty()) {
                    return
                }
                // The grade popup is built once and then reused; the first tap builds it and
                // re-enters this branch through performClick.
                if (mGradePop != null) {
                    mGradePop?.showPopupWindow(binding.llGrade)
                    binding.llGrade.tagImgRotation = 180f
                } else {
                    initGradePop(true)
                }
            }
            R.id.ll_press -> {
                if (mPublishNameList.isEmpty()) {
                    return
                }
                // Unlike the grade popup, the publisher popup is rebuilt on every tap because its
                // options change with the grade.
                initPublishPop(true)
            }
        }
    }

    /**
     * 获取课本信息
     */
    private fun getBookInfo() {
        // Guards against concurrent loads; filter changes cancel mBookJob first so that their
        // request is not skipped here.
        if (mBookJob.isRunning()) return
        // Launched in the view lifecycle scope, so the request is cancelled together with the view
        // and never touches a destroyed binding.
        mBookJob = viewLifecycleOwner.lifecycleScope.launchWithCatch(
            block = {
                val bookInfo =
                    WebApi.getBookList(mFilter.clazzLevel, "03", mFilter.publisherId)
                val allData = mutableListOf<BookInfoModel.BookBean>()
                for (data in bookInfo.book_list) {
                    // The response groups books, and the groups are flattened in order into one
                    // list for the grid; for example, groups of 2 and 3 books give 5 cells.
                    allData.addAll(data.books)
                }
                mAdapter.replaceData(allData)
                if (allData.isNotEmpty()) {
                    binding.clEmpty.visibility = View.GONE
                } else {
                    binding.clEmpty.visibility = View.VISIBLE
                }
            },
            onError = {
                it.show()
            },
            onFinally = {

            }
        )
    }

    /**
     * 获取年级出版社信息
     */
    private fun getPublishInfo() {
        if (mPublishJob.isRunning()) return
        mPublishJob = viewLifecycleOwner.lifecycleScope.launchWithCatch(
            block = {
                val publishInfo = WebApi.getPublishList(UserInfoHelper.getPhase())
                mGradeNameList.clear()
                publishInfo.clazz_level_list.add(
                    0,
                    PublishModel.ClazzLevelListBean().apply {
                        // Inserted at index 0 with an empty code so that picking the first grade
                        // option clears the grade filter.
                        name = "全部年级"
                        clazz_level = ""
                    }
                )
                for (clazzLevel in publishInfo.clazz_level_list) {
                    val commonModel = CommonModel()
                    commonModel.name = clazzLevel.name
                    commonModel.code = clazzLevel.clazz_level
                    mGradeNameList.add(commonModel)
                }
                mPublishInfo = publishInfo
                getPublishList("")
                onRefresh()
            },
            onError = {
                it.show()
            },
            onFinally = {

            }
        )
    }


    // 过滤出版社
    private fun getFilterPublisher() {
        // Deduplicates mPublishList by publisher_id: the linked map keeps the position of each
        // id's first occurrence but the value of its last, so [A1, B, A2] becomes [A2, B].
        val map = linkedMapOf<String, PublishModel.AllPublishListBean>()
        mPublishList.forEach {
            map[it.publisher_id] = it
        }
        mPublishList.clear()
        for (entry in map) {
            mPublishList.add(entry.value)
        }
    }

    // 获取出版社 包括全部出版社
    private fun getPublishList(grade: String?) {
        mPublishNameList.clear()
        // With no grade chosen only the subject is matched; otherwise the publisher's clazzType
        // must also equal the chosen grade.
        val list = mPublishInfo.all_publisher_list.filter {
            if (mFilter.clazzLevel.isEmpty()) {
                it.subject == mFilter.subjectId
            } else {
                it.clazzType == mFilter.clazzLevel && it.subject == mFilter.subjectId
            }
        }
        mPublishList = list.toMutableList()
        getFilterPublisher()
        // 添加所有出版社
        mPublishList.add(0, PublishModel.AllPublishListBean().apply {
            // An empty id means picking this entry clears the publisher filter; grade stores the
            // label passed in, or empty when it is null.
            publisher_id = ""
            clazzType = mFilter.clazzLevel
            publisher_name = "全部出版社"
            subject = mFilter.subjectId
            this.grade = grade ?: ""
        })
        for (publishList in mPublishList) {
            val commonModel = CommonModel()
            commonModel.name = publishList.publisher_name
            commonModel.code = publishList.publisher_id
            mPublishNameList.add(commonModel)
        }
    }

    /**
     * 出版社弹窗
     */
    private fun initPublishPop(boolean: Boolean) {
        val list = mutableListOf<PopBean>()
        mPublishNameList.forEach {
            list.add(PopBean(it.name, it.code))
        }
        // Restores the previous popup's selection against the new list; a negative result, or no
        // earlier popup, falls back to the first entry.
        var position = mPressPop?.getSelectPosition(list) ?: 0
        if (position < 0) {
            mPressPop?.setSelectPosition(0)
            position = 0
        }
        val pop = TagSelectPopupView(this, list, position, false).apply {
            setmGradeSelectedListener { _, _, position ->
                currentPosition = position
                // Label, filter and reload follow the picked index, and the job is cancelled
                // before onRefresh so the running check in getBookInfo does not drop the new
                // request.
                binding.llPress.tagText = list[position].itemName
                mFilter.publisherId = list[position].itemValue as String
                dismiss()
                mBookJob?.cancel()
                onRefresh()
            }
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding.llPress.tagImgRotation = 0f
                }
            })
        }
        mPressPop = pop
        // The tag text reflects the restored position even when the popup is built without being
        // shown.
        binding.llPress.tagText = list[position].itemName
        if (boolean) {
            mPressPop?.showPopupWindow(binding.llPress)
        }
    }


    /**
     * 年级弹窗
     */
    private fun initGradePop(boolean: Boolean) {
        val list = mutableListOf<PopBean>()
        mGradeNameList.forEach {
            list.add(PopBean(it.name, it.code))
        }
        var position = mGradePop?.getSelectPosition(list) ?: 0
        val pop = TagSelectPopupView(this, list, position, false).apply {
            setmGradeSelectedListener { _, _, position ->
                binding.llGrade.tagText = list[position].itemName
                // Changing the grade resets the publisher to the all-publishers entry and the
                // subject to 03, then rebuilds the publisher options for the new grade before the
                // reload.
                mFilter.clazzLevel = list[position].itemValue as String
                mFilter.publisherId = ""
                mFilter.subjectId = "03"
                binding.llPress.tagText = "全部出版社"
                getPublishList(list[position].itemName)
                // Moves the existing publisher popup's selection back to the first row to match
                // the reset publisher filter.
                mPressPop?.setSelectPosition(0)
                dismiss()
                mBookJob?.cancel()
                currentPosition = -1
                onRefresh()
            }
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding.llGrade.tagImgRotation = 0f
                }
            })
        }
        mGradePop = pop
        binding.llGrade.tagText = list[position].itemName
        if (boolean) {
            // Routes back through onClick, which now finds mGradePop set and shows it with the
            // arrow rotated.
            binding.llGrade.performClick()
        }
    }

    private var mSaveDisposable: Disposable? = null

    //保存到云端
    private fun saveCommonCatch(saveBean: BookInfoModel.BookBean) {
        // Ignores taps while a save is still in flight.
        if (mSaveDisposable.isRunning()) return
        mSaveDisposable = MkHttp.get(WordWebPath.insertCommonCatch())
            .add("uId", UserInfoHelper.getUserId())
            .add("appType", "601")
            .add("catchList", saveBean.toJson())
            .asResponse(Any::class.java)
            .subscribe({
                // On success the chosen book is posted to the ViewModel shared across the
                // activity, and then this fragment is popped.
                wordInfoVM.saveBean.value = saveBean
                _mActivity.onBackPressedSupport()
            }, {
                it.show()
            })
    }

    override fun onRefresh() {
        getBookInfo()
        // The spinner is cleared at once rather than when the load finishes, because getBookInfo
        // runs asynchronously.
        binding.mSwipeRefreshLayout.isRefreshing = false
    }
}
