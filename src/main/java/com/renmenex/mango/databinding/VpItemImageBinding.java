/*
 * View binding for the vp_item_image layout. bind requires one PhotoView, mPhotoView, under a
 * FrameLayout root and exposes it in a final field. inflate expands the layout and passes it to
 * bind. If the child is absent, bind throws a NullPointerException naming the resource.
 */
package com.renmenex.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.renmenex.mango.R;

public final class VpItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView mPhotoView;

  private VpItemImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView mPhotoView) {
    this.rootView = rootView;
    this.mPhotoView = mPhotoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.vp_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemImageBinding bind(@NonNull View rootView) {
    // The child is required; a missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.mPhotoView;
      // The result is cast to PhotoView, so a view of another class under this id raises
      // ClassCastException.
      PhotoView mPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (mPhotoView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout, or the cast fails.
      return new VpItemImageBinding((FrameLayout) rootView, mPhotoView);
    }
    // Only reached through the break, so id here is R.id.mPhotoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
