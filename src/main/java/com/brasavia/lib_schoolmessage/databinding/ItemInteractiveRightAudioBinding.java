/*
 * Inflates the item_interactive_right_audio layout and keeps typed references to its root and four
 * children: an error image, an avatar image, a SuperTextView for the audio item and a time label.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up the four
 * children in a fixed order and then calls the private constructor. Because bind throws on the
 * first id it cannot find, every returned binding has all four fields set, and an instance never
 * changes after construction.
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

public final class ItemInteractiveRightAudioBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the inflated root to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgTeaAvatar;

  @NonNull
  public final SuperTextView tvAudio;

  @NonNull
  public final TextView tvTime;

  private ItemInteractiveRightAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgError, @NonNull ImageView imgTeaAvatar,
      @NonNull SuperTextView tvAudio, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgError = imgError;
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
  public static ItemInteractiveRightAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveRightAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the item root, which bind requires. A supplied
    // parent still provides LayoutParams, and it is joined only by the addView below.
    View root = inflater.inflate(R.layout.item_interactive_right_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveRightAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: img_error, img_tea_avatar, tv_audio, tv_time. The first one
      // that returns null decides which id the exception reports.
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_tea_avatar;
      ImageView imgTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgTeaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      // The generic result is cast to SuperTextView here. A view of another class under tv_audio
      // would throw ClassCastException instead of breaking out.
      SuperTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four views were found. The cast fails with ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemInteractiveRightAudioBinding((ConstraintLayout) rootView, imgError,
          imgTeaAvatar, tvAudio, tvTime);
    }
    // For example, if img_error and img_tea_avatar exist but tv_audio does not, id is
    // R.id.tv_audio here, and getResourceName gives its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
