/*
 * Shows a list of IPopBean items in a popup: each item is turned into a PopBean with createPopBean
 * and drawn by a NewPopupAdapter in a vertical RecyclerView with dividers. Tapping a row stores it
 * as selected, dismisses the popup, then reports the position to the listener. mData keeps the
 * source items in the same order as the rows, so a selected position maps back to its item through
 * getSelectedBean.
 */
package com.brasavia.word.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.view.pop.IPopBean;
import com.brasavia.common.view.pop.PopBean;
import com.brasavia.common.view.pop.PopItemDecoration;
import com.brasavia.word.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * desction:简单列表弹窗
 */
public class TopPopup<T extends IPopBean> extends BasePopupWindow {
    private NewPopupAdapter mAdapter;
    private List<T> mData = new ArrayList<>();
    /**
     * Read only once, when init creates the adapter, so changing it later has no effect.
     */
    private Boolean isFullWidth = true;

    public TopPopup(Context context, OnSelectedListener listener) {
        super(context);
        init(listener);
    }

    /**
     * Sets isFullWidth before init so the adapter is built with it. A null argument would fail
     * when unboxed for NewPopupAdapter.
     */
    public TopPopup(Context context, Boolean isFullWidth, OnSelectedListener listener) {
        super(context);
        this.isFullWidth = isFullWidth;
        init(listener);
    }

    public TopPopup(Fragment fragment, OnSelectedListener listener) {
        super(fragment);
        init(listener);
    }

    private void init(OnSelectedListener selectedListener) {
        RecyclerView mRecyclerView = findViewById(R.id.popup_lv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows until replaceData supplies them.
        mRecyclerView.setAdapter(mAdapter = new NewPopupAdapter(null, isFullWidth));
        PopItemDecoration popItemDecoration = new PopItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResKtxKt.drawableOf(R.drawable.background_list_divider);
        // Without a resolved drawable the decoration keeps its own default divider.
        if (drawable != null) {
            popItemDecoration.setDrawable(drawable);
        }
        mRecyclerView.addItemDecoration(popItemDecoration);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The selection is stored before dismissing and before the callback, so a listener
            // calling getSelectedBean gets the tapped item.
            setSelectedPos(position);
            dismiss();
            if (selectedListener != null) {
                selectedListener.onSelected(position);
            }
        });
        setAlignBackground(true);
        // ARGB 0x33000000 is black at alpha 0x33, 51 of 255, about 20% opacity.
        setBackgroundColor(0x33000000);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup);
    }

    public void setSelectedPos(int selectedPos) {
        mAdapter.setSelectPos(selectedPos);
    }

    public int getSelectedPos() {
        return mAdapter.getSelectedPos();
    }

    public T getSelectedBean() {
        int pos = mAdapter.getSelectedPos();
        // Returns null when nothing is selected (-1), when the list is empty, or when the stored
        // index is beyond the current data.
        if (mData != null && mData.size() > 0 && pos >= 0 && pos < mData.size()) {
            return mData.get(pos);
        }
        return null;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * data must not be null. The same mData list is refilled, so a list from getData keeps
     * reflecting the current items. Pass -1 as defaultSelected for no selection.
     */
    public void replaceData(List<T> data, int defaultSelected) {
        mData.clear();
        mData.addAll(data);
        List<PopBean> popData = new ArrayList<>(data.size());
        for (T datum : data) {
            popData.add(datum.createPopBean());
        }
        mAdapter.replaceData(popData);
        mAdapter.setSelectPos(defaultSelected);
    }

    /**
     * Rebuilds rows from the stored items, for example after an item changed in place. The
     * selected index is left as it was.
     */
    public void upData() {
        List<PopBean> popData = new ArrayList<>(mData.size());
        for (T datum : mData) {
            popData.add(datum.createPopBean());
        }
        mAdapter.replaceData(popData);
    }


    public interface OnSelectedListener {
        void onSelected(int pos);
    }
}
