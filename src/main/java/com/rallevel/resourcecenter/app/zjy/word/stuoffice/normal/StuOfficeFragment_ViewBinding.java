/*
 * Connects a StuOfficeFragment to the views in its inflated layout, then later disconnects them.
 * The constructor looks up each required view by id and casts it into the fragment's field.
 * Clickable views get a debounced listener that forwards to the fragment's onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.GalleryViewPager;

public class StuOfficeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here marks the binding as already released.
     */
    private StuOfficeFragment target;

    /**
     * Views that got click listeners are kept here so unbind can detach them, including img_back,
     * which has no field in the fragment.
     */
    private View viewTvPercentage;
    private View viewImCellDiscussion;
    private View viewImDownload;
    private View viewImgBack;

    public StuOfficeFragment_ViewBinding(final StuOfficeFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, when the id is absent from the layout, so a
        // layout without view_pager cannot be bound.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", GalleryViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
        target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
        viewTvPercentage = view;
        // The debouncing listener suppresses repeat clicks in quick succession. Every listener
        // passes the clicked view itself, so the fragment tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvOfficeTitle = Utils.findRequiredViewAsType(source, R.id.tvOfficeTitle, "field 'mTvOfficeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.im_cell_discussion, "field 'mImCellDiscussion' and method 'onViewClicked'");
        target.mImCellDiscussion = Utils.castView(view, R.id.im_cell_discussion, "field 'mImCellDiscussion'", ImageView.class);
        viewImCellDiscussion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'mImDownload' and method 'onViewClicked'");
        target.mImDownload = Utils.castView(view, R.id.iv_download, "field 'mImDownload'", ImageView.class);
        viewImDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
        // Only a listener is bound here; the back image is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StuOfficeFragment target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTvPercentage = null;
        target.mTvOfficeTitle = null;
        target.mImCellDiscussion = null;
        target.mImDownload = null;
        target.mRlDocConsol = null;

        // Detaching listeners stops the anonymous classes, which hold the target, from keeping the
        // fragment reachable through the views.
        viewTvPercentage.setOnClickListener(null);
        viewTvPercentage = null;
        viewImCellDiscussion.setOnClickListener(null);
        viewImCellDiscussion = null;
        viewImDownload.setOnClickListener(null);
        viewImDownload = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
