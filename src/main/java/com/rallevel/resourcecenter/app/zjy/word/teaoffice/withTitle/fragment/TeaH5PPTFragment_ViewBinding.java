/*
 * Connects a teacher-side document/slide screen's views to its fragment and routes their clicks
 * back to it, using Butterknife helpers. The constructor looks up each view by id in the given
 * root, stores typed references in the fragment's fields, and gives eleven of those views a click
 * listener. Every listener calls the same target.onViewClicked(v), so that method must tell the
 * buttons apart by the clicked view's id. unbind() undoes this once: it clears the fragment's
 * fields, then detaches each listener and drops the binding's own view references.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;
import com.rallevel.resourcecenter.R;

public class TeaH5PPTFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value means the bindings are already
     * cleared, and a second unbind() throws.
     */
    private TeaH5PPTFragment target;

    /**
     * These keep the clickable views only so unbind() can remove their listeners; office_up and
     * office_next have no fragment field, so these are the only references to them.
     */
    private View officeNextView;
    private View officeUpView;
    private View escView;
    private View eraserView;
    private View penView;
    private View tvPercentageView;
    private View ivDownloadView;
    private View rotateView;
    private View imgBackView;
    private View ivFaceTeachView;
    private View ivDiscussionView;

    /**
     * Precondition: source must contain every id looked up below with a view of the expected type;
     * Butterknife's required lookups throw IllegalStateException on a missing id, and castView
     * throws on a wrong type, naming the field or method given in the description string.
     */
    public TeaH5PPTFragment_ViewBinding(final TeaH5PPTFragment target, View source) {
        this.target = target;

        View view;
        // The web view container is only bound and gets no click listener.
        target.mWebviewBox = Utils.findRequiredViewAsType(source, R.id.webview_box, "field 'mWebviewBox'", FrameLayout.class);
        // The lookup and the cast are split so the untyped view can be kept for the listener and
        // for unbind() while the typed one goes to the fragment.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", FrameLayout.class);
        imgBackView = view;
        // Each anonymous listener captures the final target parameter, so the clicked view keeps
        // the fragment reachable until unbind() removes the listener; the debouncing base class
        // drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
        target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
        tvPercentageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Pen, eraser and esc are PaintViewSected views, so this cast fails if the layout uses
        // another type for them.
        view = Utils.findRequiredView(source, R.id.pen, "field 'mPen' and method 'onViewClicked'");
        target.mPen = Utils.castView(view, R.id.pen, "field 'mPen'", PaintViewSected.class);
        penView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.eraser, "field 'mEraser' and method 'onViewClicked'");
        target.mEraser = Utils.castView(view, R.id.eraser, "field 'mEraser'", PaintViewSected.class);
        eraserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.esc, "field 'mEsc' and method 'onViewClicked'");
        target.mEsc = Utils.castView(view, R.id.esc, "field 'mEsc'", PaintViewSected.class);
        escView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // add_photo is bound as a PaintViewSected but gets no listener here, so its clicks do not
        // reach onViewClicked.
        target.mAddPhoto = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'mAddPhoto'", PaintViewSected.class);
        view = Utils.findRequiredView(source, R.id.rotate, "field 'mRotate' and method 'onViewClicked'");
        target.mRotate = Utils.castView(view, R.id.rotate, "field 'mRotate'", ImageView.class);
        rotateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_face_teach, "field 'mIvFaceTeach' and method 'onViewClicked'");
        target.mIvFaceTeach = Utils.castView(view, R.id.iv_face_teach, "field 'mIvFaceTeach'", ImageView.class);
        ivFaceTeachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_discussion, "field 'mIvDiscussion' and method 'onViewClicked'");
        target.mIvDiscussion = Utils.castView(view, R.id.iv_discussion, "field 'mIvDiscussion'", ImageView.class);
        ivDiscussionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onViewClicked'");
        target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
        ivDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only, without a click listener.
        target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
        // Only a listener is attached here; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.office_up, "method 'onViewClicked'");
        officeUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.office_next, "method 'onViewClicked'");
        officeNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeaH5PPTFragment target = this.target;
        // Guards against a second call, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call hits the guard above.
        this.target = null;

        // Dropping the fragment's view fields lets the view tree be released while the fragment
        // object lives on.
        target.mWebviewBox = null;
        target.mImgBack = null;
        target.mTvPercentage = null;
        target.mPen = null;
        target.mEraser = null;
        target.mEsc = null;
        target.mAddPhoto = null;
        target.mRotate = null;
        target.mIvFaceTeach = null;
        target.mIvDiscussion = null;
        target.mIvDownload = null;
        target.mRlDocConsol = null;

        // Removing each listener also drops the fragment reference it captured; the views must
        // still be non-null here, which holds only while the constructor finished and unbind() has
        // not run before.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvPercentageView.setOnClickListener(null);
        tvPercentageView = null;
        penView.setOnClickListener(null);
        penView = null;
        eraserView.setOnClickListener(null);
        eraserView = null;
        escView.setOnClickListener(null);
        escView = null;
        rotateView.setOnClickListener(null);
        rotateView = null;
        ivFaceTeachView.setOnClickListener(null);
        ivFaceTeachView = null;
        ivDiscussionView.setOnClickListener(null);
        ivDiscussionView = null;
        ivDownloadView.setOnClickListener(null);
        ivDownloadView = null;
        officeUpView.setOnClickListener(null);
        officeUpView = null;
        officeNextView.setOnClickListener(null);
        officeNextView = null;
    }
}
