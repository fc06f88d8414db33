/*
 * Binds plain strings to popup rows, highlighting the one selected index in a fixed green and
 * showing the others in the default text colour. Full-width rows match the parent with 10dp side
 * margins. Otherwise rows are 32dp high, wrap their text and get 20dp margins. An optional minimum
 * width applies to every row.
 */
package com.brasavia.word.pop;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.word.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.List;

public class PopupMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectPos = -1;
    private boolean isFullWidth;
    /**
     * Given in pixels, as setMinimumWidth expects. A value of zero or less leaves each view's own
     * minimum width in place.
     */
    private int minWidth;

    public PopupMenuAdapter(List<String> data, boolean isFullWidth, int minWidth) {
        super(R.layout.item_popup_word, data);
        this.isFullWidth = isFullWidth;
        this.minWidth = minWidth;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinds all rows so both the old and the new selected row are recoloured.
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.popup_tv);
        RelativeLayout.LayoutParams layoutParams;
        if (isFullWidth) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.setMargins(ResKtxKt.dpOf(R.dimen.dp_10), 0, ResKtxKt.dpOf(R.dimen.dp_10), 0);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResKtxKt.dpOf(R.dimen.dp_32));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.setMargins(ResKtxKt.dpOf(R.dimen.dp_20), 0, ResKtxKt.dpOf(R.dimen.dp_20), 0);
        }
        textView.setLayoutParams(layoutParams);
        // minWidth is fixed per adapter, so every recycled row already holds the same minimum and
        // needs no reset.
        if (minWidth > 0) {
            textView.setMinimumWidth(minWidth);
        }
        textView.setText(item);
        if (helper.getAdapterPosition() == selectPos) {
            // The colour comes from a hex string rather than a colour resource, unlike the
            // unselected colour.
            textView.setTextColor(ResKtxKt.colorOf("#02B49C"));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_black_3));
        }
    }
}
