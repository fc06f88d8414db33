/*
 * Binds ViewVideoFragment's annotated fields to views in the inflated layout and routes clicks on
 * tv_back to onViewClicked. unbind clears the fields and the listener and may be called only once.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;

public class ViewVideoFragment_ViewBinding implements Unbinder {
  private ViewVideoFragment target;

  /**
   * The tv_back view is kept so that unbind can remove its click listener.
   */
  private View tvBackView;

  @UiThread
  public ViewVideoFragment_ViewBinding(final ViewVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change fails at bind time.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SampleCoverVideo.class);
    target.tvVercode = Utils.findRequiredViewAsType(source, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullScreen'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap cannot trigger the back
    // action several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewVideoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding holds no fragment even
    // mid-clear.
    this.target = null;

    target.videoPlayer = null;
    target.tvVercode = null;
    target.fullScreen = null;
    target.back = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
