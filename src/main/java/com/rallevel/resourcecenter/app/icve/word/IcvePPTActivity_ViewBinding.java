/*
 * Wires IcvePPTActivity's views and clicks by resource id in the ButterKnife pattern. The
 * constructor looks up each required view in the source (the window's decor view by default) and
 * assigns the activity's fields. Clicks on four views are routed to onViewClicked through
 * debouncing listeners. unbind undoes this exactly once: it nulls the fields, detaches the
 * listeners and throws on a second call.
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

public class IcvePPTActivity_ViewBinding implements Unbinder {
  private IcvePPTActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View viewTvPercentage;

  private View viewOfficeUp;

  private View viewOfficeNext;

  private View viewImgBack;

  public IcvePPTActivity_ViewBinding(IcvePPTActivity target) {
    // Searches the decor view, so it only finds views after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public IcvePPTActivity_ViewBinding(final IcvePPTActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the source makes the lookup fail with the quoted description.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebViewEx.class);
    target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.webview_box, "field 'mWebViewBox'", RelativeLayout.class);
    // The percentage label is both a field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
    target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    viewTvPercentage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.office_up, "method 'onViewClicked'");
    viewOfficeUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_next, "method 'onViewClicked'");
    viewOfficeNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IcvePPTActivity target = this.target;
    // target is cleared before anything else, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebViewBox = null;
    target.mTvPercentage = null;
    target.mTvTitle = null;
    target.mRlDocConsol = null;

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
