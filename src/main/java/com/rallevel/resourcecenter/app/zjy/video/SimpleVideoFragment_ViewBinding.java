/*
 * Finds the required video_player view in the given source view as a SimpleVideo and assigns it to
 * the fragment's mPlayerView. unbind clears the field and rejects a second call with
 * IllegalStateException.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;

public class SimpleVideoFragment_ViewBinding implements Unbinder {
  private SimpleVideoFragment target;

  public SimpleVideoFragment_ViewBinding(SimpleVideoFragment target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", SimpleVideo.class);
  }

  @Override
  public void unbind() {
    SimpleVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
