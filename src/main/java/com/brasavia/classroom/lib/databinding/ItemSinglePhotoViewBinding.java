/*
 * Wraps the item_single_photo_view layout, whose root is itself a PhotoView, so the binding's root
 * and its single field are the same object. inflate builds the view and passes it to bind, which
 * only checks and casts it.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.classroom.lib.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemSinglePhotoViewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private ItemSinglePhotoViewBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglePhotoViewBinding bind(@NonNull View rootView) {
    // No child lookup is done here; a null root is rejected by name, and a root that is not a
    // PhotoView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoView photoView = (PhotoView) rootView;

    return new ItemSinglePhotoViewBinding((PhotoView) rootView, photoView);
  }
}
