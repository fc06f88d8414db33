/*
 * Wires up the audio play control, whose layout is inflated straight into a caller-supplied parent
 * rather than into a root of its own. inflate adds the layout's content to parent and then binds
 * the parent itself, so getRoot returns that parent. bind resolves the progress view and the play
 * and stop images in order and throws naming the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CircleProgressView;
import com.brasavia.pptAssistant.R;

public final class ItemAudioPlayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressView cpPlaying;

  @NonNull
  public final ImageView imgAudioPlay;

  @NonNull
  public final ImageView imgAudioStop;

  private ItemAudioPlayViewBinding(@NonNull View rootView, @NonNull CircleProgressView cpPlaying,
      @NonNull ImageView imgAudioPlay, @NonNull ImageView imgAudioStop) {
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
  public static ItemAudioPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the root, so a null parent fails here with the message "parent" rather
    // than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches to parent and returns the parent, so
    // bind is given parent directly.
    inflater.inflate(R.layout.item_audio_play_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAudioPlayViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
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

      // No cast is applied, so any View may be bound as long as the three ids are found beneath
      // it.
      return new ItemAudioPlayViewBinding(rootView, cpPlaying, imgAudioPlay, imgAudioStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
