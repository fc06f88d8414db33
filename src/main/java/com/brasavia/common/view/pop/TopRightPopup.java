/*
 * Shows a list of PopBean entries through PopupAdapter in wrap-content mode. The popup has a
 * translucent dark background and a height cap of 80% of the screen. The caller's item click
 * listener goes straight to the adapter. Tapping a row therefore does not dismiss the popup or
 * update the selection unless the listener does so, for example through setSelectedPos and
 * dismiss.
 */
package com.brasavia.common.view.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.common.R;
import com.brasavia.common.utils.AppConfig;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TopRightPopup extends BasePopupWindow {

    private RecyclerView                            mRecyclerView;
    private PopupAdapter                            mAdapter;
    private List<PopBean>                   mData;
    private BaseQuickAdapter.OnItemClickListener    mOnItemClickListener;

    public TopRightPopup(Context context, BaseQuickAdapter.OnItemClickListener listener, List<PopBean> data) {
        super(context);
        init(listener, data);
    }

    public TopRightPopup(Fragment context, BaseQuickAdapter.OnItemClickListener listener, List<PopBean> data) {
        super(context);
        init(listener, data);
    }

    private void init(BaseQuickAdapter.OnItemClickListener listener, List<PopBean> data) {
        mData = data;
        mOnItemClickListener = listener;
        mRecyclerView = (RecyclerView) findViewById(R.id.popup_lv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // false gives wrap-content rows that are centered and have dp_20 side margins.
        mAdapter = new PopupAdapter(mData,false);
        mRecyclerView.setAdapter(mAdapter);

        PopItemDecoration itemDecoration = new PopItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ResKtxKt.drawableOf(R.drawable.common_list_divider);
        if(drawable != null){
            itemDecoration.setDrawable(drawable);
        }
        itemDecoration.setShowSideMargin(true);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter.setOnItemClickListener(mOnItemClickListener);
        // Black at alpha 0x33, about 20% opaque, behind the popup.
        setBackgroundColor(0x33000000);
        // Example: with a screen height of 1920 the cap is (int) 1536.0 = 1536 pixels.
        setMaxHeight((int) (AppConfig.getScreenHeight()*0.8));
        setAlignBackground(true);
    }

    /**
     * Only changes row colors; it does not call the listener or close the popup.
     */
    public void setSelectedPos(int pos) {
        mAdapter.setSelectPos(pos);
    }

    public int getSelectedPos() {
        // Stays -1 until a position has been set.
        return mAdapter.getSelectedPos();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup_right);
    }
}
