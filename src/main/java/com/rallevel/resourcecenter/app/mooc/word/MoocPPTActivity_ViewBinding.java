/*
 * Connects the activity's view fields to the views in a given root and routes clicks on five views
 * to onViewClicked through ButterKnife's debounced listener. Each clickable view is kept in its
 * own field so unbind can remove its listener, and unbind also sets the target and every bound
 * field to null.
 */
package com.rallevel.resourcecenter.app.mooc.word;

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

public class MoocPPTActivity_ViewBinding implements Unbinder {
  private MoocPPTActivity target;

  private View viewTvPercentage;
  private View viewImDiscussion;
  private View viewOfficeUp;
  private View viewOfficeNext;
  private View viewImgBack;

  /**
   * Uses the window's decor view as the root, so all ids are looked up in the whole inflated
   * activity layout.
   */
  public MoocPPTActivity_ViewBinding(MoocPPTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoocPPTActivity_ViewBinding(final MoocPPTActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebViewEx.class);
    target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.webview_box, "field 'mWebViewBox'", RelativeLayout.class);
    View view;
    // This single lookup both fills mTvPercentage and receives the click listener; the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
    target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    viewTvPercentage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_discussion, "field 'mImDiscussion' and method 'onViewClicked'");
    target.mImDiscussion = Utils.castView(view, R.id.im_discussion, "field 'mImDiscussion'", ImageView.class);
    viewImDiscussion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
    // The page-turn and back buttons get only a listener and no field in the activity.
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
    MoocPPTActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebViewBox = null;
    target.mTvPercentage = null;
    target.mImDiscussion = null;
    target.mIvDownload = null;
    target.mTvTitle = null;
    target.mRlDocConsol = null;

    // Clearing each listener drops the anonymous listener that captures the activity, so the views
    // no longer refer to it.
    viewTvPercentage.setOnClickListener(null);
    viewTvPercentage = null;
    viewImDiscussion.setOnClickListener(null);
    viewImDiscussion = null;
    viewOfficeUp.setOnClickListener(null);
    viewOfficeUp = null;
    viewOfficeNext.setOnClickListener(null);
    viewOfficeNext = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
