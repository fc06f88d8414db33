/*
 * Shows a list of marking records read from the pen's offline storage and uploads them. A tap or
 * lazyInit asks the pen agent for the offline transfer, and two LiveData observers turn the total
 * size and percent progress into a size label. Dots from penDataFlow are grouped into the
 * PenDataModel held in dataModel, split by student and by paper, and each finished model is added
 * to mAdapter. Records are uploaded one at a time or all together through penCorrectVM.correct,
 * and PaperPenVM.removePaper is then called for each paper key. The back key and the all-done
 * dialog both offer to delete the pen's offline data and leave.
 */
package com.drabelia.paperpen

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.UserUtils
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.common.view.pop.TopRightPopupNew
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.drabelia.paperpen.data.getKey
import com.drabelia.paperpen.data.inSubmitArea
import com.drabelia.paperpen.data.isDown
import com.drabelia.paperpen.data.isStudent
import com.drabelia.paperpen.data.PaperPenHelper
import com.drabelia.paperpen.databinding.FragmentPenOfflinedataUploadBinding
import com.drabelia.paperpen.model.CorrectStudent
import com.drabelia.paperpen.model.Paper
import com.drabelia.paperpen.model.PenDataModel
import com.drabelia.paperpen.model.UploadState
import com.drabelia.paperpen.viewmodel.PaperPenVM
import com.drabelia.paperpen.viewmodel.PenCorrectVM
import com.drabelia.paperpen.viewmodel.PenOfflineDataVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Handles the back and right-title clicks from the header and the load button through one onClick.
 * The dot grouping depends on shared state: the local dataModel and offLineDataVM.currentPaper.
 */
class PaperPenOffLineDataUploadFragment : BaseFragment(R.layout.fragment_pen_offlinedata_upload),
    View.OnClickListener {
    private val paperPenVM: PaperPenVM by activityViewModels()
    private val offLineDataVM: PenOfflineDataVM by activityViewModels()
    private val binding: FragmentPenOfflinedataUploadBinding by FragmentViewBinding(
        FragmentPenOfflinedataUploadBinding::class.java, this
    )
    private val penCorrectVM: PenCorrectVM by activityViewModels()

    /**
     * Holds only finished PenDataModel records. Its data list drives the record count, the upload
     * loop and the back-key checks.
     */
    private val mAdapter = OfflineDataAdapter()

    override fun initView() {
        binding.rvDeviceList.adapter = mAdapter
        binding.clHeader.setListener(this)
        mAdapter.setEmptyView(CommonEmptyView(requireContext(), "暂无批改数据..."))
        binding.tvDataUpload.setOnClickListener(this)

        PaperPenHelper.penOffLineData.observe(this) {
            // penOffLineData is the total size and penOffLineDataProgress a percent. For example,
            // a total of 2048 at 50 percent gives getUnit(1024) / getUnit(2048). The observer
            // below builds the same text, so the label is refreshed whichever value changes.
            binding.tvDataSize.text = FileUtils.getUnit((PenOfflineDataVM.penOffLineDataProgress.value ?: 0) * it.toFloat() / 100) + " / " + FileUtils.getUnit(it.toFloat())
        }

        PenOfflineDataVM.penOffLineDataProgress.observe(this) {
            binding.offLineDataProgress.progress = it
            val data = (PaperPenHelper.penOffLineData.value
                ?: 0).toFloat()
            binding.tvDataSize.text = FileUtils.getUnit(it * data / 100) + " / " + FileUtils.getUnit(data)
        }

        // The state controls the button label and gates the upload, the item taps and the back
        // key.
        PenOfflineDataVM.penOffLineDataState.observe(this) {
            when (it) {
                UploadState.default_ -> {
                    binding.tvDataUpload.text = "加载离线数据"
                }
                UploadState.ing -> {
                    binding.tvDataUpload.text = "加载中..."

                }
                UploadState.success -> {
                    // The last record gets no student dot after it to end it, so it is flushed
                    // here before uploadData starts the bulk upload.
                    addOneModel()
                    binding.tvDataUpload.text = "加载完成"
                    uploadData()
                    // Uses the fragment's lifecycleScope rather than the view's, and swaps the
                    // label half a second after the done text.
                    lifecycleScope.launchWithCatch({
                        delay(500)
                        binding.tvDataUpload.text = "总作业数"
                    })
                }
                UploadState.fail -> {
                    binding.tvDataUpload.text = "加载失败"

                }
            }
            LogUtils.iTag("huoqudian state", it)

        }

        // The collector is tied to the view lifecycle, so dots stop being grouped once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            PenOfflineDataVM.penDataFlow.onEach {
                when {
                    it.isStudent() -> {
                        if (!it.isDown()) {
                            LogUtils.iTag("huoqudian", "正在获取点。。")
                            return@onEach
                        }
                        val student = paperPenVM.getOrPutStudent(it.getKey()) { s ->
                            s.show()
                        }?: CorrectStudent().apply {
                            codeKey = it.getKey()
                        }
                        // The same student (same userId and codeKey) as the open model keeps that
                        // model. A different student flushes it and starts a new one.
                        if (dataModel?.student?.userId == student.userId &&
                            dataModel?.student?.codeKey == student.codeKey) {
                            LogUtils.iTag("huoqudian", "正在获取点。。")
                            return@onEach
                        }
                        addOneModel()
                        if (dataModel == null) {
                            dataModel = PenDataModel()
                        }
                        dataModel?.run {
                            this.student = student
                        }
                        LogUtils.iTag("huoqudian", "正在获取点。。")
                        return@onEach

                    }
                    // Other pen-down dots look up the paper using the current user id and the open
                    // model's student ids. Only papers with relationType 3, 2 or 6 go on to be
                    // grouped.
                    it.isDown() -> {
                        val  paper =  paperPenVM.getOrPutPaper(
                            it.getKey(), UserUtils.getUserId(),
                            dataModel?.student?.userId, dataModel?.student?.classId
                        ) {p ->
                            p.show()
                        }
                        paper?.let { p ->
                            if (p.relationType == 3 || p.relationType == 2 || p.relationType == 6) {
                                if (dataModel == null) dataModel = PenDataModel()
                                val currentPaper = offLineDataVM.currentPaper
                                // A paper from another book ends the record and starts a new model
                                // holding this paper. The same book with a new codeKey adds the
                                // paper to the open model. With no current paper, codeKey is
                                // compared against null, so the paper is normally added.
                                if (currentPaper != null && currentPaper.bookId != p.bookId) {
                                    addOneModel()
                                    if (dataModel == null) dataModel = PenDataModel()
                                    offLineDataVM.currentPaper = dataModel?.getOrPut(p)
                                } else if (currentPaper?.codeKey != p.codeKey) {
                                    offLineDataVM.currentPaper = dataModel?.getOrPut(p)
                                }
                                // A pen-down inside the submit area of the current paper ends the
                                // record.
                                if (it.inSubmitArea(offLineDataVM.currentPaper)) {
                                    addOneModel()
                                }
                            }
                        }
                    }
                }

                // Runs for student-area dots only if they never returned above, and for every
                // other dot, pen-up included. Dots outside the submit area are kept, and black ink
                // is recoloured by role. With no open model the dot is dropped.
                if (!it.inSubmitArea(offLineDataVM.currentPaper)) {
                    if (it.color == Color.BLACK) {
                        if (AppInfoHelper.isTeacher()) {
                            it.color = Color.parseColor("#E12719")
                        }else {
                            it.color = Color.parseColor("#112211")
                        }
                    }
                    dataModel?.addDot(it)
                }
                LogUtils.iTag("huoqudian", "正在获取点。。")
            }.collect {

            }
        }

        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.tvUpload) {
                // Uploading is blocked until the whole offline transfer has finished.
                if (PenOfflineDataVM.penOffLineDataState.value?.isSuccess != true) {
                    ToastUtil.showToast("请等待加载完成...")
                    return@setOnItemChildClickListener
                }
                val model = mAdapter.getItem(i) ?: return@setOnItemChildClickListener
                // Only records that are default or failed can start. Taps during an upload or
                // after success are ignored.
                if (model.uploadState != UploadState.default_ && model.uploadState != UploadState.fail) return@setOnItemChildClickListener
                model.uploadState = UploadState.ing
                mAdapter.notifyItemChanged(i)
                // correct suspends until done and reports progress through the lambda. On success
                // each paper key is removed with the record's student ids. Any exception marks the
                // record failed and shows the error.
                viewLifecycleOwner.lifecycleScope.launchWithCatch({
                    penCorrectVM.correct(model) {
                        model.uploadProgress = it.toInt()
                        mAdapter.notifyItemChanged(i)
                    }
                    model.uploadState = UploadState.success
                    mAdapter.notifyItemChanged(i)
                    model.papers.keys.forEach {key ->
                        PaperPenVM.removePaper(
                            key, UserUtils.getUserId(),
                            model.student.userId, model.student.classId,
                        )
                    }
                    mAdapter.notifyItemChanged(i)
                }, {
                    model.uploadState = UploadState.fail
                    it.show()
                    mAdapter.notifyItemChanged(i)
                })
            }else if (view.id == R.id.tvTitle) {
                // Tapping the title opens the paper chooser, but only if the record holds at least
                // one paper.
                val model = mAdapter.getItem(i) ?: return@setOnItemChildClickListener
                if (model.papers.values.isEmpty()) return@setOnItemChildClickListener
                showMultiSubjectDialog(view, model)
            }
        }
    }

    /**
     * Starts the pen transfer when the fragment is first shown.
     */
    override fun lazyInit() {
        super.lazyInit()
        loadDataFromPen()
    }

    /**
     * The record being built from the dot stream. It is null between records, and addOneModel
     * resets it.
     */
    var dataModel: PenDataModel? = null
    private fun addOneModel() {
        dataModel?.run {
            if (student.userId.isNotEmpty() ||
                papers.values.isNotEmpty()) {
                mAdapter.addData(this)
                binding.tvDataNum.text = "（${mAdapter.data.size}）"
            }
            dataModel = null
        }
    }


    /**
     * Paper选择
     */
    private var mPaperPop: TopRightPopupNew<Paper>? = null
    /**
     * Choosing a paper stores its index, publishes the record on PenCorrectVM.penOneData and opens
     * the correction screen.
     */
    private fun showMultiSubjectDialog(view: View, penDataModel: PenDataModel) {
        mPaperPop = TopRightPopupNew<Paper>(this) { i, _ ->
            penDataModel.selectIndex = i
            PenCorrectVM.penOneData.value = penDataModel
            start(PaperPenCorrectFragment())
        }.apply {
            replaceData(penDataModel.papers.values.toMutableList(), -1)
            showPopupWindow(view)
        }
    }

    /**
     * Clears the shared dot data and paper info so the next visit starts clean.
     */
    override fun onDestroy() {
        super.onDestroy()
        PenOfflineDataVM.clearDotData()
        offLineDataVM.clearPaperInfo()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_back -> {
                _mActivity.onBackPressed()
            }
            R.id.tv_right -> {
                uploadData()
            }
            R.id.tvDataUpload -> {
                loadDataFromPen()
            }
        }
    }

    /**
     * Asks the pen for data only when the state is default or fail. A null, loading or finished
     * state does nothing, so repeated taps are harmless.
     */
    private fun loadDataFromPen() {
        when(PenOfflineDataVM.penOffLineDataState.value) {
            UploadState.default_,
            UploadState.fail -> {
                PaperPenHelper.penCommAgent.ReqOfflineDataTransfer(true)
            }
            else -> {}
        }
    }

    /**
     * Reached from the right title and, on its own, when loading succeeds.
     */
    private fun uploadData() {
        if (PenOfflineDataVM.penOffLineDataState.value?.isSuccess != true) {
            ToastUtil.showToast("请先加载完成...")
            return
        }
        if (mAdapter.data.isEmpty()) {
            ToastUtil.showToast("没有解析到批改数据")
            return
        }
        // 是否都是完成状态
        if (mAdapter.data.map { it.uploadState.isSuccess }.contains(false)) {
            viewLifecycleOwner.lifecycleScope.launchWithCatch({
                binding.clHeader.showRightTitle(false)
                mAdapter.data.forEach { model ->
                    val index = mAdapter.data.indexOf(model)
                    // Each record still to upload gets its own coroutine, so the uploads run at
                    // the same time. The index comes from indexOf on the list being iterated.
                    if (model.uploadState.isUnUpload){
                        viewLifecycleOwner.lifecycleScope.launchWithCatch({
                            model.uploadState = UploadState.ing
                            mAdapter.notifyItemChanged(index)
                            penCorrectVM.correct(model) {
                                model.uploadProgress = it.toInt()
                                mAdapter.notifyItemChanged(index)
                            }
                            model.uploadState = UploadState.success
                            mAdapter.notifyItemChanged(index)

                            model.papers.keys.forEach { key ->
                                PaperPenVM.removePaper(
                                    key, UserUtils.getUserId(),
                                    model.student.userId, model.student.classId,
                                )
                            }
                        }, {
                            it.show()
                            model.uploadState = UploadState.fail
                            mAdapter.notifyItemChanged(index)
                        })
                    }
                }
                // Runs as soon as the child coroutines are launched. They are not awaited here.
                binding.clHeader.showRightTitle(true)
            }, {
                it.show()
                binding.clHeader.showRightTitle(true)
            })
        }else {
            dialog(
                "已上传完成",
                "是否清空离线缓存数据",
                "清空并退出", "取消"
            ) {
                // Deletes the offline data on the pen, then pops this fragment.
                PaperPenHelper.penCommAgent.RemoveOfflineData()
                pop()
            }
        }
    }

    /**
     * Returning true consumes the back key. While loading it only shows a toast. After success it
     * always shows a dialog.
     */
    override fun onBackPressedSupport(): Boolean {
        if (PenOfflineDataVM.penOffLineDataState.value?.isIng == true) {
            ToastUtil.showToast("加载中...")
            return true
        } else if (PenOfflineDataVM.penOffLineDataState.value?.isSuccess == true) {
            if (mAdapter.data.isEmpty()) {
                dialog(
                    "加载完成但未解析到批改数据",
                    "是否清空离线缓存数据",
                    "清空并退出", "取消"
                ) {
                    PaperPenHelper.penCommAgent.RemoveOfflineData()
                    pop()
                }
            }else if (!mAdapter.data.map { it.uploadState.isUnUpload }.contains(false)) {
                dialog(
                    "未保存",
                    "是否清空离线缓存数据",
                    "清空并退出", "取消"
                ) {
                    PaperPenHelper.penCommAgent.RemoveOfflineData()
                    pop()
                }
            } else if (mAdapter.data.map { it.uploadState.isSuccess }.contains(false)) {
                dialog(
                    "未全部保存完成，请保存完成再退出",
                    "直接退出将清空未上传数据",
                    "清空并退出", "取消"
                ) {
                    PaperPenHelper.penCommAgent.RemoveOfflineData()
                    pop()
                }
            }else {
                dialog(
                    "已上传完成",
                    "是否清空离线缓存数据",
                    "清空并退出", "取消"
                ) {
                    PaperPenHelper.penCommAgent.RemoveOfflineData()
                    pop()
                }
            }
            return true
        }
        // In the default or fail state, normal back navigation proceeds.
        return false
    }
}
