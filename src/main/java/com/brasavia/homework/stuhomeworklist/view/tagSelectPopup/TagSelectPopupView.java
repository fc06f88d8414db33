/*
 * Shows the PopBean list in a dimmed popup with one row marked as selected. Both constructors
 * funnel into init, which builds the adapter with the initial index. A row tap stores that index,
 * closes the popup and then forwards the tap to the listener from setSelectedListener.
 */
package com.brasavia.homework.stuhomeworklist.view.tagSelectPopup;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.common.view.pop.PopBean;
import com.brasavia.homework.R;
import com.drabelia.mkbase.utils.GsonUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TagSelectPopupView extends BasePopupWindow {
    private TagSelectPopAdapter mAdapter;
    private BaseQuickAdapter.OnItemClickListener mSelectedListener;

    public TagSelectPopupView(Fragment context, List<PopBean> data, int select) {
        super(context);
        init(context.requireContext(), data, select);
    }

    public TagSelectPopupView(Context context, List<PopBean> data, int select) {
        super(context);
        init(context, data, select);
    }

    private void init(Context context, List<PopBean> data, int select) {
        // An alpha of 0x33 gives black at about 20% opacity behind the popup.
        setBackgroundColor(0x33000000);
        setAlignBackground(true);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) findViewById(R.id.mRecyclerView);
        // The list is capped at 60% of the screen height, truncated to int; for example, a 2000 px
        // screen caps it at 1200 px.
        mRecyclerView.setMaxHeight((int) (AppConfig.getScreenHeight() * 0.6));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TagSelectPopAdapter(data);
        mAdapter.setSelectPosition(select);
        mRecyclerView.setAdapter(mAdapter);
        // The index is stored before the listener runs, so a listener that calls getSelectPosition
        // already sees the tapped row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectPosition(position);
            dismiss();
            if (mSelectedListener != null) {
                mSelectedListener.onItemClick(adapter, view, position);
            }
        });
    }

    public void setSelectPosition(int select) {
        mAdapter.setSelectPosition(select);
    }

    public int getSelectPosition(List<PopBean> data) {
        // The two lists are compared by their Gson JSON text, so a copy with equal content
        // matches, but a list with any differing field returns -1.
        if (mAdapter != null && GsonUtil.jsonCreate(data).equals(GsonUtil.jsonCreate(mAdapter.getData()))) {
            return mAdapter.getSelectPosition();
        }
        return -1;
    }

    public void setSelectedListener(BaseQuickAdapter.OnItemClickListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_word_tag_view);
    }

}
