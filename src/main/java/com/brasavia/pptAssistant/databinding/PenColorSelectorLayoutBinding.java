/*
 * Gives typed access to three image views, large, middle and small, inside a LinearLayout root.
 * Both inflate overloads end in bind, which resolves the children in that order and builds the
 * binding only when all three exist.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

/**
 * A view binding for a layout resource.
 * <p>
 * It serves as a lightweight substitute of findViewById() boilerplate and provides type-safe and
 * null-safe references to views with assigned IDs.
 * <p>
 * The root view is: R.layout.pen_color_selector_layout
 */
public final class PenColorSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView large;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final ImageView small;

  private PenColorSelectorLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView large,
      @NonNull ImageView middle, @NonNull ImageView small) {
    this.rootView = rootView;
    this.large = large;
    this.middle = middle;
    this.small = small;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PenColorSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PenColorSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without attaching. Attachment is left to the check below.
    View root = inflater.inflate(R.layout.pen_color_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PenColorSelectorLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Each lookup overwrites id before searching, so on a break id names the view that failed. If
    // large is found but middle is absent, the message reports R.id.middle and small is never
    // searched.
    missingId: {
      id = R.id.large;
      ImageView large = ViewBindings.findChildViewById(rootView, id);
      if (large == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.small;
      ImageView small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all lookups succeed.
      return new PenColorSelectorLayoutBinding((LinearLayout) rootView, large, middle, small);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
