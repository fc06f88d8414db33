/*
 * Shows a list of PopBean entries in a popup placed above an anchor view. The constructor stores
 * the context and data, then wires a RecyclerView with a PopupAdapter in wrap-content mode. A tap
 * forwards its position to the optional listener and then dismisses the popup. showAboveView
 * positions the popup so its right edge lines up with the anchor's right edge and its bottom meets
 * the anchor's top.
 */
package com.brasavia.common.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.R;
import com.brasavia.common.utils.ToolUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ContextPopup extends BasePopupWindow {
    private Context                     mContext;
    private List<PopBean>   mData;
    private OnPopupItemClickListener    mOnItemClickListener;

    public ContextPopup(Context context, List<PopBean> data) {
        super(context);
        mContext = context;
        mData = data;
        initView();
    }

    public void setOnItemClickListener(OnPopupItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void initView(){
        RecyclerView recyclerView = findViewById(R.id.popup_lv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // false gives wrap-content rows that are centered and have dp_20 side margins.
        PopupAdapter bladeAdapter = new PopupAdapter(mData, false);
        recyclerView.setAdapter(bladeAdapter);

        PopItemDecoration itemDecoration = new PopItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.common_list_divider);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        itemDecoration.setShowSideMargin(true);
        recyclerView.addItemDecoration(itemDecoration);

        // The listener is null-checked because it may be set later or never; the popup is
        // dismissed either way.
        bladeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position);
            }
            ContextPopup.this.dismiss();
        });

        setPopupGravity(Gravity.TOP);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_context_popup);
    }

    /**
     * Example: an anchor at screen x 100 with width 200 and top y 800, and a popup 150 wide and
     * 300 tall, give x = 100 + 200 - 150 = 150 and y = 800 - 300 = 500.
     */
    public void showAboveView(View aboveView) {
        int popWidth = ToolUtils.getViewWidth(getContentView());
        int popHeight = ToolUtils.getViewHeight(getContentView());
        int[] location = new int[2];
        aboveView.getLocationOnScreen(location);
        showPopupWindow((location[0] + aboveView.getWidth() - popWidth), (location[1] - popHeight));
    }

    public interface OnPopupItemClickListener {
        void onItemClick(int position);
    }
}
