/*
 * Looks up the fragment's views by id, stores them in its fields, and routes clicks on the back
 * button and the page counter to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and it can run only once per binding.
 */
package com.rallevel.resourcecenter.app.icve.word;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.GalleryViewPager;

public class IcveOfficeFragment_ViewBinding implements Unbinder {
    private IcveOfficeFragment target;


    private View viewTvPercentage;
    private View viewImgBack;

    /**
     * Each findRequired lookup throws if the id is absent from source. The counter view is both
     * stored in its field and given a click listener.
     */
    @UiThread
    public IcveOfficeFragment_ViewBinding(final IcveOfficeFragment target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", GalleryViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
        target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
        this.viewTvPercentage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);

            }
        });
        target.mTvOfficeTitle = Utils.findRequiredViewAsType(source, R.id.tvOfficeTitle, "field 'mTvOfficeTitle'", TextView.class);
        target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        this.viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        IcveOfficeFragment target = this.target;
        // target is nulled below, so a second unbind call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewPager = null;
        target.mTvPercentage = null;
        target.mTvOfficeTitle = null;
        target.mRlDocConsol = null;
        // Removing the listeners drops the views' references to the fragment through the anonymous
        // click handlers.
        this.viewTvPercentage.setOnClickListener(null);
        this.viewTvPercentage = null;
        this.viewImgBack.setOnClickListener(null);
        this.viewImgBack = null;
    }
}
