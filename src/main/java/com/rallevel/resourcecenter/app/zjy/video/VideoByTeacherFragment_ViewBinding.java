/*
 * Finds the required video_player view in the given root and assigns it to the fragment's player
 * field, then clears that field on unbind.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;

public class VideoByTeacherFragment_ViewBinding implements Unbinder {
  private VideoByTeacherFragment target;

  public VideoByTeacherFragment_ViewBinding(VideoByTeacherFragment target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", SampleCoverVideo.class);
  }

  @Override
  public void unbind() {
    VideoByTeacherFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws here and leaves the
    // fragment alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
