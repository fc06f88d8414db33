/*
 * Binds plain strings to item_popup rows, with the same selection highlighting as PopupAdapter but
 * no icons and an optional minimum text width.
 */
package com.brasavia.common.view.pop;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.List;

public class SimplePopupMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 leaves every row unhighlighted until setSelectPos is called, which rebinds all rows.
     */
    private int selectPos       = -1;
    private boolean isFullWidth = true;
    private int minWidth = 0;

    /**
     * minWidth is in pixels and is passed unchanged to setMinimumWidth.
     */
    public SimplePopupMenuAdapter(@Nullable List<String> data, boolean isFullWidth,int minWidth) {
        super(R.layout.item_popup, data);
        this.isFullWidth = isFullWidth;
        this.minWidth = minWidth;
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvItem      = helper.getView(R.id.popup_tv);
        RelativeLayout.LayoutParams rLP = null;
        // Unlike in PopupAdapter, full-width rows here still get dp_10 side margins; wrap-content
        // rows get dp_20.
        if (this.isFullWidth) {
            rLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            rLP.setMargins(ResKtxKt.dpOf(R.dimen.dp_10), 0, ResKtxKt.dpOf(R.dimen.dp_10), 0);
        } else {
            rLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            rLP.setMargins(ResKtxKt.dpOf(R.dimen.dp_20), 0, ResKtxKt.dpOf(R.dimen.dp_20), 0);
        }
        tvItem.setLayoutParams(rLP);
        // A minWidth of 0 or less leaves the text view's minimum width untouched.
        if(minWidth >0){
            tvItem.setMinimumWidth(minWidth);
        }
        tvItem.setText(item);
        // Both branches set a color so a recycled row never keeps the highlight of the row it
        // showed before.
        if (helper.getAdapterPosition() == selectPos) {
            tvItem.setTextColor(mContext.getResources().getColor(R.color.myMainColor));
        } else {
            tvItem.setTextColor(mContext.getResources().getColor(R.color.text_black_3));
        }
    }
}
