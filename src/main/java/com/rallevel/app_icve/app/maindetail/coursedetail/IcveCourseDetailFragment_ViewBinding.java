/*
 * Connects the layout views of IcveCourseDetailFragment to its fields and routes taps on the
 * join-study bar to onViewClicked. The constructor fills the fields from the given root view and
 * must run before the fragment touches them. unbind nulls those fields again and detaches the
 * click listener, and it may be called only once.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_icve.R;

public class IcveCourseDetailFragment_ViewBinding implements Unbinder {
    private IcveCourseDetailFragment target;

    private View viewAttendStudy;

    public IcveCourseDetailFragment_ViewBinding(final IcveCourseDetailFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the string names the field
        // in the error raised when it does not.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.mTvAttendStudy = Utils.findRequiredViewAsType(source, R.id.tv_attend_study, "field 'mTvAttendStudy'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_attend_study, "field 'mLlAttendStudy' and method 'onViewClicked'");
        target.mLlAttendStudy = Utils.castView(view, R.id.ll_attend_study, "field 'mLlAttendStudy'", LinearLayout.class);
        // The bar view is kept so that unbind can remove its listener.
        viewAttendStudy = view;
        // DebouncingOnClickListener filters out rapid repeat taps before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IcveCourseDetailFragment target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCover = null;
        target.mAppBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mIvAdd = null;
        target.mTvAttendStudy = null;
        target.mLlAttendStudy = null;

        // Removing the listener drops its reference to the fragment.
        viewAttendStudy.setOnClickListener(null);
        viewAttendStudy = null;
    }
}
