/*
 * Binds the item_upload_wrong_small layout, which is a single SuperTextView, so bind only rejects
 * null and casts the root, exposing it both through getRoot and through the stvSmallTitle field.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.brasavia.homework.R;

public final class ItemUploadWrongSmallBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  /**
   * Refers to the same view as rootView, because bind sets both from one cast.
   */
  @NonNull
  public final SuperTextView stvSmallTitle;

  private ItemUploadWrongSmallBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView stvSmallTitle) {
    this.rootView = rootView;
    this.stvSmallTitle = stvSmallTitle;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadWrongSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadWrongSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional parent only supplies layout parameters, and with
    // attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.item_upload_wrong_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadWrongSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a SuperTextView this cast throws ClassCastException before any
    // binding exists.
    SuperTextView stvSmallTitle = (SuperTextView) rootView;

    return new ItemUploadWrongSmallBinding((SuperTextView) rootView, stvSmallTitle);
  }
}
