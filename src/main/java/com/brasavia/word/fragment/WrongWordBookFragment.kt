/*
 * Shows a paged, sortable and searchable list of either wrong words or collected words, depending
 * on a flag read from an activity-scoped view model. `initView` wires the header, sort buttons,
 * search bar and adapter. Every reload path (first lazy load, pull-to-refresh, search, sort
 * change, external refresh events) calls `getDataList(true)`, which resets to page 1 and replaces
 * the data. Load-more calls `getDataList(false)` to append instead. Rows can expand to play audio
 * or, in edit mode, be selected (up to 50) to delete or start learning. `selectCount`,
 * `isAllSelect`, `cloudPage` and `wordKey` are shared state that these paths must keep consistent.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.word.R
import com.brasavia.word.adapter.WrongWordBookAdapter
import com.brasavia.word.api.WebApi
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentWrongWordBookBinding
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.helper.WrongBookVM
import com.brasavia.word.model.WrongWordBookModel
import com.brasavia.word.pop.WordDeleteDialog
import com.brasavia.word.pop.WrongBookDialog
import com.brasavia.word.view.WordSearchView
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

class WrongWordBookFragment :
    BaseFragment(R.layout.fragment_wrong_word_book), View.OnClickListener,
    WordSearchView.ISearchListener, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        fun newInstance(): WrongWordBookFragment {
            val args = Bundle()
            val fragment = WrongWordBookFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * View binding for the fragment layout, resolved through the delegate on each access.
     */
    private val binding by FragmentViewBinding(FragmentWrongWordBookBinding::class.java, this)

    /**
     * Holds `sortTime` and `sortLetter` as the strings "0", "1" or "2"; a value of "0" means that
     * sort is not the active one.
     */
    private val wrongBookVM: WrongBookVM by viewModels()
    /**
     * Shared with the host activity; it supplies `isCollection`, which picks the endpoint, titles
     * and empty texts.
     */
    private val wordInfoVM: WordInfoVM by activityViewModels()
    private lateinit var mAdapter: WrongWordBookAdapter
    /**
     * The in-flight list request; it is disposed before each new request and in `onDestroyView`,
     * so a late response cannot touch views or page state.
     */
    private var mDisposable: Disposable? = null
    private var isCollection: Boolean = false
    private var emptyView: CommonEmptyView? = null

    /**
     * Mirrors whether the select-all control is considered on; its icon is set separately through
     * `updateSelectView`.
     */
    private var isAllSelect: Boolean = false
    /**
     * Count of rows with `isSelect` set, kept by hand in step with the adapter data and capped at
     * 50.
     */
    private var selectCount: Int = 0

    /**
     * Search keyword sent as `keyWord`; empty means no filter, and it also chooses the empty-view
     * text.
     */
    private var wordKey = ""

    private val cloudLimit: Int = 10
    /**
     * Next page to request: reset to 1 on reload and incremented after each successful response.
     */
    private var cloudPage: Int = 1

    override fun initView() {
        isCollection = wordInfoVM.isCollection
        binding.run {
            mWordHeaderView.setListener(this@WrongWordBookFragment)
            tvEdit.setOnClickListener(this@WrongWordBookFragment)
            stvLearning.setOnClickListener(this@WrongWordBookFragment)
            clSelectAll.setOnClickListener(this@WrongWordBookFragment)
            tvDeleteWord.setOnClickListener(this@WrongWordBookFragment)
            tvSortTime.setOnClickListener(this@WrongWordBookFragment)
            tvLetterSort.setOnClickListener(this@WrongWordBookFragment)
            saLetterSort.setOnClickListener(this@WrongWordBookFragment)
            saSortTime.setOnClickListener(this@WrongWordBookFragment)
            stvLearnedWord.setOnClickListener(this@WrongWordBookFragment)
            stvNewLearning.setOnClickListener(this@WrongWordBookFragment)
            // The `!!` needs both sort LiveData values to already be set when the view is built.
            saSortTime.switchDown(wrongBookVM.sortTime.value!!)
            saLetterSort.switchDown(wrongBookVM.sortLetter.value!!)
            //search
            ivSearch.setOnClickListener(this@WrongWordBookFragment)
            svSearchBar.setSearchListener(this@WrongWordBookFragment)
        }
        binding.mSwipeRefreshLayout.setOnRefreshListener(this@WrongWordBookFragment)
        if (isCollection) {
            binding.mWordHeaderView.setTitle("我的收藏")
        } else {
            binding.mWordHeaderView.setTitle("错词本")
        }
        // The adapter mode is 2 for collected words and 1 for the wrong-word book.
        mAdapter = WrongWordBookAdapter(if (isCollection) 2 else 1).apply {
            setOnItemChildClickListener { adapter, view, position ->
                getItem(position)?.run {
                    when (view.id) {
                        R.id.cl_content -> { // expand
                            // Rows expand only outside edit and learning modes; audio plays only
                            // when a row is being opened, not when it is collapsed.
                            if (!mAdapter.isEditMode && !mAdapter.isLearning) {
                                if (!this.isExpand) {
                                    AudioPlayManager.release()
                                    radioPlay(this)
                                }
                                this.isExpand = this.isExpand.not()
                                mAdapter.notifyItemChanged(position)
                            }

                        }
                        R.id.iv_radio -> { // 播放
                            AudioPlayManager.release()
                            radioPlay(this)
                        }
                        R.id.cl_word -> { // 编辑模式选中
                            // The count is adjusted before the toggle so the 50 cap can be
                            // checked. For example, with 50 selected, tapping a 51st row gives 51,
                            // which is rolled back to 50 with a toast, and that row stays
                            // unselected.
                            selectCount = if (!this.isSelect) {
                                selectCount + 1
                            } else {
                                selectCount - 1
                            }
                            if (selectCount > 50) {
                                isAllSelect = true
                                updateSelectView(false)
                                selectCount -= 1
                                ToastUtil.showToast("每次最多支持选择50个哦！")
                            } else {
                                this.isSelect = this.isSelect.not()
                                mAdapter.notifyItemChanged(position)
                                // The select-all icon turns on only when the whole list fits under
                                // the cap and every row is selected. For example, with 30 rows,
                                // selecting the 30th gives `selectCount == 30`, so the icon is
                                // checked.
                                if (mAdapter.data.size <= 50 && selectCount == mAdapter.data.size) {
                                    isAllSelect = true
                                    updateSelectView(true)
                                } else {
                                    isAllSelect = false
                                    updateSelectView(false)
                                }
                            }
                            setDeleteWordView(selectCount)
                        }
                    }
                }
            }
            // Load-more appends the next page rather than resetting.
            setOnLoadMoreListener({ getDataList(false) }, binding.emRecyclerView)
            setOnItemDeleteListener(object : WrongWordBookAdapter.OnItemDeleteListener {
                override fun onItemDelete(wordId: String, pos: Int) {
                    deleteWord(wordId, pos)
                }
            })
            binding.emRecyclerView.adapter = this
        }
        binding.emRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Keeps both sort arrow icons in step with the view model whenever a sort value changes.
        wrongBookVM.run {
            sortLetter.observe(this@WrongWordBookFragment) {
                binding.saLetterSort.switchDown(it)
            }
            sortTime.observe(this@WrongWordBookFragment) {
                binding.saSortTime.switchDown(it)
            }
        }

        // On "deleteWord" or "refreshData" this clears selection and search, then reloads. The
        // empty value posted by `notifyRefresh("")` matches neither case, so it does not trigger
        // another reload here.
        WordInfoHelper.refreshLiveData.observe(viewLifecycleOwner) {
            if (it == "deleteWord" || it == "refreshData") { // refresh
                isAllSelect = false
                selectCount = 0
                updateSelectView(false)

                binding.svSearchBar.gone()
                binding.svSearchBar.edtInput.setText("")
                wordKey = ""
                WordInfoHelper.notifyRefresh("")
                onRefresh()
            }
        }
    }

    /**
     * Acts as a play/stop toggle: if audio is already playing it is released; otherwise the row
     * plays, but only when it has an audio URL.
     */
    private fun radioPlay(it: WrongWordBookModel) {
        mAdapter.stopAudioAnimator()
        if (AudioPlayManager.isPlaying()) {
            AudioPlayManager.release()
        } else {
            if (TextUtils.isEmpty(it.wordAudioUrl)) {
                ToastUtil.showToast("无法获取音频")
            } else {
                mAdapter.play(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayManager.release()
    }

    /**
     * Disposing before the view goes away stops a pending request from updating a destroyed
     * binding.
     */
    override fun onDestroyView() {
        mDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * The first load shows the refresh spinner; `doFinally` in `getDataList` turns it off again.
     */
    override fun lazyInit() {
        super.lazyInit()
        binding.mSwipeRefreshLayout.isRefreshing = true
        getDataList(true)
    }

    /**
     * When `isCancel` is true, normal mode is restored; otherwise selection mode is entered.
     * `isLearning` picks whether the action button starts learning or deletes. In normal mode the
     * collection list shows the learning button, while the wrong-word book shows the learned-words
     * area instead.
     */
    private fun switchEditMode(isCancel: Boolean, isLearning: Boolean) {
        if (isCancel) {//正常模式
            binding.mSwipeRefreshLayout.isEnabled = true
            binding.ivSearch.visibility = View.VISIBLE
            binding.tvEdit.text = "编辑"
            binding.groupFirst.visibility = View.VISIBLE
            binding.groupSecond.visibility = View.VISIBLE
            binding.clSelectAll.visibility = View.GONE
            if (isCollection) {
                binding.stvLearning.visibility = View.VISIBLE
                binding.clLearned.visibility = View.GONE
            } else {
                binding.stvLearning.visibility = View.GONE
                binding.clLearned.visibility = View.VISIBLE
            }
            binding.tvDeleteWord.visibility = View.GONE
            mAdapter.modifyEditMode(false, isLearning)
        } else { // 编辑模式
            // Pull-to-refresh is disabled while selecting, so a pull cannot reload the list under
            // the current selection.
            binding.mSwipeRefreshLayout.isEnabled = false
            binding.ivSearch.visibility = View.GONE
            binding.tvDeleteWord.text = if (isLearning) {
                "开始学习（$selectCount）"
            } else {
                "删除（$selectCount）"
            }
            // The action text is grey when nothing is selected and highlighted once at least one
            // row is.
            binding.tvDeleteWord.setTextColor(colorOf(if (selectCount == 0) {
                "#999999"
            } else {
                "#27ceb7"
            }))
            binding.tvDeleteWord.visibility = View.VISIBLE
            binding.tvEdit.text = if (isLearning) "取消" else "取消编辑"
            binding.groupFirst.visibility = View.GONE
            binding.groupSecond.visibility = View.GONE
            binding.clSelectAll.visibility = View.VISIBLE
            binding.stvLearning.visibility = View.GONE
            binding.clLearned.visibility = View.GONE
            mAdapter.modifyEditMode(true, isLearning)
        }
    }

    /**
     * When `isMore` is true this reloads from page 1 and replaces the list; when false it fetches
     * `cloudPage` and appends.
     */
    private fun getDataList(isMore: Boolean) {
        mDisposable?.dispose()
        // A blank view replaces the empty placeholder while loading, and `doFinally` restores the
        // real one.
        mAdapter.emptyView = View(requireContext())
        var type = 1
        var order = "asc"
        if (isMore) {
            this.mAdapter.setEnableLoadMore(false)
            this.cloudPage = 1
            // Only a keyword search clears the rows up front; a plain refresh keeps the old rows
            // visible until `setNewData` replaces them.
            if (wordKey.isNotEmpty()) {
                mAdapter.replaceData(ArrayList())
            }
        }
        // If `sortLetter` is "0`, time sort is used: type 1, ascending when `sortTime` is "1" and
        // descending otherwise. Any other letter value gives type 2, ascending for "1" and
        // descending otherwise. For example, `sortLetter` "2" sends type 2 with desc.
        if (wrongBookVM.sortLetter.value == "0") {
            type = 1
            if (wrongBookVM.sortTime.value == "1") {
                order = "asc"
            } else {
                order = "desc"
            }
        } else {
            type = 2
            if (wrongBookVM.sortLetter.value == "1") {
                order = "asc"
            } else {
                order = "desc"
            }
        }
        val http = MkHttp.get(if (isCollection) WordWebPath.getCollectWordList() else WordWebPath.getErrorWordList())
            .add("studentId", UserInfoHelper.getUserId())
            .add("page", cloudPage.toString())
            .add("limit", cloudLimit.toString())
            .add("sortType", type)
            .add("order", order)
            .add("keyWord", wordKey)
        // The `master` filter is sent only for the wrong-word list.
        if (isCollection.not()) {
            http.add("master", 0)
        }
        mDisposable = http.asResponsePageList(WrongWordBookModel::class.java)
            .compose(RxTransformer.switchSchedulers())
            .flatMap {
                // The page advances as soon as a response arrives and before the subscriber runs,
                // so the next load-more asks for the following page.
                cloudPage += 1
                Observable.just(it.rows)
            }.compose(RxTransformer.switchSchedulers())
            .doFinally {
                binding.mSwipeRefreshLayout.isRefreshing = false
                mAdapter.emptyView = getEmptyView()
                this.mAdapter.setEnableLoadMore(true)
            }.subscribe({
                // A page shorter than the limit ends paging. For example, 7 rows with a limit of
                // 10 calls `loadMoreEnd`; exactly 10 rows keeps load-more open.
                if (it.size < this.cloudLimit) {
                    mAdapter.loadMoreEnd(isMore)
                } else {
                    mAdapter.loadMoreComplete()
                }
                // On reload, the first row starts expanded, selection mode is left and the data is
                // replaced. On append, the new rows arrive unselected, so the select-all icon is
                // cleared.
                if (isMore) {
                    if (it.isNotEmpty()) {
                        it[0].isExpand = true
                    }
                    switchEditMode(true, false)
                    mAdapter.setNewData(it)
                } else {
                    mAdapter.addData(it)
                    isAllSelect = false
                    updateSelectView(false)
                }
            }, {
                this.mAdapter.loadMoreFail()
                it.show()
            })
    }

    /**
     * Holds the running delete, so only one delete runs at a time.
     */
    private var cancleJob: Job? = null

    /**
     * Unfavourites the word in the collection list, or marks it mastered in the wrong-word list.
     * The row at `pos` is removed only after the call succeeds; failures are shown instead.
     */
    private fun deleteWord(wordId: String, pos: Int) {
        if (cancleJob.isRunning()) return
        cancleJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            if (isCollection) {
                WebApi.cancelCollectWord(wordId)
            } else {
                WebApi.setWordMasterState(wordId)
            }
            mAdapter.remove(pos)
            //删除词
        }, {
            it.show()
        }) {

        }
    }


    /**
     * Created once and reused; its text is refreshed on every call so it follows the current
     * search and list type.
     */
    private fun getEmptyView(): CommonEmptyView {
        if (emptyView == null) {
            emptyView = CommonEmptyView(requireContext())
        }
        emptyView?.run {
            if (wordKey.isNotEmpty()) {
                setTextAndImage("未搜索到相关单词", R.mipmap.icon_no_data)
            } else {
                setTextAndImage(if (isCollection) {
                    "暂无收藏"
                } else {
                    "暂无错词"
                }, R.mipmap.icon_no_data)
            }
        }
        return emptyView!!
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Passing the current edit state as `isCancel` toggles the mode. After leaving edit
            // mode, every row's selection and the counters are cleared.
            R.id.tv_edit -> { //编辑
                hideSoftInput()
                switchEditMode(mAdapter.isEditMode, false)
                if (!mAdapter.isEditMode) {
                    mAdapter.data.forEach {
                        it.isSelect = false
                    }
                    isAllSelect = false
                    selectCount = 0
                    updateSelectView(false)
                }
            }
            R.id.iv_back -> {
                _mActivity.onBackPressedSupport()
            }
            // Cycles the time order: "2" goes to "1", "1" goes to "2", and anything else (such as
            // "0") goes to "2". The letter sort is forced to "0` so `getDataList` takes the time
            // branch, then the list reloads.
            R.id.tv_sort_time, R.id.sa_sort_time -> { //时间排序
                if (wrongBookVM.sortTime.value == "2") {
                    wrongBookVM.sortTime.value = "1"
                } else if (wrongBookVM.sortTime.value == "1") {
                    wrongBookVM.sortTime.value = "2"
                } else {
                    wrongBookVM.sortTime.value = "2"
                }

                if (wrongBookVM.sortLetter.value != "0") {
                    wrongBookVM.sortLetter.value = "0"
                }

                onRefresh()
            }
            // Cycles the letter order the same way, with "0" moving to "1". Setting time to "0"
            // only resets its arrow, because a non-zero letter value already decides the branch in
            // `getDataList`.
            R.id.tv_letter_sort, R.id.sa_letter_sort -> { //字母排序
                if (wrongBookVM.sortLetter.value == "2") {
                    wrongBookVM.sortLetter.value = "1"
                } else if (wrongBookVM.sortLetter.value == "1") {
                    wrongBookVM.sortLetter.value = "2"
                } else {
                    wrongBookVM.sortLetter.value = "1"
                }

                if (wrongBookVM.sortTime.value != "0") {
                    wrongBookVM.sortTime.value = "0"
                }

                onRefresh()
            }
            // Collects the ids of selected rows. In learning mode these open the learning dialog;
            // otherwise they go to the delete dialog, which is given the adapter.
            R.id.tv_delete_word -> {//删除词语
                val selectIds = ArrayList<String>()
                mAdapter.data.forEach {
                    if (it.isSelect) {
                        selectIds.add(it.wordId)
                    }
                }
                if (selectIds.isEmpty()) {
                    ToastUtil.showToast("请先选择哦！")
                    return
                }

                if (mAdapter.isLearning) {
                    WrongBookDialog(requireContext(), _mActivity, isCollection, selectIds).showBookDialog()
                } else {
                    WordDeleteDialog(requireContext(), mAdapter, selectIds, isCollection).showDeleteDialog()
                }
            }
            // Both learning buttons enter selection mode with the action button set to start
            // learning.
            R.id.stv_learning -> { //开始学习
                hideSoftInput()
                switchEditMode(false, true)
            }
            R.id.stv_new_learning -> {
                hideSoftInput()
                switchEditMode(false, true)
            }
            R.id.iv_search -> {
                binding.svSearchBar.visible()
                showSoftInput(binding.svSearchBar.edtInput)
            }
            // With more than 50 rows, select-all picks the first 50 unless 50 are already
            // selected, in which case it only shows the limit toast. With 50 rows or fewer it
            // toggles everything. For example, with 80 rows and 10 selected, rows 0 to 49 become
            // selected, rows beyond index 49 are cleared, and the count becomes 50.
            R.id.cl_select_all -> { // 全选
                if (mAdapter.data.size == 0) return
                if (mAdapter.data.size > 50) {
                    if (selectCount + 1 > 50) {
                        updateSelectView(false)
                        ToastUtil.showToast("每次最多支持选择50个哦！")
                        return
                    } else {
                        isAllSelect = true
                        updateSelectView(false)
                        ToastUtil.showToast("每次最多支持选择50个哦！")
                        selectCount = 50
                    }
                } else {
                    isAllSelect = !isAllSelect
                    updateSelectView(isAllSelect)
                    selectCount = if (isAllSelect) {
                        mAdapter.data.size
                    } else {
                        0
                    }
                }
                // Selection is rebuilt by position, so only the first 50 rows can be selected here
                // whatever was picked before.
                mAdapter.data.forEachIndexed { index, wrongWordBookModel ->
                    if (isAllSelect) {
                        wrongWordBookModel.isSelect = index < 50
                    } else {
                        wrongWordBookModel.isSelect = false
                    }
                }
                setDeleteWordView(selectCount)
                mAdapter.notifyDataSetChanged()
            }
            R.id.stv_learned_word -> { // 查看已掌握单词
                _mActivity.start(LearnedWordFragment.newInstance())
            }
        }
    }

    /**
     * The label shows the passed count and the current action, while the colour reads the field
     * `selectCount`.
     */
    private fun setDeleteWordView(selectCount: Int) {
        binding.tvDeleteWord.text = if (mAdapter.isLearning) {
            "开始学习（$selectCount）"
        } else {
            "删除（$selectCount）"
        }
        binding.tvDeleteWord.setTextColor(colorOf(if (this.selectCount == 0) {
            "#999999"
        } else {
            "#27ceb7"
        }))
    }

    private fun updateSelectView(select: Boolean) {
        if (select) {
            binding.ivSelectAll.setImageResource(R.drawable.choose_ed)
        } else {
            binding.ivSelectAll.setImageResource(R.drawable.choose)
        }
    }

    override fun onSearch(search: String) {
        notifyKeyChange(search)
        hideSoftInput()
    }

    /**
     * Clears the keyword, which reloads the unfiltered list, then hides and empties the search
     * bar.
     */
    override fun onCancel() {
        notifyKeyChange()
        binding.svSearchBar.gone()
        binding.svSearchBar.edtInput.setText("")
        hideSoftInput()
    }

    /**
     * The default empty key clears any search before reloading from page 1.
     */
    private fun notifyKeyChange(key: String = "") {
        wordKey = key
        onRefresh()
    }

    /**
     * Every refresh, including a swipe, is a full reload from page 1.
     */
    override fun onRefresh() {
        getDataList(true)
    }

}
