/*
 * Connects IcveBasePPTActivity's annotated fields to views looked up under a source view, which is
 * the window's decor view by default. Clicks on the counter, up, next and back views go through
 * debouncing listeners to onViewClicked. unbind nulls those fields, detaches the four listeners
 * and may run only once.
 */
package com.rallevel.resourcecenter.app.icve.word;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.X5WebViewEx;

public class IcveBasePPTActivity_ViewBinding implements Unbinder {
  private IcveBasePPTActivity target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvPercentage;
  private View viewOfficeUp;
  private View viewOfficeNext;
  private View viewImgBack;

  public IcveBasePPTActivity_ViewBinding(IcveBasePPTActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IcveBasePPTActivity_ViewBinding(final IcveBasePPTActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebViewEx.class);
    target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.webview_box, "field 'mWebViewBox'", RelativeLayout.class);
    // The counter is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
    target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    viewTvPercentage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.office_up, "method 'onViewClicked'");
    viewOfficeUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_next, "method 'onViewClicked'");
    viewOfficeNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IcveBasePPTActivity target = this.target;
    // A second unbind, or one after bindings are cleared, throws instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebViewBox = null;
    target.mTvPercentage = null;
    target.mTvTitle = null;
    target.mRlDocConsol = null;

    // Clearing listeners drops the anonymous listeners that refer to the activity.
    viewTvPercentage.setOnClickListener(null);
    viewTvPercentage = null;
    viewOfficeUp.setOnClickListener(null);
    viewOfficeUp = null;
    viewOfficeNext.setOnClickListener(null);
    viewOfficeNext = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
