/*
 * Binds the activity_photo_explain layout, whose ConstraintLayout root holds an image view, a
 * RecyclerView, a bottom RelativeLayout and a SuperTextView. Both inflate overloads end in bind.
 * bind finds the four children in order and either returns the filled holder or throws naming the
 * first child it could not find.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

public final class ActivityPhotoExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageTip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SuperTextView stvSubmitFinish;

  /**
   * Private, so the only way to get an instance is bind, which ensures every field is non-null.
   */
  private ActivityPhotoExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageTip, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlBottom, @NonNull SuperTextView stvSubmitFinish) {
    this.rootView = rootView;
    this.ivImageTip = ivImageTip;
    this.recycler = recycler;
    this.rlBottom = rlBottom;
    this.stvSubmitFinish = stvSubmitFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. attachToParent true then
    // calls addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoExplainBinding bind(@NonNull View rootView) {
    int id;
    // The checks run iv_image_tip, recycler, rl_bottom, stv_submit_finish. A tree missing both
    // recycler and rl_bottom reports recycler, because the break leaves id at the first failed
    // lookup.
    missingId: {
      id = R.id.iv_image_tip;
      ImageView ivImageTip = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTip == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.stv_submit_finish;
      SuperTextView stvSubmitFinish = ViewBindings.findChildViewById(rootView, id);
      if (stvSubmitFinish == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityPhotoExplainBinding((ConstraintLayout) rootView, ivImageTip, recycler,
          rlBottom, stvSubmitFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
