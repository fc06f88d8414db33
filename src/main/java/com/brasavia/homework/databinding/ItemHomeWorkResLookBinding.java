/*
 * Binds the resource look item, with typed fields for its audio play view and its PhotoView under
 * a FrameLayout root. Its fields, ids, lookup order and checks match ItemHomeWorkResCommentBinding
 * exactly. The only difference is the layout resource it inflates, so the two classes have the
 * same structure but produce different view trees.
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

public final class ItemHomeWorkResLookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorAudioPlayView mAudioPlayView;

  @NonNull
  public final PhotoView pvResImage;

  private ItemHomeWorkResLookBinding(@NonNull FrameLayout rootView,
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
  public static ItemHomeWorkResLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The row comes back detached, and its root
    // layout parameters are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkResLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attachment
    // waits for the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_home_work_res_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkResLookBinding bind(@NonNull View rootView) {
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

      return new ItemHomeWorkResLookBinding((FrameLayout) rootView, mAudioPlayView, pvResImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
