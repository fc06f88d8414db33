/*
 * Shows a full-width, content-height popup holding a horizontal RecyclerView whose row binding and
 * clicks are delegated to a BindViewListener. The constructor inflates the container layout, then
 * initView applies the window settings, builds the list through initRecycle and sets the animation
 * style. The popup does not take focus and is not dismissed by outside touches, so callers close
 * it through close or dismiss. showLocation places it at the bottom of the window that holds the
 * given view, with no offset.
 */
package com.prinono.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.R;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class HorizontalRecycleViewPop<T> extends PopupWindow {

    private Context mContect;
    private View mView;
    private List<T> resourceList;
    private int itemLayoutId;
    private BindViewListener<T> mListener;

    public HorizontalRecycleViewPop(Context context, List<T> resourceList,int itemLayoutId, BindViewListener<T> mListener) {
        mContect = context;
        this.mListener = mListener;
        this.resourceList = resourceList;
        this.itemLayoutId = itemLayoutId;
        mView = View.inflate(context, R.layout.res_ppw_show_resource, null);
        initView();
    }

    private void initView() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initRecycle();
        setAnimationStyle(R.style.ppw_resource_animation);
    }

    private void initRecycle() {

        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContect, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and receives resourceList through setNewData only after
        // it has been attached to the RecyclerView.
        BaseAdapter<T, BaseViewHolder> adapter = new BaseAdapter<T, BaseViewHolder>(itemLayoutId, null) {
            @Override
            protected void convert(BaseViewHolder viewHolder, T item) {
                // Without a listener, rows are still inflated from itemLayoutId but left unbound,
                // and item clicks below are ignored.
                if (mListener != null) {
                    mListener.convert(mContect, viewHolder, item);
                }
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mListener != null) {
                mListener.itemClick(adapter1, view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(resourceList);
    }

    /**
     * convert fills one row and is given the popup's context. itemClick receives the adapter, the
     * clicked view and its adapter position.
     */
    public interface BindViewListener<T> {
        void convert(Context mContect, BaseViewHolder viewHolder, T item);
        void itemClick(BaseAdapter adapter, View view, int position);
    }


    public void close() {
        dismiss();
    }

    public void showLocation(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
