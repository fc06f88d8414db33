/*
 * Ties a document fragment's fields and click handling to its layout in the constructor, and
 * undoes both in unbind, which may run only once. Click sources are told apart only by the view
 * passed to onViewClicked.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.X5WebViewEx;

/**
 * Binds the views of StuH5OfficeFragment and routes clicks on the page arrows, the back image, the
 * percentage label, the discussion icon and the download icon to onViewClicked. Every lookup is
 * required, so a layout without one of these ids throws at bind time.
 */
public class StuH5OfficeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; a null value marks the binding as already
     * cleared.
     */
    private StuH5OfficeFragment target;

    /** The clickable views, kept so unbind can detach their listeners. */
    private View viewOfficeUp;
    private View viewOfficeNext;
    private View viewImgBack;
    private View viewImDiscussion;
    private View viewTvPercentage;
    private View viewIvDownload;

    /**
     * Binds in layout order. If a missing id throws, the fields and listeners set before it stay
     * in place.
     */
    public StuH5OfficeFragment_ViewBinding(final StuH5OfficeFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Views that are both fields and click sources are looked up once untyped, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
        target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
        viewTvPercentage = view;
        view.setOnClickListener(clicks(target));
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebViewEx.class);
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onViewClicked'");
        target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
        viewIvDownload = view;
        view.setOnClickListener(clicks(target));
        view = Utils.findRequiredView(source, R.id.im_discussion, "field 'mImDiscussion' and method 'onViewClicked'");
        target.mImDiscussion = Utils.castView(view, R.id.im_discussion, "field 'mImDiscussion'", ImageView.class);
        viewImDiscussion = view;
        view.setOnClickListener(clicks(target));
        target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_doc_consol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
        target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.web_view_box, "field 'mWebViewBox'", RelativeLayout.class);
        // The arrows and the back image are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.office_up, "method 'onViewClicked'");
        viewOfficeUp = view;
        view.setOnClickListener(clicks(target));
        view = Utils.findRequiredView(source, R.id.office_next, "method 'onViewClicked'");
        viewOfficeNext = view;
        view.setOnClickListener(clicks(target));
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(clicks(target));
    }

    /**
     * Builds a ButterKnife listener whose doClick passes the clicked view on. This means
     * onViewClicked must tell sources apart by that view, for example by its id.
     */
    private static DebouncingOnClickListener clicks(final StuH5OfficeFragment target) {
        return new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
    }

    @Override
    public void unbind() {
        StuH5OfficeFragment target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, seven in all.
        target.mTvTitle = null;
        target.mTvPercentage = null;
        target.mWebView = null;
        target.mIvDownload = null;
        target.mImDiscussion = null;
        target.mRlDocConsol = null;
        target.mWebViewBox = null;

        // The stored views must still be set at this point: the loop detaches all six listeners
        // before the references are dropped below.
        for (View clickable : new View[]{viewOfficeUp, viewOfficeNext, viewImgBack, viewImDiscussion, viewTvPercentage, viewIvDownload}) {
            clickable.setOnClickListener(null);
        }
        viewOfficeUp = null;
        viewOfficeNext = null;
        viewImgBack = null;
        viewImDiscussion = null;
        viewTvPercentage = null;
        viewIvDownload = null;
    }
}
