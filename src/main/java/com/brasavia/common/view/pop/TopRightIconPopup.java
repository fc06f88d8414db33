/*
 * Shows a list of PopBean entries with larger icons in a popup that has a translucent dark
 * background and a height capped at 80% of the screen. The caller's click listener is handed
 * straight to the inner adapter. A tap therefore neither dismisses the popup nor changes the
 * selection; the listener must do that, for example through setSelectedPos. The selection is held
 * by the adapter and only changes row colors.
 */
package com.brasavia.common.view.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.R;
import com.brasavia.common.utils.AppConfig;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TopRightIconPopup extends BasePopupWindow {

    private RecyclerView                mRecyclerView;
    private PopupIconAdapter            mAdapter;
    private List<PopBean>   mData;
    private BaseQuickAdapter.OnItemClickListener    mOnItemClickListener;

    /**
     * Both constructors pass their host to the base class and then share init.
     */
    public TopRightIconPopup(Context context, BaseQuickAdapter.OnItemClickListener listener, List<PopBean> data) {
        super(context);
        init(listener, data);
    }

    public TopRightIconPopup(Fragment context, BaseQuickAdapter.OnItemClickListener listener, List<PopBean> data) {
        super(context);
        init(listener, data);
    }

    private void init(BaseQuickAdapter.OnItemClickListener listener, List<PopBean> data) {
        mData = data;
        mOnItemClickListener = listener;
        mRecyclerView = (RecyclerView) findViewById(R.id.popup_lv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PopupIconAdapter(mData,false);
        mRecyclerView.setAdapter(mAdapter);

        PopItemDecoration itemDecoration = new PopItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ResKtxKt.drawableOf(R.drawable.common_list_divider);
        if(drawable != null){
            itemDecoration.setDrawable(drawable);
        }
        itemDecoration.setShowSideMargin(true);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Tapped positions reach the caller's listener together with the adapter and the clicked
        // view, as BaseQuickAdapter reports them.
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        setBackgroundColor(0x33000000);
        // Example: a screen height of 2000 gives a cap of 1600, and the cast drops any fraction,
        // so 1999 gives 1599.
        setMaxHeight((int) (AppConfig.getScreenHeight()*0.8));
        setAlignBackground(true);
    }

    public void setSelectedPos(int pos) {
        mAdapter.setSelectPos(pos);
    }

    public int getSelectedPos() {
        return mAdapter.getSelectedPos();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup_right);
    }

    /**
     * Works like PopupAdapter, except that wrap-content rows are not centered and icons are drawn
     * at 20dp with an 8dp gap to the text. Because it is an inner class rather than a static one,
     * each instance holds a reference to the popup that created it.
     */
    public class PopupIconAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> {
        /**
         * -1 means no row is highlighted; setSelectPos rebinds every row so the previous one is
         * repainted too.
         */
        private int selectPos = -1;
        private boolean isFullWidth;

        public PopupIconAdapter(@Nullable List<PopBean> data, boolean isFullWidth) {
            super(R.layout.item_popup, data);
            this.isFullWidth = isFullWidth;
        }

        public void setSelectPos(int pos) {
            selectPos = pos;
            notifyDataSetChanged();
        }

        public int getSelectedPos() {
            return selectPos;
        }

        @Override
        protected void convert(BaseViewHolder helper, PopBean item) {
            TextView tvItem = helper.getView(R.id.popup_tv);
            RelativeLayout.LayoutParams rLP = null;
            // Layout params are set on every bind in both branches, so a recycled row always gets
            // those of its current mode.
            if (this.isFullWidth) {
                rLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            } else {
                rLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // Bounds must be set because setCompoundDrawables draws with the drawable's
                // existing bounds; here they form a 20dp square.
                drawable.setBounds(0,0,ResKtxKt.dpOf(R.dimen.dp_20), ResKtxKt.dpOf(R.dimen.dp_20));
                tvItem.setCompoundDrawables(drawable, null, null, null);
                tvItem.setCompoundDrawablePadding(ResKtxKt.dpOf(R.dimen.dp_8));
            } else {
                // Clearing keeps a recycled row from showing an icon that belonged to an earlier
                // entry.
                tvItem.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
