/*
 * Binds the item_work_view_body layout, a RelativeLayout root with one ImageView. An inflate
 * overload builds the view, then bind checks for the image and only then creates the binding.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemWorkViewBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWork;

  private ItemWorkViewBodyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgWork) {
    this.rootView = rootView;
    this.imgWork = imgWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkViewBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached view, and its root layout params have no
    // parent type to be built for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkViewBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_work_view_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkViewBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_work;
      // A missing img_work leaves id at R.id.img_work, and the message below resolves that id to
      // its resource name.
      ImageView imgWork = ViewBindings.findChildViewById(rootView, id);
      if (imgWork == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemWorkViewBodyBinding((RelativeLayout) rootView, imgWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
