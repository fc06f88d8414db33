/*
 * Lists students from answer statistics by name, with a correct mark for each item flagged as
 * correct. Names arrive URL-encoded and are decoded before display.
 */
package com.brasavia.classroom.interaction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.classroom.interaction.model.AnswerStatistics;
import com.brasavia.classroom.lib.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StudentAdapt extends BaseQuickAdapter<AnswerStatistics.CalcBean, BaseViewHolder> {
    public StudentAdapt() {
        super(R.layout.item_student);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerStatistics.CalcBean item) {
        String uName = item.getAnswerinfo().getUname();
        // If UTF-8 decoding throws, the raw value read above is shown instead, for example "A%20B"
        // exactly as stored.
        try {
            uName = URLDecoder.decode(item.getAnswerinfo().getUname(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_name, uName);
        // The mark is visible when the item is correct and removed from layout (GONE) otherwise.
        helper.setGone(R.id.stv_correct_mark, item.isCurrentUserCorrect());
    }
}
