/*
 * Connects the fragment's annotated view fields and click handlers to views in its inflated
 * layout, and undoes that wiring. The constructor looks up each required view by id, casts it to
 * the field's type, and attaches debouncing click listeners to the counter and back button, both
 * of which call onViewClicked. The two clickable views are kept so unbind can detach their
 * listeners. unbind clears every field and listener and may run only once.
 */
package com.rallevel.resourcecenter.app.icve.word;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.GalleryViewPager;

public class IcveBaseOfficeFragment_ViewBinding implements Unbinder {
  private IcveBaseOfficeFragment target;

  private View view7f0901e4;

  private View view7f090221;

  public IcveBaseOfficeFragment_ViewBinding(final IcveBaseOfficeFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing from the layout or the view has
    // the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", GalleryViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
    target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfficeTitle = Utils.findRequiredViewAsType(source, R.id.tvOfficeTitle, "field 'mTvOfficeTitle'", TextView.class);
    target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
    // The back button has no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IcveBaseOfficeFragment target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvPercentage = null;
    target.mTvOfficeTitle = null;
    target.mRlDocConsol = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbinding.
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
  }
}
