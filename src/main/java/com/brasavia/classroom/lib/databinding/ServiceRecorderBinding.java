/*
 * Holds typed references for the service_recorder layout: its FrameLayout root and the ImageView
 * img_flashing inside it. inflate builds the tree, then bind checks for the image and either
 * returns the holder or throws.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ServiceRecorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFlashing;

  private ServiceRecorderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFlashing) {
    this.rootView = rootView;
    this.imgFlashing = imgFlashing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_flashing;
      // findChildViewById searches the views below rootView and never rootView itself, so a root
      // carrying this id would not satisfy the lookup.
      ImageView imgFlashing = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashing == null) {
        break missingId;
      }

      return new ServiceRecorderBinding((FrameLayout) rootView, imgFlashing);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // exactly, for example ending in id/img_flashing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
