/*
 * Binds a list of PopBean items to rows in which one index, held in mSelect, is drawn as selected:
 * main text color, light grey background and the check image toggled by selection. Changing the
 * index rebinds every row, so the old and new rows both restyle.
 */
package com.brasavia.homework.stuhomeworklist.view.tagSelectPopup;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.view.pop.PopBean;
import com.brasavia.homework.R;

import java.util.List;

public class TagSelectPopAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> {
    /**
     * Index into the adapter data. It starts at 0, so the first row shows as selected until set
     * otherwise, and it is not checked against the data size.
     */
    private int mSelect = 0;

    public TagSelectPopAdapter(List<PopBean> data) {
        super(R.layout.item_word_tag_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_grade_name, item.getItemName())
                .setGone(R.id.img_selected, adapterPosition == mSelect);
        if (adapterPosition == mSelect) {
            helper.setTextColor(R.id.tv_grade_name, mContext.getResources().getColor(R.color.myMainColor));
            helper.itemView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } else {
            helper.setTextColor(R.id.tv_grade_name, mContext.getResources().getColor(R.color.text_black_3));
            helper.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    public int getSelectPosition() {
        return mSelect;
    }

    /**
     * A full rebind is used because both the previously selected row and the new one must change
     * style.
     */
    public void setSelectPosition(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }
}
