/*
 * Binds the item_interactive_left_audio layout: an ImageView, a SuperTextView from the
 * com.coorchice library and a TextView under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind resolves the three ids in order and throws NullPointerException naming
 * the first missing one, so a returned binding has no null fields.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.lib_schoolmessage.R;

public final class ItemInteractiveLeftAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTeaAvatar;

  @NonNull
  public final SuperTextView tvAudio;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; only bind creates instances, once every lookup has succeeded.
   */
  private ItemInteractiveLeftAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTeaAvatar, @NonNull SuperTextView tvAudio, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgTeaAvatar = imgTeaAvatar;
    this.tvAudio = tvAudio;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveLeftAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveLeftAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root; attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interactive_left_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveLeftAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_tea_avatar;
      ImageView imgTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgTeaAvatar == null) {
        break missingId;
      }

      // The generic lookup is cast to SuperTextView at this assignment, so the layout must declare
      // that class, or a subclass, for tv_audio.
      id = R.id.tv_audio;
      SuperTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      // Reached only when img_tea_avatar and tv_audio were both found; if tv_time is missing, id
      // holds it and the exception names tv_time.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemInteractiveLeftAudioBinding((ConstraintLayout) rootView, imgTeaAvatar, tvAudio,
          tvTime);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
