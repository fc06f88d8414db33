/*
 * Binds the item_audio_homework layout: a HorAudioPlayView, a delete ImageView, a Space and a
 * plain View, all under a root ConstraintLayout. inflate creates the views and bind resolves each
 * child by id, throwing if any is absent. The returned object keeps direct final references, so
 * callers read binding.avAudio and the others instead of repeating findViewById.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.homework.R;

public final class ItemAudioHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorAudioPlayView avAudio;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final Space space;

  @NonNull
  public final View viewChoose;

  private ItemAudioHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView avAudio, @NonNull ImageView imgDelete, @NonNull Space space,
      @NonNull View viewChoose) {
    this.rootView = rootView;
    this.avAudio = avAudio;
    this.imgDelete = imgDelete;
    this.space = space;
    this.viewChoose = viewChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, leaving the root without
    // parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the addView below is the only place the
    // root joins parent. Passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_audio_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioHomeworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order av_audio, img_delete, space, view_choose. Before each
    // lookup, id is set to the id being looked up, so a break leaves the failing id in it.
    missingId: {
      id = R.id.av_audio;
      HorAudioPlayView avAudio = ViewBindings.findChildViewById(rootView, id);
      if (avAudio == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.view_choose;
      View viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a view of another type passed to bind throws
      // ClassCastException here.
      return new ItemAudioHomeworkBinding((ConstraintLayout) rootView, avAudio, imgDelete, space,
          viewChoose);
    }
    // Example: if av_audio and img_delete exist but space does not, id is R.id.space and the
    // message ends in id/space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
