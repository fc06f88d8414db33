/*
 * Shows a single-choice list of PopBean items by name and styles the row whose adapter position
 * equals the stored selection: green text, a light grey background and the check image toggled by
 * the same comparison. Other rows get dark text on white, and the owner moves the selection
 * through setSelectPosition.
 */
package com.brasavia.pptAssistant.main.view.tagSelectPopup;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.view.pop.PopBean;
import com.brasavia.pptAssistant.R;

import java.util.List;

public class TagSelectPopAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until a position is set; a value of -1 or one
     * past the end highlights no row.
     */
    private int mSelect;

    public TagSelectPopAdapter(List<PopBean> beans) {
        super(R.layout.item_home_work_tag_select, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        // The current adapter position is compared to mSelect, which click handlers also set from
        // adapter positions, so both use the same index.
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_grade_name, item.getItemName())
                .setGone(R.id.img_selected, position == mSelect);

        if (position == mSelect) {
            helper.setTextColor(R.id.tv_grade_name, mContext.getResources().getColor(R.color.text_green));
            helper.itemView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } else {
            helper.setTextColor(R.id.tv_grade_name, mContext.getResources().getColor(R.color.text_black_3));
            helper.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    public int getSelectPosition() {
        return mSelect;
    }

    public void setSelectPosition(int selectPosition) {
        this.mSelect = selectPosition;
        // A full refresh restyles both the old row and the new one; refreshing only the new row
        // would leave the old highlight in place.
        notifyDataSetChanged();
    }
}
