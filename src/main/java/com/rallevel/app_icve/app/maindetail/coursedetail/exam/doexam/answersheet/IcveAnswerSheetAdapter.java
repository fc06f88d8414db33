/*
 * Binds each exam question to one answer-sheet circle: the label is the question's one-based
 * number and the background shows whether the question is filled. It keeps no state beyond the
 * list handed to the base adapter.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.answersheet;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;

import java.util.List;

public class IcveAnswerSheetAdapter extends BaseAdapter<IcveExamBean.DataBean.QuestionsBean, BaseViewHolder> {
    public IcveAnswerSheetAdapter(int layoutResId, @Nullable List<IcveExamBean.DataBean.QuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IcveExamBean.DataBean.QuestionsBean item) {
        helper.setBackgroundRes(R.id.iv_answer_sheet, item.isIsFilled() ? R.drawable.ic_svg_circle_maincolor : R.drawable.ic_svg_circle_red);
        // The label comes from the adapter position, not from the question, so position 0 reads 1
        // and position 7 reads 8.
        helper.setText(R.id.iv_answer_sheet, String.valueOf(helper.getAdapterPosition() + 1));

    }
}
