/*
 * Binds the progress ring, the play and stop images and the duration text of the
 * layout_circle_audio_play_view_with_duration layout. The layout is inflated directly into a
 * required parent view, which then serves as the binding root. bind resolves the four children by
 * id in a fixed order and throws on the first one it cannot find.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;
import com.brasavia.common.view.CircleProgressView;

public final class LayoutCircleAudioPlayViewWithDurationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressView cpvAudioPlay;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioStop;

  @NonNull
  public final TextView tvAudioDuration;

  private LayoutCircleAudioPlayViewWithDurationBinding(@NonNull View rootView,
      @NonNull CircleProgressView cpvAudioPlay, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivAudioStop, @NonNull TextView tvAudioDuration) {
    this.rootView = rootView;
    this.cpvAudioPlay = cpvAudioPlay;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioStop = ivAudioStop;
    this.tvAudioDuration = tvAudioDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleAudioPlayViewWithDurationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation with the message parent, even though the
    // parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, so getRoot later returns that same
    // parent.
    inflater.inflate(R.layout.layout_circle_audio_play_view_with_duration, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCircleAudioPlayViewWithDurationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in field order, and the first break ends the search; if both
      // cpv_audio_play and tv_audio_duration were absent, only cpv_audio_play would be named in
      // the exception.
      id = R.id.cpv_audio_play;
      CircleProgressView cpvAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (cpvAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_audio_stop;
      ImageView ivAudioStop = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStop == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      return new LayoutCircleAudioPlayViewWithDurationBinding(rootView, cpvAudioPlay, ivAudioPlay,
          ivAudioStop, tvAudioDuration);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message names the
    // exact id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
