/*
 * Builds a full-screen popup holding a list of page numbers from 1 to total, with the entry equal
 * to the 1-based index marked and scrolled into view. A tap on an entry passes its 0-based adapter
 * position to ISelectedPageCallback and dismisses; a tap on the root just dismisses.
 * showAtLocation is overridden to place the list itself at the given coordinates instead of moving
 * the popup.
 */
package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.databinding.ResPpwSelectPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Page picker of the courseware pages: a list "1".."total" with the current (1-based) page
 * marked. A tap reports the 0-based position to the callback and closes the popup.
 */
public class PopupSelectPage extends PopupWindow implements View.OnClickListener {
    private final ResPpwSelectPageBinding binding;

    public PopupSelectPage(Context context, int total, int index, ISelectedPageCallback callback) {
        binding = ResPpwSelectPageBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.selectPagePpwRoot.setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        List<String> pages = new ArrayList<>();
        // A total of 0 or less gives an empty list.
        for (int i = 1; i <= total; i++) {
            pages.add(String.valueOf(i));
        }
        // Items are compared against this value as strings. With total 5 and index 3, only "3"
        // shows the mark; an index of 0 or above total marks nothing.
        final String current = String.valueOf(index);
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.res_item_select_page_listview, pages) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.select_page_number, item);
                        helper.getView(R.id.select_page_selected_img)
                                .setVisibility(current.equals(item) ? View.VISIBLE : View.GONE);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (callback != null) {
                // Positions are 0-based, so tapping "3" reports 2.
                callback.selectedPage(position);
            }
            dismiss();
        });
        binding.selectPageListview.setLayoutManager(new LinearLayoutManager(context));
        binding.selectPageListview.setAdapter(adapter);
        // Scrolls to the 0-based position of the current page; an index of 0 is clamped so the
        // position stays valid.
        binding.selectPageListview.scrollToPosition(Math.max(index - 1, 0));
    }

    /** Places the list at x, y inside the full-screen popup. */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The list moves inside the popup, while the popup itself is always shown at 0,0 with no
        // gravity; the gravity argument is not used.
        binding.selectPageListview.setX(x);
        binding.selectPageListview.setY(y);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.selectPageListview.getLayoutParams();
        params.setMargins(0, 0, 0, y + 10);
        super.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The root is the only view registered here, so a tap outside the list closes the popup
        // without a selection.
        dismiss();
    }

    public interface ISelectedPageCallback {
        void selectedPage(int index);
    }
}
