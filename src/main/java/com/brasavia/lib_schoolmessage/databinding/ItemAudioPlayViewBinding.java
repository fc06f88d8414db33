/*
 * Gives typed handles to the views of item_audio_play_view: a CircleProgressView and two
 * ImageViews under a ConstraintLayout root. inflate builds the tree, adds it to a parent only on
 * request, and hands it to bind. bind resolves the three ids in order and builds the binding only
 * when all are present, otherwise it throws naming the first absent id.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CircleProgressView;
import com.brasavia.lib_schoolmessage.R;

public final class ItemAudioPlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpPlaying;

  @NonNull
  public final ImageView imgAudioPlay;

  @NonNull
  public final ImageView imgAudioStop;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemAudioPlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpPlaying, @NonNull ImageView imgAudioPlay,
      @NonNull ImageView imgAudioStop) {
    this.rootView = rootView;
    this.cpPlaying = cpPlaying;
    this.imgAudioPlay = imgAudioPlay;
    this.imgAudioStop = imgAudioStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioPlayViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup is checked against CircleProgressView at this assignment, so the layout
      // must use that class for cp_playing.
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

      // img_audio_stop is also looked up in item_audio_record_view, where it is bound as a
      // RelativeLayout. Both refer to the same R.id constant, and each binding searches only
      // within its own root, so the two do not clash.
      id = R.id.img_audio_stop;
      ImageView imgAudioStop = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStop == null) {
        break missingId;
      }

      return new ItemAudioPlayViewBinding((ConstraintLayout) rootView, cpPlaying, imgAudioPlay,
          imgAudioStop);
    }
    // Reached only after a break; id holds the first missing view, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
