/*
 * Binds the fragment's player view: the constructor finds it in the root view by id and assigns
 * mPlayerView, and unbind clears it.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;

public class MoocVideoFragment_ViewBinding implements Unbinder {
  private MoocVideoFragment target;

  public MoocVideoFragment_ViewBinding(MoocVideoFragment target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", SampleCoverVideo.class);
  }

  @Override
  public void unbind() {
    MoocVideoFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
