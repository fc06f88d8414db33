/*
 * Binds the resource comment item, a FrameLayout that holds an audio play view and a PhotoView
 * image. inflate builds the tree, and bind finds both children by id, the audio view first, before
 * the private constructor stores them. A failed lookup ends creation with an exception, so both
 * fields are always set on a returned binding.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.homework.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemHomeWorkResCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorAudioPlayView mAudioPlayView;

  @NonNull
  public final PhotoView pvResImage;

  private ItemHomeWorkResCommentBinding(@NonNull FrameLayout rootView,
      @NonNull HorAudioPlayView mAudioPlayView, @NonNull PhotoView pvResImage) {
    this.rootView = rootView;
    this.mAudioPlayView = mAudioPlayView;
    this.pvResImage = pvResImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkResCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false keeps the layout parameters it supplies while
    // leaving the attachment to the addView below. That addView runs only when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_home_work_res_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkResCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mAudioPlayView;
      HorAudioPlayView mAudioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (mAudioPlayView == null) {
        break missingId;
      }

      id = R.id.pv_res_image;
      PhotoView pvResImage = ViewBindings.findChildViewById(rootView, id);
      if (pvResImage == null) {
        break missingId;
      }

      // Casts to FrameLayout so that getRoot can return that type. A root of another class throws
      // ClassCastException here.
      return new ItemHomeWorkResCommentBinding((FrameLayout) rootView, mAudioPlayView, pvResImage);
    }
    // Turns the failed id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
