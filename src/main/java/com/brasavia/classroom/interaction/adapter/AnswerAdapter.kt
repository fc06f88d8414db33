/*
 * Binds answer cards for a question command. Each item's question type selects a respond-view
 * subclass, which is initialised with the item, wired to the shared change listener, cached by
 * question ID in the caller-supplied map, and centred in the card. setNewData must run before vote
 * items are bound, because the vote click handler reads the stored command's single-choice flag to
 * decide whether picking one option clears the others.
 */
package com.brasavia.classroom.interaction.adapter

import android.widget.RelativeLayout
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean
import com.brasavia.classroom.interaction.interfaces.IRespondChangeListener
import com.brasavia.classroom.interaction.model.AnswerViewInfo
import com.brasavia.classroom.interaction.view.answer.BaseRespondView
import com.brasavia.classroom.interaction.view.answer.ChoiceRespondView
import com.brasavia.classroom.interaction.view.answer.FillRespondView
import com.brasavia.classroom.interaction.view.answer.JudgeRespondView
import com.brasavia.classroom.interaction.view.answer.SubjectRespondView
import com.brasavia.classroom.interaction.view.answer.VoteRespondView
import com.brasavia.classroom.lib.R
import com.drabelia.mkbase.utils.LogUtils

class AnswerAdapter(
    private val mBaseAnswerMap: MutableMap<String, BaseRespondView>,
    private val changeListener: IRespondChangeListener
) :
    BaseQuickAdapter<AnswerViewInfo, BaseViewHolder>(R.layout.item_answer_card) {

    private var quesBean: QuestionCmdBean? = null


    override fun convert(helper: BaseViewHolder, item: AnswerViewInfo) {
        val frameLayout = helper.getView<RelativeLayout>(R.id.rl_answer_card)
        // An unknown type returns early, so the card keeps whatever it already showed.
        val questionView = loadQuestionView(item) ?: return
        val viewGroup = questionView.parent as? ViewGroup
        // A view can have only one parent, so it is detached from any earlier card before being
        // added here.
        viewGroup?.removeAllViews()
        frameLayout.removeAllViews()
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        frameLayout.addView(questionView, layoutParams)
    }

    /**
     * 加载问题类型
     */
    private fun loadQuestionView(data: AnswerViewInfo, resetView: Boolean = true): BaseRespondView? {
        val questionType = data.questype
        var questionView: BaseRespondView? = mBaseAnswerMap[data.quesid]
        // Because resetView defaults to true, convert always builds a fresh view and overwrites
        // the cached one for that ID.
        if (questionView == null || resetView) {
            questionView = when (questionType) {
                QuestionTypeBean.choice -> ChoiceRespondView(mContext)
                QuestionTypeBean.judge -> JudgeRespondView(mContext)
                QuestionTypeBean.blankfilling -> FillRespondView(mContext)
                QuestionTypeBean.subject -> SubjectRespondView(mContext)
                QuestionTypeBean.vote -> VoteRespondView(mContext) {
                    val clickedView = this
                    // In single choice, with options A, B and C where B is selected, clicking A
                    // selects A and clears B; clicking A again clears it and leaves nothing
                    // selected. Every cached view is cast to VoteRespondView, so the map is
                    // expected to hold only vote views here.
                    if (quesBean?.vote_single == 1) {//单选
                        mBaseAnswerMap.values.forEach { baseAnswerView ->
                            (baseAnswerView as VoteRespondView).apply {
                                if (baseAnswerView == clickedView) {
                                    switchSelected(!checkIsSelected())
                                } else {
                                    if (checkIsSelected()) {
                                        switchSelected(false)
                                    }
                                }
                            }
                        }
                    } else{
                        // In multiple choice, only the clicked option is toggled.
                        switchSelected(!checkIsSelected())
                    }
                }
                else -> {
                    LogUtils.eTag(TAG, "未知题型")
                    return null
                }
            }
            questionView.initView()
            questionView.initData(data)
            questionView.setOnRespondChangeListener(changeListener)
            mBaseAnswerMap[data.quesid] = questionView
        }
        return questionView
    }


    fun setNewData(bean: QuestionCmdBean) {
        // The command is stored first so that the vote handlers created during the rebinding that
        // replaceData triggers read this command's flag.
        quesBean = bean
        replaceData(bean.ques)
    }

}
