/*
 * Binds the fragment's two button TextViews, its bottom LinearLayout and its ViewPager to the
 * inflated layout, failing if any view is missing or of another type. Each button gets a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked, which tells the
 * buttons apart by id. The button views are also kept in their own fields, so that unbind can
 * remove their listeners after clearing the fragment's fields. A second unbind throws.
 */
package com.rallevel.app_icve.app.maindetail.exam.doing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveTestFragment_ViewBinding implements Unbinder {
  private IcveTestFragment target;

  private View viewTvPrevious;

  private View viewTvNext;

  public IcveTestFragment_ViewBinding(final IcveTestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'mTvPrevious' and method 'onViewClicked'");
    target.mTvPrevious = Utils.castView(view, R.id.tv_previous, "field 'mTvPrevious'", TextView.class);
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IcveTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrevious = null;
    target.mTvNext = null;
    target.mLlBottom = null;
    target.mViewPager = null;

    // Removing the listeners drops their reference to the fragment, so the buttons no longer call
    // into it after unbinding.
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
