/*
 * Shows a full-screen popup with a vertical list of page numbers from 1 to total, marks the
 * current page with a check image, and reports the tapped page through ISelectedPageCallback
 * before closing. The constructor measures the inflated view, applies the window settings, then
 * builds the list and scrolls it to the current page. The caller positions the list through
 * showAtLocation, whose x and y move the list rather than the window, and can read getWindowWidth
 * beforehand to work out x.
 */
package com.rallevel.resourcecenter.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupSelectPage extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View mView;
    private LinearLayout root;
    private RecyclerView listView;
    private BaseAdapter<String, BaseViewHolder> adapter;
    private int total;
    private ISelectedPageCallback callback;
    private int index;
    private String indexStr;
    /**
     * Width of the list from the unspecified measure pass in the constructor, not the width of the
     * window itself.
     */
    private int windowWidth;

    public int getWindowWidth() {
        return windowWidth;
    }

    public PopupSelectPage(Context mContext, int total, int index, ISelectedPageCallback callback) {
        this.mContext = mContext;
        this.total = total;
        // index is 1-based: its string form is compared against the list labels, which start at
        // "1".
        this.indexStr = index + "";
        this.index = index;
        this.callback = callback;
        mView = LayoutInflater.from(mContext).inflate(R.layout.res_ppw_select_page, null);
        // Measuring with spec 0 (unspecified) before initView is what lets
        // listView.getMeasuredWidth return a size there.
        mView.measure(0, 0);
        setContentView(mView);
        root = mView.findViewById(R.id.select_page_ppwRoot);
        root.setOnClickListener(this);
        initView();
        initSelect();
    }

    private void initSelect() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= total; i++) {
            list.add(i + "");
        }
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseAdapter<String, BaseViewHolder>(R.layout.res_item_select_page_listview, null) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.select_page_number, item);
                ImageView imageView = (ImageView) holder.getView(R.id.select_page_selected_img);
                if (StringUtils.isEqual(item, indexStr)) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                Log.i("selected", (String) adapter.getData().get(position));
                if (callback != null) {
                    // The callback receives the 0-based adapter position, not the label, so
                    // tapping "4" passes 3. Without a callback the popup stays open.
                    callback.selectedPage(position);
                    dismiss();
                }

            }
        });
        adapter.setNewData(list);
        // Converts the 1-based index to a list position: for total 5 and index 3, the check shows
        // on "3" and the list scrolls to position 2.
        listView.smoothScrollToPosition(index - 1);
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        listView = mView.findViewById(R.id.select_page_listview);
        windowWidth = listView.getMeasuredWidth();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // x and y place the list inside the full-screen content. The window itself always opens at
        // 0,0 with NO_GRAVITY, so the gravity argument has no effect.
        listView.setX(x);
        listView.setY(y);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        params.setMargins(0, 0, 0, y + 10);
        super.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_page_ppwRoot) {
            dismiss();
        }
    }

    public interface ISelectedPageCallback {
        void selectedPage(int index);
    }
}
