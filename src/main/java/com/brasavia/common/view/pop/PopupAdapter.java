/*
 * Binds PopBean entries to item_popup rows and shows each entry's name. The row at selectPos gets
 * the main color and every other row the default text color. When an entry's icon id is non-zero,
 * its icon is drawn to the left of the text.
 */
package com.brasavia.common.view.pop;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.List;

public class PopupAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectPos is called.
     */
    private int selectPos = -1;
    private boolean isFullWidth;

    public PopupAdapter(@Nullable List<PopBean> data, boolean isFullWidth) {
        super(R.layout.item_popup, data);
        this.isFullWidth = isFullWidth;
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        // Every row is rebound so the previously highlighted row loses its color as the new one
        // gains it.
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        TextView tvItem = helper.getView(R.id.popup_tv);
        RelativeLayout.LayoutParams rLP = null;
        // Full width stretches the text across the row. Otherwise the text wraps its content,
        // stays centered and gets dp_20 side margins.
        if (this.isFullWidth) {
            rLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        } else {
            rLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            rLP.setMargins(ResKtxKt.dpOf(R.dimen.dp_20), 0, ResKtxKt.dpOf(R.dimen.dp_20), 0);
        }
        tvItem.setLayoutParams(rLP);
        tvItem.setText(item.getItemName());
        if (helper.getAdapterPosition() == selectPos) {
            tvItem.setTextColor(mContext.getResources().getColor(R.color.myMainColor));
        } else {
            tvItem.setTextColor(mContext.getResources().getColor(R.color.text_black_3));
        }
        int iconId = item.getItemIconId();
        if (iconId != 0) {
            Drawable drawable = ResKtxKt.drawableOf(iconId);
            // setCompoundDrawables draws with the drawable's own bounds, so a 15dp square is set
            // here.
            drawable.setBounds(0, 0, ResKtxKt.dpOf(R.dimen.dp_15), ResKtxKt.dpOf(R.dimen.dp_15));
            tvItem.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Clearing is needed because rows are recycled and would otherwise keep the icon of an
            // earlier entry.
            tvItem.setCompoundDrawables(null, null, null, null);
        }
    }
}
