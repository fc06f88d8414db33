/*
 * Binds the player view from the layout into the fragment's field, and clears that field again on
 * unbind.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;

public class WorkExamVideoFragment_ViewBinding implements Unbinder {
  private WorkExamVideoFragment target;

  public WorkExamVideoFragment_ViewBinding(WorkExamVideoFragment target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", SimpleVideo.class);
  }

  @Override
  public void unbind() {
    WorkExamVideoFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
