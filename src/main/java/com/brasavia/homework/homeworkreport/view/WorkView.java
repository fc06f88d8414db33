/*
 * Compound layout that shows a title, optional remarks and a three-column grid of homework
 * resources. upData copies the given list into the view's own list, sets the texts and rebuilds
 * the grid. A click on an item child opens the resource screen with the full list and the tapped
 * position.
 */
package com.brasavia.homework.homeworkreport.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.common.view.decoration.GridSpaceDecoration;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.HomeWorkResourceActivity;
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean;
import com.brasavia.homework.homeworkreport.adapter.WorkAdapter;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.ArrayList;
import java.util.List;

public class WorkView extends ConstraintLayout implements BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView mRecyclerView;
    private TextView mTvTitle, tv_remarks;


    private List<HomeWorkResourceListBean> resVo = new ArrayList<>();

    public WorkView(Context context) {
        super(context);
        initView(context);
    }

    public WorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WorkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_view, this);
        // Inflating with this as root returns this view, so the bottom padding applies to WorkView
        // itself.
        view.setPadding(0, 0, 0, ResKtxKt.dpOf(R.dimen.dp_10));
        mRecyclerView = view.findViewById(R.id.rl_work_body);
        mTvTitle = view.findViewById(R.id.tv_work_title);
        tv_remarks = view.findViewById(R.id.tv_remarks);
    }

    public void upData(String title, List<HomeWorkResourceListBean> resVo, String remarks) {
        // The caller's items are copied into this view's own list, so clearing or changing the
        // caller's list later does not change the grid; the resVo argument must not be null.
        this.resVo.clear();
        this.resVo.addAll(resVo);
        mTvTitle.setText(title);
        // Remarks are hidden when null or empty.
        tv_remarks.setVisibility(TextUtils.isEmpty(remarks) ? View.GONE : View.VISIBLE);
        tv_remarks.setText(remarks);
        initRecyclerView();
    }

    public void initRecyclerView() {
        // A new manager and adapter are built on every upData call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        WorkAdapter workAdapter = new WorkAdapter(resVo);
        workAdapter.setOnItemChildClickListener(this);
        int dp11 = ResKtxKt.dpOf(R.dimen.dp_11);
        // The spacing decoration is added only once, because repeated upData calls would otherwise
        // stack the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpaceDecoration(dp11, dp11, dp11, dp11, dp11, dp11));
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(workAdapter);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes this view's full list with the tapped position, so the opened screen can move
        // between all resources.
        HomeWorkResourceActivity.start(getContext(), resVo, position, true);
    }
}
