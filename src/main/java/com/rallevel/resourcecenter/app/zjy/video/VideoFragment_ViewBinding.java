/*
 * Generated ButterKnife binding that looks up the player view by id and assigns it to mPlayerView
 * on the fragment, then clears it again on unbind.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", SampleCoverVideo.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
