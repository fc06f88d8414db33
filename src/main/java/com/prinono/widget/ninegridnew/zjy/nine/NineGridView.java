/*
 * A generic grid container that inflates a three-column RecyclerView and hands per-cell binding
 * and tap handling to a NineGridItem. The cell layout comes from the grid_item_layout XML
 * attribute, and subclasses assign gridItem. setNewData feeds the list into the inner NineAdapter.
 * Its convert and click callbacks both forward to gridItem.
 */
package com.prinono.widget.ninegridnew.zjy.nine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.R;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.seltavex.library_utils.KLog;

import java.util.List;

/**
 * describe ：九宫格gridView
 */

public class NineGridView<T> extends LinearLayout {
    /**
     * Null in this class itself. While it is null, cells are not bound and taps do nothing.
     */
    protected NineGridItem<T> gridItem;
    List<T> itemList;

    private Context context;
    private NineAdapter nineAdapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }


    private void initView(AttributeSet attrs) {
        KLog.e("initView");
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        int layoutId = a.getResourceId(R.styleable.NineGridView_grid_item_layout, 0);
        // Without a cell layout the method returns before creating the adapter. nineAdapter then
        // stays null, and later calls to setNewData do nothing.
        if (layoutId == 0) {
            KLog.e("请添加item布局");
            return;
        }
        a.recycle();
        View view = View.inflate(context, R.layout.recyclerview, null);
        addView(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(nineAdapter = new NineAdapter(layoutId, null));
        nineAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int position) {
                if (gridItem != null) {
                    // The list passed on is the adapter's current data, which is the list last
                    // given to setNewData.
                    gridItem.itemClick(baseAdapter, view, position, baseAdapter.getData());
                }
            }
        });
    }

    /**
     * 显示数据
     */
    public void setNewData(List<T> itemList) {
        // Null when the view was inflated without grid_item_layout.
        if (nineAdapter == null) {
            return;
        }
        nineAdapter.setNewData(itemList);
    }

    /**
     * Replaces the cell handler, then reloads the list so the cells bind again through the new
     * handler.
     */
    private void setGridItem(NineGridItem<T> gridItem, List<T> itemList) {
        this.gridItem = gridItem;

        setNewData(itemList);
    }

    public class NineAdapter extends BaseAdapter<T, BaseViewHolder> {

        public NineAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Runs for each bound cell and passes along the context captured in the view's
            // constructor.
            if (gridItem != null) {
                gridItem.convert(context, helper, item);
            }
        }
    }
}
