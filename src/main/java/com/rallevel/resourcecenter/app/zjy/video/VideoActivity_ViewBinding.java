/*
 * Looks up the three required FrameLayout containers (top, bottom and bottom cell) in the source
 * view and assigns them to the activity's fields; the one-argument constructor uses the window's
 * decor view. unbind clears all three fields and throws IllegalStateException if it is called
 * again.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", FrameLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", FrameLayout.class);
    target.mBottomLayoutCell = Utils.findRequiredViewAsType(source, R.id.bottom_layout_cell, "field 'mBottomLayoutCell'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
    target.mBottomLayout = null;
    target.mBottomLayoutCell = null;
  }
}
