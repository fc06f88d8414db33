/*
 * Binds the pen_color_selector_layout layout: a LinearLayout root with three ImageViews named
 * large, middle and small. The inflate overloads create the tree and forward its root to bind,
 * which finds the children in the order large, middle, small and only then builds the binding. A
 * missing child stops the lookups, and its id is turned into a resource name for the exception
 * message.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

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
    // Shortcut for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PenColorSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root itself. Attaching happens on the
    // next lines when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pen_color_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PenColorSelectorLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      return new PenColorSelectorLayoutBinding((LinearLayout) rootView, large, middle, small);
    }
    // For example, with large present but middle absent, id still holds middle's value when the
    // block is left, so the message names middle and small is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
