/*
 * Binds the progress ring and the play and stop images of the
 * layout_circle_audio_play_view_with_out_duraticon layout. inflate places the layout's views into
 * a required parent and binds against that parent, so the parent becomes the root. bind on its own
 * can be used with a view that already holds these children.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;
import com.brasavia.common.view.CircleProgressView;

public final class LayoutCircleAudioPlayViewWithOutDuraticonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressView cpPlaying;

  @NonNull
  public final ImageView imgAudioPlay;

  @NonNull
  public final ImageView imgAudioStop;

  private LayoutCircleAudioPlayViewWithOutDuraticonBinding(@NonNull View rootView,
      @NonNull CircleProgressView cpPlaying, @NonNull ImageView imgAudioPlay,
      @NonNull ImageView imgAudioStop) {
    this.rootView = rootView;
    this.cpPlaying = cpPlaying;
    this.imgAudioPlay = imgAudioPlay;
    this.imgAudioStop = imgAudioStop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleAudioPlayViewWithOutDuraticonBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is turned into an explicit exception with the message parent before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, which bind then searches for
    // the three ids.
    inflater.inflate(R.layout.layout_circle_audio_play_view_with_out_duraticon, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCircleAudioPlayViewWithOutDuraticonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first id that cannot be found decides the message: if img_audio_play is missing while
      // cp_playing is present, img_audio_play is reported and img_audio_stop is never looked for.
      id = R.id.cp_playing;
      CircleProgressView cpPlaying = ViewBindings.findChildViewById(rootView, id);
      if (cpPlaying == null) {
        break missingId;
      }

      id = R.id.img_audio_play;
      ImageView imgAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioPlay == null) {
        break missingId;
      }

      id = R.id.img_audio_stop;
      ImageView imgAudioStop = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStop == null) {
        break missingId;
      }

      return new LayoutCircleAudioPlayViewWithOutDuraticonBinding(rootView, cpPlaying,
          imgAudioPlay, imgAudioStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
