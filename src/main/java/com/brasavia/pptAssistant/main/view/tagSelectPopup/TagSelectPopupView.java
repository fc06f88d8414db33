/*
 * Shows a dimmed popup holding a list of tags that is capped in height and backed by
 * TagSelectPopAdapter. The constructor builds the list with an initial selection. Tapping a row
 * moves the highlight, dismisses the popup and then forwards the click to the listener given to
 * setmGradeSelectedListener, if one is set. getSelectPosition returns the last choice only when
 * the caller passes a list whose JSON matches the adapter's data.
 */
package com.brasavia.pptAssistant.main.view.tagSelectPopup;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.common.view.pop.PopBean;
import com.brasavia.pptAssistant.R;
import com.drabelia.mkbase.utils.GsonUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TagSelectPopupView extends BasePopupWindow {

    private BaseQuickAdapter.OnItemClickListener mGradeSelectedListener;
    private TagSelectPopAdapter mAdapter;

    public TagSelectPopupView(Fragment context, List<PopBean> gradeList,
                              int selectGradePostion) {
        super(context);
        // The Fragment is used for the popup itself, and its Context is used to build the list's
        // layout manager.
        init(context.requireContext(), gradeList, selectGradePostion);
    }

    private void init(Context context, List<PopBean> list, int selectPosition) {
        // ARGB color: black at alpha 0x33, roughly 20% opacity, drawn behind the popup.
        setBackgroundColor(0x33000000);
        setAlignBackground(true);

        MaxHeightRecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        // Caps the list at 60% of screen height; on a 2000 px screen the list grows to at most
        // 1200 px and then scrolls.
        mRecyclerView.setMaxHeight((int) (AppConfig.getScreenHeight() * 0.6));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TagSelectPopAdapter(list);
        mAdapter.setSelectPosition(selectPosition);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The highlight is stored before dismissing, so reopening this same instance shows the
            // last choice.
            mAdapter.setSelectPosition(position);
            this.dismiss();
            if (null != mGradeSelectedListener) {
                mGradeSelectedListener.onItemClick(adapter, view, position);
            }
        });
    }

    //点击后选中，再次进入后上一次所选
    public int getSelectPosition(List<PopBean> list) {
        // Lists are compared by their JSON form rather than by reference, so a new list with the
        // same content and order still matches; any difference in content or order returns -1.
        if (mAdapter != null && GsonUtil.jsonCreate(list)
                .equals(GsonUtil.jsonCreate(mAdapter.getData()))) {
            return mAdapter.getSelectPosition();
        } else {
            return -1;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_home_work_tag_view);
    }

    public void setmGradeSelectedListener(BaseQuickAdapter.OnItemClickListener mGradeSelectedListener) {
        this.mGradeSelectedListener = mGradeSelectedListener;
    }
}
