/*
 * Shows a list of PopBean options in a popup whose list can grow to at most 60% of the screen
 * height. A tap stores the tapped position in the adapter, closes the popup when autoDismiss is
 * set, and then passes the click on to the listener set through setmGradeSelectedListener.
 * getSelectPosition lets a caller reuse the stored position only when it offers the same list
 * contents again.
 */
package com.brasavia.word.view.tagSelectPopup;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.common.view.pop.PopBean;
import com.brasavia.homework.stuhomeworklist.view.tagSelectPopup.TagSelectPopAdapter;
import com.brasavia.word.R;
import com.drabelia.mkbase.utils.GsonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选书页的筛选弹窗（年级、出版社）：点选一项后记下选中位置并回调；
 * autoDismiss 为 false 时由回调自己决定何时关闭弹窗。
 */
public class TagSelectPopupView extends BasePopupWindow {
    private final boolean autoDismiss;
    private TagSelectPopAdapter mAdapter;
    /**
     * Null until setmGradeSelectedListener is called, so taps before that only move the selection.
     */
    private BaseQuickAdapter.OnItemClickListener mGradeSelectedListener;

    public TagSelectPopupView(Fragment fragment, List<PopBean> data, int select, boolean autoDismiss) {
        super(fragment);
        this.autoDismiss = autoDismiss;
        init(fragment.requireContext(), data, select);
    }

    private void init(Context context, List<PopBean> data, int select) {
        // ARGB black with alpha 0x33, roughly 20% opacity.
        setBackgroundColor(0x33000000);
        setAlignBackground(true);
        MaxHeightRecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        // On a 2000 px tall screen this caps the list at 1200 px; the cast drops any fraction.
        mRecyclerView.setMaxHeight((int) (AppConfig.getScreenHeight() * 0.6));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TagSelectPopAdapter(data);
        mAdapter.setSelectPosition(select);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Set before dismiss and the listener run, so a listener that calls getSelectPosition
            // already sees the tapped position.
            mAdapter.setSelectPosition(position);
            if (autoDismiss) {
                dismiss();
            }
            if (mGradeSelectedListener != null) {
                mGradeSelectedListener.onItemClick(adapter, view, position);
            }
        });
    }

    public void setSelectPosition(int select) {
        mAdapter.setSelectPosition(select);
    }

    /**
     * 同一份列表（按 json 比较）返回上次选中的位置，否则返回 -1
     */
    public int getSelectPosition(List<PopBean> data) {
        // Lists count as the same when their JSON text matches, so a new list with equal items in
        // the same order still gets the stored position back.
        if (mAdapter != null && GsonUtil.jsonCreate(data).equals(GsonUtil.jsonCreate(mAdapter.getData()))) {
            return mAdapter.getSelectPosition();
        }
        return -1;
    }

    public void setmGradeSelectedListener(BaseQuickAdapter.OnItemClickListener listener) {
        mGradeSelectedListener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_word_tag_view);
    }
}
