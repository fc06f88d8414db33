/*
 * Typed view binding for the activity_speed_video_play layout. inflate turns the layout into
 * views, and bind looks up its single required child, the SpeedPlayerView with id videoplayer,
 * throwing NullPointerException that names the id if that view is absent. The root must be a
 * RelativeLayout, because bind casts it.
 */
package com.brasavia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.video.R;
import com.brasavia.video.custom.SpeedPlayerView;

public final class ActivitySpeedVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpeedPlayerView videoplayer;

  private ActivitySpeedVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull SpeedPlayerView videoplayer) {
    this.rootView = rootView;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the inflated layout rather than
    // the parent, while parent still supplies layout params; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_speed_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.videoplayer;
      SpeedPlayerView videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      return new ActivitySpeedVideoPlayBinding((RelativeLayout) rootView, videoplayer);
    }
    // Reached only when videoplayer was not found; id still holds its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
