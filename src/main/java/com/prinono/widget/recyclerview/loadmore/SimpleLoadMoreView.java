// Project copy of the list adapter used by the zjy/icve modules (same API as BaseRecyclerViewAdapterHelper 2.x).
package com.prinono.widget.recyclerview.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Default load-more row, built in code: a spinner with text, a retry text, and an end text. */
public class SimpleLoadMoreView extends LoadMoreView {

    /**
     * Generated once when the class loads and shared by every instance, which works because each
     * row has its own view tree. generateViewId keeps them apart from other generated ids.
     */
    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    /**
     * Builds the whole row in code instead of inflating a layout, which is why getLayoutId can
     * return 0.
     */
    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout root = new FrameLayout(context);
        // RecyclerView.LayoutParams are used because this root is added straight into the list as
        // a row, at a fixed height of 40dp.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40)));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(LOADING_ID);
        loading.setOrientation(LinearLayout.HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20));
        progressLp.rightMargin = dp(context, 8);
        loading.addView(progress, progressLp);
        loading.addView(text(context, "正在加载中..."));
        // All three status views fill the same FrameLayout and overlap. LoadMoreView.convert shows
        // at most one of them.
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView fail = text(context, "加载失败，请点我重试");
        fail.setId(FAIL_ID);
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = text(context, "没有更多数据");
        end.setId(END_ID);
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // All three start GONE, so nothing shows before convert runs. STATUS_DEFAULT keeps them
        // all hidden.
        loading.setVisibility(View.GONE);
        fail.setVisibility(View.GONE);
        end.setVisibility(View.GONE);
        return root;
    }

    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    /**
     * Converts dp to whole pixels. At density 2.0, 40dp becomes 80px; at density 1.5, 8dp becomes
     * 12px.
     */
    private static int dp(Context context, float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics()));
    }

    @Override
    public int getLayoutId() {
        // Never inflated, because createView above is overridden and does not call it.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
