/*
 * Links SimpleVideoActivity to its layout by finding the required video_player view as a
 * SimpleVideo and storing it in mPlayerView. The one-argument constructor searches the window's
 * decor view. unbind clears the field once and throws IllegalStateException on a second call.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;

public class SimpleVideoActivity_ViewBinding implements Unbinder {
  private SimpleVideoActivity target;

  public SimpleVideoActivity_ViewBinding(SimpleVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleVideoActivity_ViewBinding(SimpleVideoActivity target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", SimpleVideo.class);
  }

  @Override
  public void unbind() {
    SimpleVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
