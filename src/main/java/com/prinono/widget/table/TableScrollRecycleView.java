/*
 * Builds a two-pane table: a left column and a right column, each a vertical RecyclerView fed the
 * same list, with a header row above each. The right header and right body sit in
 * SyncHorizontalScrollView instances that are linked to each other. Callers supply row content
 * through a TableSetValueListener, which both adapters call while binding, and receive row clicks
 * through a TableItemClickListener. Everything is built once in the constructor, so data and
 * listeners can be set any time afterwards.
 */
package com.prinono.widget.table;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.R;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.table.listener.TableItemClickListener;
import com.prinono.widget.table.listener.TableSetValueListener;
import com.seltavex.compentservice.utils.CommonUtil;

import java.util.List;

/**
 * 描述 ：左侧固定、右侧可横向联动滚动的表格控件
 */
public class TableScrollRecycleView<T> extends LinearLayout {
    private ScrollChildSwipeRefreshLayout refresh;
    private LinearLayout leftTitleContainer, rightTitleContainer;
    private SyncHorizontalScrollView titleHorsv;
    private RecyclerView leftContainerListview;
    private RecyclerView rightContainerListview;
    /**
     * Read at bind time rather than captured at construction, so a listener set after data only
     * affects rows bound later; call notifyDataSetChanged to redraw the rows already shown.
     */
    private TableSetValueListener<T> listener;
    /**
     * Both adapters are created in initView and always hold the same list, so row i on the left
     * and row i on the right show the same item.
     */
    private BaseAdapter<T, BaseViewHolder> mLeftAdapter, mRightAdapter;
    private Context mContext;
    private SyncHorizontalScrollView contentHorsv;
    private TableItemClickListener<T> clickListener;
    private NestedScrollView pullRefreshScroll;

    public TableScrollRecycleView(Context context) {
        //实例化方式——java代码
        this(context, null);
    }

    public TableScrollRecycleView(Context context, AttributeSet attrs) {
        //实例化方式——xml布局
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance runs initView exactly once.
     */
    public TableScrollRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        //获取自定义属性
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TableScrollRecycleView);
        typedArray.getDimensionPixelOffset(R.styleable.TableScrollRecycleView_table_item_width, 0);
        typedArray.getDimensionPixelOffset(R.styleable.TableScrollRecycleView_table_item_height, 0);
        // A missing attribute yields resource id 0, which is then passed straight to View.inflate
        // or the adapter, so all four layout attributes should be set in XML.
        int leftHead = typedArray.getResourceId(R.styleable.TableScrollRecycleView_left_head_layout, 0);
        int rightHead = typedArray.getResourceId(R.styleable.TableScrollRecycleView_right_head_layout, 0);
        int leftItem = typedArray.getResourceId(R.styleable.TableScrollRecycleView_left_item_layout, 0);
        int rightItem = typedArray.getResourceId(R.styleable.TableScrollRecycleView_right_item_layout, 0);
        typedArray.recycle();

        // Inflated with no parent and attached only by addView at the end, after all wiring is
        // done.
        View view = View.inflate(getContext(), R.layout.table_scroll_recycleview, null);

        //左右标题容器
        leftTitleContainer = view.findViewById(R.id.left_title_container);
        rightTitleContainer = view.findViewById(R.id.right_title_container);
        //滚动条
        titleHorsv = view.findViewById(R.id.title_horsv);
        leftContainerListview = view.findViewById(R.id.left_container_listview);
        rightContainerListview = view.findViewById(R.id.right_container_listview);
        contentHorsv = view.findViewById(R.id.content_horsv);
        pullRefreshScroll = view.findViewById(R.id.pull_refresh_scroll);
        refresh = view.findViewById(R.id.refresh);

        // Each header layout is inflated into and attached to its title container.
        View.inflate(getContext(), leftHead, leftTitleContainer);
        View.inflate(getContext(), rightHead, rightTitleContainer);

        //联动
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);
        //SwipeRefreshLayout样式
        refresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.mainColor));
        // Pull-to-refresh starts disabled and nothing in this class enables it.
        refresh.setEnabled(false);

        // Nested scrolling is turned off on both lists so the surrounding scroll container drives
        // vertical scrolling instead.
        leftContainerListview.setNestedScrollingEnabled(false);
        leftContainerListview.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; convert delegates every left cell to the listener and leaves the
        // row unfilled when none is set.
        mLeftAdapter = new BaseAdapter<T,BaseViewHolder>(leftItem,null){
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                if (listener != null){
                    listener.setLeftValue(helper,item);
                }
            }
        };
        leftContainerListview.setAdapter(mLeftAdapter);

        rightContainerListview.setNestedScrollingEnabled(false);
        rightContainerListview.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRightAdapter = new BaseAdapter<T,BaseViewHolder>(rightItem,null){
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                if (listener != null){
                    listener.setRightValue(helper,item);
                }
            }
        };
        rightContainerListview.setAdapter(mRightAdapter);

        mLeftAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                //防止快速点击
                if (!CommonUtil.isNotFastClick()) return;

                if (clickListener != null){
                    // The position is looked up in the adapter's own data, which is the same list
                    // setNewData gave both sides.
                    clickListener.leftItemClick((T) adapter.getData().get(position));
                }
            }
        });

        mRightAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                //防止快速点击
                if (!CommonUtil.isNotFastClick()) return;

                if (clickListener != null){
                    clickListener.rightItemClick((T) adapter.getData().get(position));
                }
            }
        });

        addView(view);
    }

    /**
     * Passes one list to both adapters so the two columns always have equal row counts, for
     * example a list of five items gives five rows on each side.
     */
    public void setNewData(List<T> table) {
        if (mLeftAdapter == null) return;
        if (mRightAdapter == null) return;
        mLeftAdapter.setNewData(table);
        mRightAdapter.setNewData(table);
    }

    /**
     * Refreshes both sides together, which keeps the left and right rows matching after the shared
     * list changes in place.
     */
    public void notifyDataSetChanged() {
        if (mLeftAdapter == null) return;
        if (mRightAdapter == null) return;
        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.notifyDataSetChanged();
    }

    public void setTableSetValueListener(TableSetValueListener<T> listener) {
        this.listener = listener;
    }

    public void setTableItemClickListener(TableItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    /**
     * Every call adds one more divider decoration to each list, so calling it twice draws doubled
     * dividers.
     */
    public void addItemDecoration(){
        if (mLeftAdapter == null) return;
        if (mRightAdapter == null) return;

        leftContainerListview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rightContainerListview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

}
