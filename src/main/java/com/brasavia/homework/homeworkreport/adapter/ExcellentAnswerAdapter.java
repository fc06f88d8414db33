/*
 * Shows excellent answers grouped into sections. Header rows carry the section title, and body
 * rows show the student's avatar and display name.
 */
package com.brasavia.homework.homeworkreport.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.homework.R;
import com.brasavia.homework.homeworkreport.entity.ExcellentAnswerSection;

import java.util.List;

public class ExcellentAnswerAdapter extends BaseSectionQuickAdapter<ExcellentAnswerSection, BaseViewHolder> {

    public ExcellentAnswerAdapter(List<ExcellentAnswerSection> mData) {
        super(R.layout.item_excellent_answer_body, R.layout.item_excellent_answer_header, mData);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExcellentAnswerSection item) {
        helper.setText(R.id.tv_excellent_answer_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExcellentAnswerSection item) {
        // An empty avatar URL loads the bundled default avatar instead, so both branches load an
        // image into the row rather than leaving a previous one in place.
        if (TextUtils.isEmpty(item.t.getAvatar())) {
            ImageView imgDefault = helper.getView(R.id.img_avatar);
            Glide.with(mContext).load(R.mipmap.home_avatar_login).into(imgDefault);
        } else {
            ImageView imgAvatar = helper.getView(R.id.img_avatar);
            Glide.with(mContext).load(item.t.getAvatar()).into(imgAvatar);
        }
        helper.setText(R.id.tv_name, item.t.getStuDisplayName());
    }
}
