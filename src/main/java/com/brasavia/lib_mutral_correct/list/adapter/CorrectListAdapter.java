/*
 * Fills each row of the peer-correction list from a CorrectListEntity. Each row gets a title,
 * dates cut out of the time strings, a one-character subject label from getSimpleName, and a
 * correct button styled by whether correct_state is 2.
 */
package com.brasavia.lib_mutral_correct.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.list.model.CorrectListEntity;

public class CorrectListAdapter extends BaseQuickAdapter<CorrectListEntity, BaseViewHolder> {

    public CorrectListAdapter() {
        super(R.layout.item_correct_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CorrectListEntity item) {
        final boolean isCorrected = item.getCorrect_state() == 2;
        // A row shows its date header only when the first ten characters of its create_time (the
        // day part) differ from the previous row's, so rows from the same day share one header.
        // setGone hides the view when the flag is false.
        final boolean isFirstItemOfDay = holder.getAdapterPosition() == 0 || !getItem(holder.getAdapterPosition() - 1).getCreate_time().substring(0, 10).equals(item.getCreate_time().substring(0, 10));
        // The substring calls need a create_time of at least 10 characters and an end_time and
        // anwser_time of at least 16, or they throw; the range 5 to 16 skips the first five
        // characters and keeps the next eleven.
        holder.setText(R.id.tv_title, item.getWork_title())
                .setText(R.id.tv_create_time, item.getCreate_time().substring(0, 10))
                .setGone(R.id.tv_create_time, isFirstItemOfDay)
                .setText(R.id.tv_end_time, String.format("截止时间：%s", item.getEnd_time().substring(5, 16)))
                .setText(R.id.tv_publish_time, String.format("答案公布：%s", item.getAnwser_time().substring(5, 16)))
                .setText(R.id.subject_txt, getSimpleName(item.getBank_name()))
                .setText(R.id.tv_correct_btn, isCorrected ? "已批改" : "批\t 改")
                .setTextColor(R.id.tv_correct_btn, mContext.getResources().getColor(isCorrected ? R.color.text_blue : R.color.text_white));
        SuperTextView text = holder.getView(R.id.tv_correct_btn);
        if (isCorrected) {
            text.setStrokeColor(mContext.getResources().getColor(R.color.text_blue));
            text.setSolid(mContext.getResources().getColor(R.color.color_white));
        } else {
            // A stroke color of zero is fully transparent, so the uncorrected button shows only
            // its blue fill.
            text.setStrokeColor(0);
            text.setSolid(mContext.getResources().getColor(R.color.text_blue));
        }
    }

    /**
     * Checks the subjects in a fixed order and returns the first match, so a name containing both
     * 数学 and 物理 gives 数. A name that matches none gives 其, and a null bankName throws.
     */
    public String getSimpleName(String bankName) {
        String name;
        if (bankName.contains("语文")) {
            name = "语";
        } else if (bankName.contains("数学")) {
            name = "数";
        } else if (bankName.contains("英语")) {
            name = "英";
        } else if (bankName.contains("物理")) {
            name = "物";
        } else if (bankName.contains("化学")) {
            name = "化";
        } else if (bankName.contains("生物")) {
            name = "生";
        } else if (bankName.contains("政治")) {
            name = "政";
        } else if (bankName.contains("历史")) {
            name = "史";
        } else if (bankName.contains("地理")) {
            name = "地";
        } else if (bankName.contains("信息技术")) {
            name = "信";
        } else if (bankName.contains("美术")) {
            name = "美";
        } else if (bankName.contains("思品") || bankName.contains("品德")) {
            name = "思";
        } else if (bankName.contains("科学")) {
            name = "科";
        } else {
            name = "其";
        }
        return name;
    }
}
