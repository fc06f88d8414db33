/*
 * Binds PopBean items to popup rows, each showing the item name, an optional 15dp icon on the left
 * and a highlight colour on the one selected row. The selection is a single index kept in the
 * adapter. The isFullWidth flag, fixed at construction, decides whether rows stretch across the
 * parent or wrap their text.
 */
package com.brasavia.word.pop;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.R;
import com.brasavia.common.view.pop.PopBean;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.List;

public class NewPopupAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> {
    /**
     * -1 means no row is selected, since adapter positions start at 0.
     */
    private int selectPos = -1;
    private boolean isFullWidth;

    public NewPopupAdapter(List<PopBean> data, boolean isFullWidth) {
        super(R.layout.item_popup, data);
        this.isFullWidth = isFullWidth;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinds every row so that the previously selected row loses its highlight as well as the
        // new one gaining it.
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        TextView textView = helper.getView(R.id.popup_tv);
        RelativeLayout.LayoutParams layoutParams;
        // Full-width rows match the parent with no margins. Otherwise the text wraps its content,
        // is centred, and has 20dp side margins.
        if (isFullWidth) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.setMargins(ResKtxKt.dpOf(R.dimen.dp_20), 0, ResKtxKt.dpOf(R.dimen.dp_20), 0);
        }

        textView.setLayoutParams(layoutParams);
        textView.setText(item.getItemName());
        if (helper.getAdapterPosition() == selectPos) {
            textView.setTextColor(mContext.getResources().getColor(com.brasavia.word.R.color.text_green));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_black_3));
        }
        // An icon id of 0 means the item has no icon.
        if (item.getItemIconId() != 0) {
            Drawable selectDrawable = ResKtxKt.drawableOf(item.getItemIconId());
            // setCompoundDrawables draws nothing without explicit bounds, so the icon is sized to
            // a 15dp square here.
            selectDrawable.setBounds(0, 0, ResKtxKt.dpOf(R.dimen.dp_15), ResKtxKt.dpOf(R.dimen.dp_15));
            textView.setCompoundDrawables(selectDrawable, null, null, null);
        } else {
            // Recycled views may still carry an icon from an earlier item, so it is cleared
            // explicitly.
            textView.setCompoundDrawables(null, null, null, null);
        }

    }
}
