/*
 * Holds the one required ImageView of the resource_vp_item_doc layout, whose root is a
 * LinearLayout. Inflation goes through bind, which throws unless docIcon is found beneath the
 * root.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ResourceVpItemDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView docIcon;

  private ResourceVpItemDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView docIcon) {
    this.rootView = rootView;
    this.docIcon = docIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceVpItemDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceVpItemDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item root as the return value while still giving it
    // layout params from parent. Attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_vp_item_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceVpItemDocBinding bind(@NonNull View rootView) {
    // The single check means a failure here always reports docIcon.
    int id;
    missingId: {
      id = R.id.docIcon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ResourceVpItemDocBinding((LinearLayout) rootView, docIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
