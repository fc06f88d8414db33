/*
 * Hosts the homework step where the student marks wrong small questions under each big question,
 * attaches answer photos, and then submits or saves. initView reads a HomeWorkDetailModel and a
 * HomeWorkListBean from the arguments and binds everything else only when both are present. A
 * one-second counting timer writes the elapsed time into the model, the header title and
 * preferences. The adapter's change callback and the submit button share the same model: edits
 * refresh the count header and persist the model, and submit runs ordered checks, each able to
 * stop the flow with a dialog.
 */
package com.brasavia.homework.dohomework.uploadwrong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasavia.common.utils.CountPlusTimer
import com.brasavia.common.view.CommonHeaderView
import com.brasavia.homework.R
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper
import com.brasavia.homework.common.utils.ScreenOrientationHelper
import com.brasavia.homework.dohomework.helper.HomeWorkTimeHelper
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel
import com.brasavia.homework.dohomework.uploadwrong.adapter.UploadWrongBigAdapter
import com.brasavia.homework.dohomework.view.HoweWorkResourceView
import com.brasavia.homework.homeworkreport.HomeWorkReportActivity
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonDialog
import java.util.Locale

class UploadWrongFragment : BaseFragment(
    if (ScreenOrientationHelper.getLandScape()) R.layout.fragment_upload_wrong_land
    else R.layout.fragment_upload_wrong
) {
    /**
     * Counts up from the restored duration; it is started in initView and stopped in
     * onDestroyView.
     */
    private val countPlusTimer = CountPlusTimer()
    /**
     * Assigned only after the adapter header is inflated, and updateSelectCount reads it; if
     * initView returns early it stays unassigned.
     */
    private lateinit var wrongCount: TextView
    private var mHeaderView: CommonHeaderView? = null
    private var layout_resource: HoweWorkResourceView? = null
    private var ll_mark_header: LinearLayout? = null
    private var rv_upload_wrong: RecyclerView? = null
    private var btn_submit: TextView? = null
    private var fl_right_view: ConstraintLayout? = null
    internal lateinit var mAdapter: UploadWrongBigAdapter
    /**
     * Set from photoConfig == 0; it also decides whether the missing-photo check runs on submit.
     */
    private var showPhotoFeedBack = true//是否显示上传反馈图片入口
    override fun initView() {
        val model = arguments?.getParcelable<HomeWorkDetailModel>("KEY_HOMEWORK_DETAIL_MODEL")
        // Returning here leaves every view unbound and the timer not started.
        model ?: return
        val homeworkBean = arguments?.getParcelable<HomeWorkListBean>("KEY_HOMEWORK_LIST_BEAN")
        homeworkBean ?: return
        showPhotoFeedBack = model.workInfo.photoConfig == 0
        //设置题目做题时间
        mHeaderView = findViewById(R.id.mHeaderView)
        layout_resource = findViewById(R.id.layout_resource)
        ll_mark_header = findViewById(R.id.ll_mark_header)
        fl_right_view = findViewById(R.id.fl_right_view)
        rv_upload_wrong = findViewById(R.id.rv_upload_wrong)
        btn_submit = findViewById(R.id.btn_submit)
        // The duration used to seed the timer comes from getRevertDuration for this shwId, so
        // counting resumes from that value rather than from the passed model alone.
        model.workInfo.hwDuration =
            HomeWorkTimeHelper.getRevertDuration(homeworkBean.shwId, model.workInfo.hwDuration)
        // Each tick receives the running total t and mirrors it into the model, the header title
        // and preferences keyed by shwId.
        countPlusTimer.startTimer(1000, { t ->
            model.workInfo.hwDuration = t
            setQuestionTime(t)
            PreferenceHomeWorkHelper.saveHomeWorkTime(model.workInfo.shwId, model.workInfo.hwDuration)
        }, model.workInfo.hwDuration)

        // The header is filled now because the first tick arrives only after the interval.
        setQuestionTime(model.workInfo.hwDuration)
        // A positive repulseNum shows the right title, whose click opens the report for that
        // count.
        if (model.workInfo.repulseNum > 0) {
            mHeaderView?.showRightTitle(true)
            mHeaderView?.setRightTitle("历史作答")
        } else {
            mHeaderView?.showRightTitle(false)
        }
        mHeaderView?.setListener { view ->
            when (view.id) {
                R.id.iv_back -> {
                    pop()
                }
            }
        }
        //是否显示资源
        if (model.answerResourceList.isNotEmpty()) {
            layout_resource?.visible()
            ll_mark_header?.visible()
            layout_resource?.setResourceMin(model.answerResourceList, 0)
        } else {
            layout_resource?.gone()
            ll_mark_header?.gone()
            // With no resources in landscape, the right panel is given match-parent params to take
            // over the freed space.
            if (ScreenOrientationHelper.getLandScape()) {
                val layoutParam = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                fl_right_view?.layoutParams = layoutParam
            }
        }
        //initAdapter
        mAdapter = UploadWrongBigAdapter(
            model.bigQuesList,
            model.workInfo,
            "TYPE_DO_WORK_STEP_2",
            showPhoto = showPhotoFeedBack
        ) {
            // Runs after selection or photo changes, so the count header and saved model stay in
            // step with the adapter data.
            updateSelectCount(model)
            PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(model)
        }
        rv_upload_wrong?.adapter = mAdapter
        // Inflated against the RecyclerView for layout params but not attached; addHeaderView
        // shifts every data position by headerLayoutCount.
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_upload_wrong_mark, rv_upload_wrong, false)
        wrongCount = headerView.findViewById(R.id.tv_wrong_count)
        mAdapter.addHeaderView(headerView)
        btn_submit?.setOnClickListener {
            val selectCountSmall = countSelectSmall(model)
            //判断是否选择
            if (selectCountSmall == 0) {
                // The "no wrong questions" dialog shows only when nothing is selected and every
                // big question lacks answer resources. With nothing selected but some photo
                // present, this is skipped and the photo-without-selection check below catches it.
                if (model.bigQuesList.all { it.isAnswerResEmpty() }) {
                    CommonDialog.javaShowAll(context,
                        "本次作业没有错题，确定提交？",
                        null,
                        "提交",
                        "重选错题", click = { //提交
                            PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(model)
                            SubmitHomeWorkHelper.startSubmit(Utils.getApp(), model.workInfo.shwId, homeworkBean, false)
                        }, cancel = {})
                    return@setOnClickListener
                }
            }
            //判断是否有大题唯一选择不标注或者作答的情况
            var index = mAdapter.data.indexOfFirst {
                // Finds the first big question with ticked small questions but no answer resource;
                // it is acted on only when photo feedback is shown.
                it.selectSmallList.isNotEmpty() &&  it.isAnswerResEmpty()//选择却没标注
            }
            // The confirm button scrolls to the question, while the second button sets submitType
            // to 1 and still calls startSubmit.
            if (index != -1 && showPhotoFeedBack) {
                CommonDialog.javaShowAll(
                    context,
                    "${mAdapter.data[index].title}\n${"请拍照"}", null,
                    "确定",
                    "保存",click = {
                    moveToPosition(index + mAdapter.headerLayoutCount)//选择后编辑检查
                }, cancel = {
                    model.submitType = 1
                    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(model)
                    SubmitHomeWorkHelper.startSubmit(Utils.getApp(), model.workInfo.shwId, homeworkBean, false)
                })
                return@setOnClickListener
            }

            // Finds a big question that has answer resources but nothing ticked; this check runs
            // whatever showPhotoFeedBack is.
            index = mAdapter.data.indexOfFirst {  it.selectSmallList.isEmpty() && !it.isAnswerResEmpty()  }
            if (index != -1) {
                CommonDialog.javaShowAll(
                    context,
                    "${mAdapter.data[index].title}\n${"请勾选错题"}", null,
                    "确定",
                    "保存",click = {
                    moveToPosition(index + mAdapter.headerLayoutCount)//编辑后编辑检查
                },
                cancel = {
                    model.submitType = 1
                    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(model)
                    SubmitHomeWorkHelper.startSubmit(Utils.getApp(), model.workInfo.shwId, homeworkBean, false)
                })
                return@setOnClickListener
            }
            //提交
            CommonDialog.javaShowAll(context,
                "提交后不可修改，确定提交吗？",
                null,
                "提交",
                "保存", click = { //提交
                PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(model)
                SubmitHomeWorkHelper.startSubmit(Utils.getApp(), model.workInfo.shwId, homeworkBean, false)
            }, cancel = { //保存
                    model.submitType = 1
                    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(model)
                    SubmitHomeWorkHelper.startSubmit(Utils.getApp(), model.workInfo.shwId, homeworkBean, false)
            })
        }

        mHeaderView?.findViewById<TextView>(R.id.tv_right)?.setOnClickListener {
            HomeWorkReportActivity.start(context, homeworkBean, model.workInfo.repulseNum)
        }

        // Shows the initial count for selections already stored in the model.
        updateSelectCount(model)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks so they no longer update the destroyed header or keep saving time.
        countPlusTimer.stopTimer()
    }

    /**
     * Splits seconds into minutes and seconds, e.g. 125 gives "02:05"; minutes are not capped, so
     * 6000 gives "100:00".
     */
    private fun setQuestionTime(sec: Int) {
        mHeaderView?.setTitle(
            String.format(
                Locale.getDefault(),
                "%02d:%02d",
                sec / 60,
                sec % 60
            )
        )
    }

    /**
     * 滚动列表到指定位置
     */
    internal fun moveToPosition(index: Int) {
        // Negative indices are ignored; when the manager is a LinearLayoutManager, the offset call
        // then pins the item to the top edge.
        if (index > -1) {
            rv_upload_wrong?.scrollToPosition(index)
            val lm = rv_upload_wrong?.layoutManager
            (lm as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
        }
    }

    /**
     * 统计已选择的错题数量
     */
    private fun countSelectSmall(model: HomeWorkDetailModel):Int {
        // Concatenates every selectSmallList and takes the size, which equals the sum of the list
        // sizes, e.g. lists of 2 and 3 give 5, with repeated ids counted each time.
        val getAllSmallSize = model.bigQuesList
            .fold(mutableListOf<String>(), { acc, bigQuesBean -> acc.apply { addAll(bigQuesBean.selectSmallList) } }).size
        return getAllSmallSize
    }
    /**
     * 已选择***道错题
     */
    private fun updateSelectCount(model: HomeWorkDetailModel){
        wrongCount.text = "已选择${countSelectSmall(model)}道错题"
    }
    companion object {
        fun newInstance(
            bundle: Bundle?,
            model: HomeWorkDetailModel
        ): UploadWrongFragment {
            val uploadFragment = UploadWrongFragment()
            // Reuses the caller's bundle, so the HomeWorkListBean has to be placed in it
            // beforehand, otherwise initView returns early; the caller's bundle object is
            // modified.
            val bundle = bundle ?: Bundle()
            bundle.putParcelable("KEY_HOMEWORK_DETAIL_MODEL", model)
            uploadFragment.arguments = bundle
            return uploadFragment
        }
    }
}
