/*
 * Gives typed access to the office teaching screen layout: a ConstraintLayout root with an
 * ImagePaintView, five PaintViewSected views, three ImageViews, a FrameLayout, an
 * OnTouchRelativeLayout and a TextView. Either inflate overload builds the hierarchy and hands it
 * to bind, which performs twelve lookups in a fixed order and builds the holder only when all of
 * them succeed. Callers then reach each view through its public final field, and getRoot gives the
 * ConstraintLayout to attach.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.drabelia.c30Online.screen.widge.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;

public final class ResActivityOfficeTeaBinding implements ViewBinding {
    public final PaintViewSected addPhoto;
    public final PaintViewSected eraser;
    public final PaintViewSected esc;
    /**
     * Despite the name, imgBack is a FrameLayout, not an ImageView; bind casts it accordingly.
     */
    public final FrameLayout imgBack;
    public final ImageView officeNext;
    public final ImageView officeUp;
    /**
     * The cast in bind requires the layout to declare an ImagePaintView, or a subclass of it, at
     * paint_view.
     */
    public final ImagePaintView paintView;
    public final PaintViewSected pen;
    /**
     * Same rule for rl_docConsol: the layout view must be an OnTouchRelativeLayout, or bind throws
     * ClassCastException.
     */
    public final OnTouchRelativeLayout rlDocConsol;
    public final ImageView rotate;
    /**
     * Kept private and returned through getRoot as a ConstraintLayout, so bind requires the
     * inflated root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final PaintViewSected save;
    public final TextView tvPercentage;

    private ResActivityOfficeTeaBinding(ConstraintLayout rootView, PaintViewSected addPhoto, PaintViewSected eraser, PaintViewSected esc, FrameLayout imgBack, ImageView officeNext, ImageView officeUp, ImagePaintView paintView, PaintViewSected pen, OnTouchRelativeLayout rlDocConsol, ImageView rotate, PaintViewSected save, TextView tvPercentage) {
        this.rootView = rootView;
        this.addPhoto = addPhoto;
        this.eraser = eraser;
        this.esc = esc;
        this.imgBack = imgBack;
        this.officeNext = officeNext;
        this.officeUp = officeUp;
        this.paintView = paintView;
        this.pen = pen;
        this.rlDocConsol = rlDocConsol;
        this.rotate = rotate;
        this.save = save;
        this.tvPercentage = tvPercentage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent: the root is created detached, with no layout params from a container.
     */
    public static ResActivityOfficeTeaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView is called here only when asked, and it throws if parent
     * is null.
     */
    public static ResActivityOfficeTeaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.res_activity_office_tea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResActivityOfficeTeaBinding bind(View rootView) {
        // Lookups run add_photo, eraser, esc, img_back, office_next, office_up, paint_view, pen,
        // rl_docConsol, rotate, save, tv_percentage. Each success reassigns id to the next one, so
        // a failure at, say, pen leaves id as R.id.pen and the message names pen even if later
        // views are also missing.
        int id = R.id.add_photo;
        PaintViewSected addPhoto = (PaintViewSected) ViewBindings.findChildViewById(rootView, id);
        if (addPhoto != null) {
            id = R.id.eraser;
            PaintViewSected eraser = (PaintViewSected) ViewBindings.findChildViewById(rootView, id);
            if (eraser != null) {
                id = R.id.esc;
                PaintViewSected esc = (PaintViewSected) ViewBindings.findChildViewById(rootView, id);
                if (esc != null) {
                    id = R.id.img_back;
                    FrameLayout imgBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (imgBack != null) {
                        id = R.id.office_next;
                        ImageView officeNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (officeNext != null) {
                            id = R.id.office_up;
                            ImageView officeUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (officeUp != null) {
                                id = R.id.paint_view;
                                ImagePaintView paintView = (ImagePaintView) ViewBindings.findChildViewById(rootView, id);
                                if (paintView != null) {
                                    id = R.id.pen;
                                    PaintViewSected pen = (PaintViewSected) ViewBindings.findChildViewById(rootView, id);
                                    if (pen != null) {
                                        id = R.id.rl_docConsol;
                                        OnTouchRelativeLayout rlDocConsol = (OnTouchRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rlDocConsol != null) {
                                            id = R.id.rotate;
                                            ImageView rotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (rotate != null) {
                                                id = R.id.save;
                                                PaintViewSected save = (PaintViewSected) ViewBindings.findChildViewById(rootView, id);
                                                if (save != null) {
                                                    id = R.id.tv_percentage;
                                                    TextView tvPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvPercentage != null) {
                                                        // All twelve children were found; the root cast to
                                                        // ConstraintLayout happens only here, after every
                                                        // lookup.
                                                        return new ResActivityOfficeTeaBinding((ConstraintLayout) rootView, addPhoto, eraser, esc, imgBack, officeNext, officeUp, paintView, pen, rlDocConsol, rotate, save, tvPercentage);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. findChildViewById searches beneath the root, so a view
        // carrying the id on the root itself does not count, and a root that is not a ViewGroup
        // makes the first lookup fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
