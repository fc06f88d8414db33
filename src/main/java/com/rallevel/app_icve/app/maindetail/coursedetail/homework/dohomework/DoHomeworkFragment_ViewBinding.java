/*
 * Binds the fragment's layout views to its fields and routes clicks on four buttons to
 * onViewClicked; unbind undoes every binding. The required lookups throw when an id is missing or
 * has the wrong type, and the error message names the field or method that needed it. References
 * to the four clickable views are kept only so their listeners can be removed later.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class DoHomeworkFragment_ViewBinding implements Unbinder {
  private DoHomeworkFragment target;

  private View tvLastView;
  private View tvSubmitView;
  private View tvNextView;
  private View tvSaveView;

  public DoHomeworkFragment_ViewBinding(final DoHomeworkFragment target, View source) {
    this.target = target;

    // Fails fast with a message naming mWebView if the layout lacks this FrameLayout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'mTvLast' and method 'onViewClicked'");
    target.mTvLast = Utils.castView(view, R.id.tv_last, "field 'mTvLast'", TextView.class);
    tvLastView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // tv_save has no field on the fragment; only its click is bound, and the view is kept here so
    // its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoHomeworkFragment target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvLast = null;
    target.mTvSubmit = null;
    target.mTvNext = null;
    target.mLoading = null;
    target.mLlBottom = null;

    // Clearing the listeners stops these views from keeping a reference to the fragment.
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
