/*
 * Connects MoocPPTFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores it in the matching target field, and sends clicks on the counter, discussion,
 * download and back views to onViewClicked. The four clickable views are also kept here so that
 * unbind can detach their listeners and clear the fields, after which this binding cannot be used
 * again.
 */
package com.rallevel.resourcecenter.app.mooc.word;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.GalleryViewPager;

public class MoocPPTFragment_ViewBinding implements Unbinder {
  private MoocPPTFragment target;

  private View viewTvPercentage;
  private View viewImCellDiscussion;
  private View viewImDownload;
  private View viewImgBack;

  public MoocPPTFragment_ViewBinding(MoocPPTFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", GalleryViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
    target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    viewTvPercentage = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvOfficeTitle = Utils.findRequiredViewAsType(source, R.id.tvOfficeTitle, "field 'mTvOfficeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_cell_discussion, "field 'mImCellDiscussion' and method 'onViewClicked'");
    target.mImCellDiscussion = Utils.castView(view, R.id.im_cell_discussion, "field 'mImCellDiscussion'", ImageView.class);
    viewImCellDiscussion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'mImDownload' and method 'onViewClicked'");
    target.mImDownload = Utils.castView(view, R.id.iv_download, "field 'mImDownload'", ImageView.class);
    viewImDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
    // The back view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MoocPPTFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvPercentage = null;
    target.mTvOfficeTitle = null;
    target.mImCellDiscussion = null;
    target.mImDownload = null;
    target.mRlDocConsol = null;

    // Removing the listeners stops these views from calling into the fragment once the fields are
    // cleared.
    viewTvPercentage.setOnClickListener(null);
    viewTvPercentage = null;
    viewImCellDiscussion.setOnClickListener(null);
    viewImCellDiscussion = null;
    viewImDownload.setOnClickListener(null);
    viewImDownload = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
