/*
 * Callback contract between the homework question list and its host. It covers image taps and
 * deletions, single-choice, multiple-choice and true/false taps that carry the question bean and
 * its position, and fill-in-blank taps that carry one blank's student answer entry together with
 * the correct-answer string.
 */
package com.brasavia.homework.dohomework.helper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;

import java.util.List;

public interface HomeWorkQuestionAdapterItemClick {
    /**
     * 图片点击
     * @param adapter
     * @param data
     * @param position
     */
    void onItemImageClick(BaseQuickAdapter adapter, List<HomeWorkAnswerResBean> data, int position);

    /**
     * 图片删除
     */
    void onItemImageDele();

    /**
     * 单选题点击
     */
    void onItemSingleChoiceClick(HomeWorkSmallQuesBean bean,int questionPosition);
    /**
     * 多选题点击
     *
     * @param bean
     */
    void onItemMultipleChoiceClick(HomeWorkSmallQuesBean bean, int questionPosition);

    /**
     * 判断题点击
     *
     * @param bean
     */
    void onItemJudgmentClick(HomeWorkSmallQuesBean bean, int questionPosition);

    /**
     * 填空题点击
     */
    void onItemFillEvaClick(BaseQuickAdapter adapter, FillEvaStuAnswerBean.AnswerBean answerBean,String rightAnswer,int questionPosition);

}
