/*
 * Lists the blanks of a fill-in question, one row per answer entry, labelled 空1, 空2 and so on by
 * adapter position. Rows come from FillEvaHelper.getFillEvaStuBeanWhenNull, built from the
 * question's answer and student answer, both in the constructor and in setQuesBean. Plain answers
 * show in a TextView. Answers flagged as containing a formula render in a
 * FillEvaShowAnswerWebView, and subjectId decides the isMQ flag passed to it.
 */
package com.brasavia.homework.dohomework.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dohomework.helper.FillEvaHelper;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.helper.TikuPrimaryHelperKt;

public class HomeWorkQuestionItemFillEvaAdapt extends BaseQuickAdapter<FillEvaStuAnswerBean.AnswerBean, BaseViewHolder> {

    /**
     * Kept for every bind because the formula view needs TikuPrimaryHelperKt.isMQ(subjectId) each
     * time it reloads.
     */
    private String subjectId;


    public HomeWorkQuestionItemFillEvaAdapt(HomeWorkSmallQuesBean smallQuesBean,String subjectId) {
        super(R.layout.item_fill_eva_view_home_work_question, FillEvaHelper.getFillEvaStuBeanWhenNull(smallQuesBean.getAnswer(),smallQuesBean.getStuAnswer()).getAnswer());
        this.subjectId = subjectId;
    }

    /**
     * Rebuilds the rows the same way the constructor does, but subjectId stays as it was set at
     * construction.
     */
    public void setQuesBean(HomeWorkSmallQuesBean smallQuesBean){
        setNewData(FillEvaHelper.getFillEvaStuBeanWhenNull(smallQuesBean.getAnswer(),smallQuesBean.getStuAnswer()).getAnswer());
    }



    @Override
    protected void convert(BaseViewHolder helper, FillEvaStuAnswerBean.AnswerBean item) {
        int pos = helper.getAdapterPosition();
        // Labels start at 1: adapter position 0 shows 空1 and position 2 shows 空3.
        helper.setText(R.id.sort,"空"+(pos+1));
        // Each bind starts from text-only because row views are recycled, and a row that last
        // showed a formula would otherwise keep its web view visible.
        helper.setVisible(R.id.mWebView,false);
        helper.setVisible(R.id.tv_answer,true);
        // Both views report clicks to the adapter's child-click listener, so the host gets the tap
        // whichever of the two is visible.
        helper.addOnClickListener(R.id.tv_answer)
                .addOnClickListener(R.id.mWebView);
        TextView textView = helper.getView(R.id.tv_answer);
        if (item.getStuAnswer() != null) {
            if (!item.isContainFormula()) {
                helper.setVisible(R.id.mWebView,false);
                helper.setVisible(R.id.tv_answer,true);
                textView.setText(item.getStuAnswer());
            } else {
                helper.setVisible(R.id.mWebView,true);
                helper.setVisible(R.id.tv_answer,false);
                FillEvaShowAnswerWebView mWebView = helper.getView(R.id.mWebView);
                // The web view is reloaded on every bind so a recycled row shows this blank's
                // answer instead of the previous one.
                mWebView.reLoadWebView(new FillEvaShowAnswerBean(item.getStuAnswer()), TikuPrimaryHelperKt.isMQ(subjectId));
                mWebView.setCanClick(true);
            }
        }




    }
}
