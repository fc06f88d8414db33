/*
 * Connects a TeaOfficeFragment to the views of its layout. The constructor looks up each view by
 * id, casts it, and stores it in the matching fragment field. For nine of these views it also adds
 * a debounced click listener that passes the tapped view to the fragment's onViewClicked.
 * References to those nine views are kept here so that unbind can later detach their listeners and
 * clear the fragment's fields. Bind once after the layout exists and unbind once when the views go
 * away, because a second unbind throws.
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
import com.drabelia.c30Online.screen.widge.ImagePaintView;

public class TeaOfficeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private TeaOfficeFragment target;

    /**
     * Holds the clickable views only so that unbind can remove their listeners, each of which
     * captures the fragment. Views bound without a listener have no entry here.
     */
    private View viewPaintView;
    private View viewOfficeUp;
    private View viewOfficeNext;
    private View viewImgBack;
    private View viewTvPercentage;
    private View viewRotate;
    private View viewIvFaceTeach;
    private View viewIvDiscussion;
    private View viewIvDownload;

    /**
     * source is the root view that is searched for every id. A required lookup throws if its id is
     * missing from the layout, and castView throws if the view has a different class; in both
     * cases the quoted description names the field and method in the error. So a layout change
     * that drops or retypes one of these views fails at bind time instead of leaving a null field.
     */
    public TeaOfficeFragment_ViewBinding(final TeaOfficeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.paint_view, "field 'mPaintView' and method 'onViewClicked'");
        target.mPaintView = Utils.castView(view, R.id.paint_view, "field 'mPaintView'", ImagePaintView.class);
        viewPaintView = view;
        // Every listener routes to the one onViewClicked, which tells the sources apart by the
        // view passed in. The debouncing base class ignores further clicks until its queued reset
        // has run on the main thread, so a quick double tap fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.office_up, "field 'mOfficeUp' and method 'onViewClicked'");
        target.mOfficeUp = Utils.castView(view, R.id.office_up, "field 'mOfficeUp'", ImageView.class);
        viewOfficeUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.office_next, "field 'mOfficeNext' and method 'onViewClicked'");
        target.mOfficeNext = Utils.castView(view, R.id.office_next, "field 'mOfficeNext'", ImageView.class);
        viewOfficeNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", FrameLayout.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
        target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
        viewTvPercentage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pen, eraser, esc and add-photo views are only looked up and cast, with no click
        // listener, so no view reference is kept for them.
        target.mPen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'mPen'", PaintViewSected.class);
        target.mEraser = Utils.findRequiredViewAsType(source, R.id.eraser, "field 'mEraser'", PaintViewSected.class);
        target.mEsc = Utils.findRequiredViewAsType(source, R.id.esc, "field 'mEsc'", PaintViewSected.class);
        target.mAddPhoto = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'mAddPhoto'", PaintViewSected.class);
        view = Utils.findRequiredView(source, R.id.rotate, "field 'mRotate' and method 'onViewClicked'");
        target.mRotate = Utils.castView(view, R.id.rotate, "field 'mRotate'", ImageView.class);
        viewRotate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_face_teach, "field 'mIvFaceTeach' and method 'onViewClicked'");
        target.mIvFaceTeach = Utils.castView(view, R.id.iv_face_teach, "field 'mIvFaceTeach'", ImageView.class);
        viewIvFaceTeach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_discussion, "field 'mIvDiscussion' and method 'onViewClicked'");
        target.mIvDiscussion = Utils.castView(view, R.id.iv_discussion, "field 'mIvDiscussion'", ImageView.class);
        viewIvDiscussion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain field, with no listener, like the tool views above.
        target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onViewClicked'");
        target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
        viewIvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // save is the last binding and is again a plain field with no listener.
        target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", PaintViewSected.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any other work. A second
        // call therefore throws IllegalStateException instead of touching a fragment that was
        // already released.
        TeaOfficeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every fragment view field, all fifteen, lets the old view tree be collected
        // while the fragment instance stays alive.
        target.mPaintView = null;
        target.mOfficeUp = null;
        target.mOfficeNext = null;
        target.mImgBack = null;
        target.mTvPercentage = null;
        target.mPen = null;
        target.mEraser = null;
        target.mEsc = null;
        target.mAddPhoto = null;
        target.mRotate = null;
        target.mIvFaceTeach = null;
        target.mIvDiscussion = null;
        target.mRlDocConsol = null;
        target.mIvDownload = null;
        target.mSave = null;

        // Removing each listener drops the anonymous object that holds the fragment, and then the
        // stored view is released too. Only the nine clickable views need this step.
        viewPaintView.setOnClickListener(null);
        viewPaintView = null;
        viewOfficeUp.setOnClickListener(null);
        viewOfficeUp = null;
        viewOfficeNext.setOnClickListener(null);
        viewOfficeNext = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvPercentage.setOnClickListener(null);
        viewTvPercentage = null;
        viewRotate.setOnClickListener(null);
        viewRotate = null;
        viewIvFaceTeach.setOnClickListener(null);
        viewIvFaceTeach = null;
        viewIvDiscussion.setOnClickListener(null);
        viewIvDiscussion = null;
        viewIvDownload.setOnClickListener(null);
        viewIvDownload = null;
    }
}
