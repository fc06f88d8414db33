/*
 * Builds a report screen for a self-directed exercise. The screen reads a HomeWorkListBean from
 * the fragment arguments, fetches the report model over HTTP, and flattens its big and small
 * questions into a grid. Above the grid it shows a score image, an encouragement line and a
 * summary line. initView sets up the views and lateinit fields, then calls getHomeWorkModel. On
 * success that method runs loadData before loadRecycleView, so the adapter receives the filled
 * mData. The refresh button chains three HomeWorkAPI calls and opens one of four screens based on
 * the final result, then finishes the host activity.
 */
package com.brasavia.homework.dotikuhomework.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.brasavia.common.view.CommonHeaderView
import com.brasavia.common.view.decoration.GridSectionAverageGapItemDecoration
import com.brasavia.homework.R
import com.brasavia.homework.api.homework.HomeWorkAPI
import com.brasavia.homework.common.config.HomeWorkWebPath
import com.brasavia.homework.common.view.NoDataTipView
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean
import com.brasavia.homework.dotikuhomework.TikuHomeWorkQuesReportActivity
import com.brasavia.homework.dotikuhomework.adapter.TikuHomeWorkAdapter
import com.brasavia.homework.dotikuhomework.model.TikuHomeWorkQuesItemModel
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.gyf.immersionbar.ImmersionBar
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.life

import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import com.brasavia.homework.dohomework.DoHomeWorkActivity
import com.brasavia.homework.dotikuhomework.DoTikuHomeWorkQuesActivity
import com.brasavia.homework.dotikuhomework.TikuHomeWorkReportActivity
import com.brasavia.homework.homeworkreport.HomeWorkReportActivity

class AutoHomeWorkReportFragment : BaseFragment() {
    /**
     * Set only when the arguments hold a parcelable under KEY_HOMEWORK_LIST_BEAN; the title, the
     * request parameters and the click handlers all read it afterwards.
     */
    private lateinit var homeWorkListBean: HomeWorkListBean
    private var homeWorkDetailModel: HomeWorkDetailModel? = null
    private lateinit var mRecyclerView: RecyclerView
    private var tikuHomeWorkAdapter: TikuHomeWorkAdapter? = null
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it in loadData
     * changes what the adapter shows.
     */
    private lateinit var mData: MutableList<TikuHomeWorkQuesItemModel<*>>
    private var img_score: ImageView? = null
    private var stv_score: SuperTextView? = null
    private var stv_info: SuperTextView? = null
    private lateinit var noDataTipView: NoDataTipView

    override fun getLayoutId() = R.layout.fragment_auto_home_work_report

    override fun initView() {
        mData = ArrayList()
        // Without arguments no view is looked up and no request is made, so the lateinit views
        // stay unset.
        if (arguments == null) {
            return
        }
        requireArguments().getParcelable<HomeWorkListBean>("KEY_HOMEWORK_LIST_BEAN")?.let {
            homeWorkListBean = it
        }
        val fromClassRoom: Boolean =
            requireArguments().getBoolean("KEY_FROM_CLASS_ROOM", false)
        // Clicking the tip view repeats the same report request.
        noDataTipView = findViewById<NoDataTipView>(R.id.noDataTipView)!!.apply {
            setOnNoDataClickListener {
                getHomeWorkModel()
            }
        }
        img_score = findViewById<ImageView>(R.id.img_score)
        stv_score = findViewById<SuperTextView>(R.id.stv_score)
        stv_info = findViewById<SuperTextView>(R.id.stv_info)
        findViewById<SuperTextView>(R.id.stv_refresh)!!.setOnClickListener {
            // Each call is fed by the previous result: the first supplies workId and the two
            // labels, and the second's result is passed to the third. The last result's isSubmit
            // and hwType choose between the report and the answering screens, each in a tiku and a
            // plain variant.
            HomeWorkAPI.getAutonomyWorkInfo(homeWorkListBean.shwId)
                .flatMap {
                    HomeWorkAPI.createAutonomyWork(it.workId, it.firstLabel, it.secondLabel, "")
                }.flatMap {
                    HomeWorkAPI.getStuAutonomyWorkInfo(it)
                }.life(this).subscribe({
                    if (it.isSubmit == 1) {
                        if (it.hwType == 1) {
                            TikuHomeWorkReportActivity.start(_mActivity!!, it)
                        } else {
                            HomeWorkReportActivity.start(_mActivity!!, it)
                        }
                    } else {
                        if (it.hwType == 1) {
                            DoTikuHomeWorkQuesActivity.start(_mActivity!!, it)
                        } else {
                            DoHomeWorkActivity.start(_mActivity!!, it)
                        }
                    }
                    // Finishing after starting the next screen replaces this report instead of
                    // stacking on it.
                    _mActivity!!.finish()
                }, {
                    ToastUtil.showToast(it.localizedMessage)
                })
        }
        val cmHeaderView: CommonHeaderView = findViewById<CommonHeaderView>(R.id.mHeaderView)!!
        // In classroom mode the header is hidden, so no back listener or title is set.
        if (fromClassRoom) {
            cmHeaderView.visibility = View.GONE
        } else {
            cmHeaderView.setListener {
                if (it.id == R.id.iv_back) {
                    _mActivity!!.finish()
                }
            }
            // Falls back to the fixed title when workTitle is null or empty.
            if (homeWorkListBean.workTitle != null && homeWorkListBean.workTitle.isNotEmpty()) {
                cmHeaderView.setTitle(homeWorkListBean.workTitle)
            } else {
                cmHeaderView.setTitle("练习报告")
            }
        }

        mRecyclerView = findViewById<RecyclerView>(R.id.quesRecyclerView)!!
        // This manager only stands until data arrives; loadRecycleView replaces it with a
        // GridLayoutManager.
        mRecyclerView.layoutManager = object : LinearLayoutManager(_mActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.isFocusable = false

        getHomeWorkModel()
        ImmersionBar.with(this)
            .titleBar(R.id.fl_title)
            .init()
    }

    private fun getHomeWorkModel() {
        // Hidden before each request so a retry does not leave the old tip on screen.
        noDataTipView.visibility = View.GONE
        MkHttp.get(HomeWorkWebPath.getAutonomyWorkReport()).add("shwId", homeWorkListBean.shwId)
            .add("queryType", "2")
            .asResponse(HomeWorkDetailModel::class.java)
            .compose(RxTransformer.showLoading())
            .life(this)
            .subscribe({
                // The submit flag from the list bean overrides the one in the server's workInfo.
                homeWorkDetailModel = it
                homeWorkDetailModel?.workInfo?.let { bean ->
                    bean.isSubmit = homeWorkListBean.isSubmit
                }
                // Passing true trims each subjective big question down to its first small
                // question.
                loadData(true)
                loadRecycleView()
                // This text is only prepared here. The tip view itself is shown in the completion
                // or error callback, and only when no model was stored.
                noDataTipView.setLoadFailText("数据错误，请点击重新加载")
            }, {
                ToastUtil.showToast(it.localizedMessage)
                noDataTipView.setLoadFailText("加载失败，请点击重新加载")
                // Visibility depends on whether any model was ever stored, so a failed reload
                // after an earlier success keeps the old content.
                noDataTipView.visibility = if (homeWorkDetailModel == null) View.VISIBLE else View.GONE
            }, {
                noDataTipView.visibility = if (homeWorkDetailModel == null) View.VISIBLE else View.GONE
            })
    }

    /**
     * Fills mData with a header item per big question followed by its small questions. bigIndex
     * and smallIndex locate a small question for the report screen; index is a running question
     * number. Example: objective A with 3 smalls, then subjective B with a questionId and one
     * small. A's smalls get index 0,1,2. B's small gets bigIndex 1, smallIndex 0 and index 3, and
     * the counter ends at 4.
     */
    private fun loadData(removeSmallQues: Boolean) {
        // Cleared first so repeated loads do not duplicate items; a null model leaves the list
        // empty.
        mData.clear()
        if (homeWorkDetailModel == null) {
            return
        }
        homeWorkDetailModel?.apply {
            workInfo.hwTypeCode = homeWorkListBean.hwTypeCode
            var bigQuesIndex = 0
            var smallQuesIndex = 0
            bigQuesList.forEach { bigQuesBean: HomeWorkBigQuesBean ->
                bigQuesBean.index = bigQuesIndex
                mData.add(TikuHomeWorkQuesItemModel(bigQuesBean, bigQuesBean, true, bigQuesBean.typeId))
                // Only when trimming is requested and the big question is subjective with a
                // questionId. Its small list becomes just the first element, or an empty list if
                // there was none.
                if (!bigQuesBean.isObjQues && !TextUtils.isEmpty(bigQuesBean.questionId) && removeSmallQues) {
                    //重新处理下主观大题中的小题
                    val setBigQuesSmallQuesList: MutableList<HomeWorkSmallQuesBean> = arrayListOf()
                    if (bigQuesBean.smallQuesList != null && bigQuesBean.smallQuesList.size > 0) {
                        val mainSmallQues: HomeWorkSmallQuesBean = bigQuesBean.smallQuesList[0]
                        setBigQuesSmallQuesList.add(mainSmallQues)
                    }
                    bigQuesBean.smallQuesList = setBigQuesSmallQuesList
                }
                var smallIndex = 0
                var smallQuesBean: HomeWorkSmallQuesBean
                for (index in bigQuesBean.smallQuesList.indices) {
                    smallQuesBean = bigQuesBean.smallQuesList[index]
                    smallQuesBean.bigIndex = bigQuesIndex
                    smallQuesBean.smallIndex = smallIndex
                    smallQuesBean.index = smallQuesIndex
                    mData.add(TikuHomeWorkQuesItemModel(bigQuesBean, smallQuesBean, false, smallQuesBean.typeId))
                    smallIndex++
                    //如果是客观大题或者主观小题，则单独算一道小题
                    if (bigQuesBean.isObjQues || TextUtils.isEmpty(bigQuesBean.questionId)) {
                        smallQuesIndex++
                    }
                }
                //其他情况则把大题作为一道小题
                if (!bigQuesBean.isObjQues && !TextUtils.isEmpty(bigQuesBean.questionId)) {
                    smallQuesIndex++
                }
                bigQuesIndex++
            }
        }
    }

    private fun loadRecycleView() {
        homeWorkDetailModel?.run {
            // The column count is the first big question's small-question count clamped to 1..5.
            // Example: 3 gives 3 columns, 8 gives 5 and 0 gives 1.
            val gridLayoutManager = GridLayoutManager(
                _mActivity,
                min(
                    5, max(bigQuesList.first().smallQuesList.size, 1)
                )
            )
            mRecyclerView.layoutManager = gridLayoutManager
            val dp_20 = dpOf(R.dimen.dp_20).toFloat()
            mRecyclerView.addItemDecoration(GridSectionAverageGapItemDecoration(dp_20, dp_20, 0f, 0f))
            tikuHomeWorkAdapter =
                TikuHomeWorkAdapter(
                    _mActivity!!,
                    mData as List<TikuHomeWorkQuesItemModel<HomeWorkSmallQuesBean>>,
                    workInfo,
                    homeWorkListBean.isSubmit == 1, 0, 2
                )
                    .apply {
                        setOnItemClickListener { _, _, position ->
                            mData[position].apply {
                                // Header items do nothing; small items open the per-question
                                // report at the bigIndex and smallIndex assigned in loadData.
                                if (!isHeader) {
                                    val smallBean: HomeWorkSmallQuesBean = t as HomeWorkSmallQuesBean
                                    TikuHomeWorkQuesReportActivity.start(
                                        _mActivity!!,
                                        homeWorkListBean,
                                        homeWorkDetailModel,
                                        smallBean.bigIndex,
                                        smallBean.smallIndex,
                                        false,
                                        "练习报告",
                                    )
                                }
                            }
                        }
                    }
            mRecyclerView.adapter = tikuHomeWorkAdapter

            // Bands have inclusive upper bounds. Example: a rate of exactly 0.8 gets the second
            // image, and 0.96 gets the last.
            if (workInfo.rightRate <= 0.6) {
                img_score!!.setImageResource(R.mipmap.auto_homework_50)
                stv_score!!.text = "回归教材，研究错题，相信你肯定可以做的更好！"
            } else if (workInfo.rightRate <= 0.8) {
                img_score!!.setImageResource(R.mipmap.auto_homework_60)
                stv_score!!.text = "不错呦，再加把劲，错题别放过，一定会有新收获！"
            } else if (workInfo.rightRate <= 0.95) {
                img_score!!.setImageResource(R.mipmap.auto_homework_80)
                stv_score!!.text = "机智如你，多加练习，知识掌握会更牢固！"
            } else {
                img_score!!.setImageResource(R.mipmap.auto_homework_95)
                stv_score!!.text = "太棒啦，堪称完美，要继续保持呦！"
            }

            // The correct count is quesCount minus wrongCount, and the rate is truncated to a
            // whole percent. Example: 10 questions with 2 wrong and a rate of 0.876 give 8 correct
            // and 87%.
            val lastTime = "共%d题，对%d题，用时%s 正确率是%d%%"
            val info = String.format(
                Locale.CHINA,
                lastTime,
                workInfo.quesCount,
                workInfo.quesCount - workInfo.wrongCount,
                getFormatTime(workInfo.hwDuration),
                (workInfo.rightRate * 100).toInt()
            )
            stv_info!!.text = info
        }
    }

    /**
     * Splits seconds into minutes and seconds without zero padding. Example: 125 gives 2'5".
     */
    private fun getFormatTime(time: Int): String {
        val m: Int = time.div(60)
        val s: Int = time.rem(60)
        return "$m\'$s\""
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AutoHomeWorkReportFragment {
            val fragment = AutoHomeWorkReportFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
