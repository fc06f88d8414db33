/*
 * Presents a list of IPopBean items in a popup with a translucent dark background and tracks one
 * selected item. The caller's items are kept in mData, while the adapter shows PopBean copies made
 * through createPopBean. Both lists therefore share positions, so a selection index applies to
 * either. A tap records the position as selected, dismisses the popup and then reports the
 * position to the listener.
 */
package com.brasavia.common.view.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TopMiddlePopup<T extends IPopBean> extends BasePopupWindow {

    //数据
    private List<T> mData = new ArrayList<>();
    /**
     * init reads this field, so the three-argument constructor assigns it before calling init; the
     * other constructors keep true.
     */
    private Boolean isFullWidth = true;
    private PopupAdapter mAdapter;

    public TopMiddlePopup(Context context, OnSelectedListener listener) {
        super(context);
        init(listener);
    }

    public TopMiddlePopup(Context context, Boolean isFullWidth, OnSelectedListener listener) {
        super(context);
        this.isFullWidth = isFullWidth;
        init(listener);
    }

    public TopMiddlePopup(Fragment context, OnSelectedListener listener) {
        super(context);
        init(listener);
    }

    private void init(OnSelectedListener listener) {
        RecyclerView recyclerView = findViewById(R.id.popup_lv);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        mAdapter = new PopupAdapter(null, isFullWidth);
        recyclerView.setAdapter(mAdapter);

        PopItemDecoration itemDecoration = new PopItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ResKtxKt.drawableOf(R.drawable.common_list_divider);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        itemDecoration.setShowSideMargin(true);
        recyclerView.addItemDecoration(itemDecoration);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The selection is updated before the listener runs, so getSelectedBean called inside
            // the callback returns the tapped item.
            setSelectedPos(position);
            dismiss();
            if (listener != null) {
                listener.onSelected(position);
            }
        });

        setAlignBackground(true);

        // ARGB value: black at alpha 0x33, about 20% opacity.
        setBackgroundColor(0x33000000);
    }

    public void setSelectedPos(int pos) {
        mAdapter.setSelectPos(pos);
    }

    public int getSelectedPos() {
        return mAdapter.getSelectedPos();
    }

    public T getSelectedBean() {
        int pos = mAdapter.getSelectedPos();
        // Returns null when nothing is selected (-1) or the position is outside the current items,
        // for example selection 5 when there are 3 items.
        if (mData != null && mData.size() > 0 && pos >= 0 && pos < mData.size()) {
            return mData.get(pos);
        } else {
            return null;
        }
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Copies the given items into mData, rebuilds the adapter rows from them and then applies
     * selPos.
     */
    public void replaceData(List<T> data, int selPos) {
        mData.clear();
        mData.addAll(data);
        List<PopBean> newData = new ArrayList<>(data.size());
        for (T bean : data) {
            PopBean pb = bean.createPopBean();
            newData.add(pb);
        }
        mAdapter.replaceData(newData);
        mAdapter.setSelectPos(selPos);
    }

    /**
     * Use after changing the items from getData in place, since the adapter keeps its own PopBean
     * copies; the selection is left unchanged.
     */
    public void upData() {
        List<PopBean> newData = new ArrayList<>(mData.size());
        for (T bean : mData) {
            PopBean pb = bean.createPopBean();
            newData.add(pb);
        }
        mAdapter.replaceData(newData);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup_middle);
    }

    public interface OnSelectedListener {
        void onSelected(int pos);
    }
}
