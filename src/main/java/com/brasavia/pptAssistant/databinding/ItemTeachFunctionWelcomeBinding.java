/*
 * Gives typed access to the image and text views of the item_teach_function_welcome layout. Both
 * inflate overloads finish in bind, which looks up iv_micro_upload and then tv_welcome below the
 * root and builds the holder only when both are present.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

public final class ItemTeachFunctionWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMicroUpload;

  @NonNull
  public final TextView tvWelcome;

  private ItemTeachFunctionWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMicroUpload, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivMicroUpload = ivMicroUpload;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachFunctionWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachFunctionWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not the parent, reaches bind. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_teach_function_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachFunctionWelcomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in 'id' for the error message.
    int id;
    // If iv_micro_upload is missing, tv_welcome is never checked and the message names
    // iv_micro_upload. If only tv_welcome is missing, the message names tv_welcome.
    missingId: {
      id = R.id.iv_micro_upload;
      ImageView ivMicroUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroUpload == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point, but the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemTeachFunctionWelcomeBinding((ConstraintLayout) rootView, ivMicroUpload,
          tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
