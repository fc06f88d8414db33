/*
 * Collects the views of the view_pen_mode_selector layout: a ConstraintLayout root holding ten
 * children, nine ImageViews and one plain View. inflate builds the tree and passes it to bind.
 * bind looks the children up one after another, in alphabetical order of their ids, and builds the
 * holder only when all ten are present. The fields are final and public, so callers read the
 * widgets directly and cannot replace them.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ViewPenModeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView black;

  @NonNull
  public final ImageView blue;

  @NonNull
  public final ImageView green;

  @NonNull
  public final ImageView large;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final ImageView red;

  @NonNull
  public final ImageView small;

  /**
   * This field is typed only as View, so callers who need a subclass must cast it themselves.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final ImageView white;

  @NonNull
  public final ImageView yellow;

  private ViewPenModeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView black, @NonNull ImageView blue, @NonNull ImageView green,
      @NonNull ImageView large, @NonNull ImageView middle, @NonNull ImageView red,
      @NonNull ImageView small, @NonNull View view4, @NonNull ImageView white,
      @NonNull ImageView yellow) {
    this.rootView = rootView;
    this.black = black;
    this.blue = blue;
    this.green = green;
    this.large = large;
    this.middle = middle;
    this.red = red;
    this.small = small;
    this.view4 = view4;
    this.white = white;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPenModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPenModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pen_mode_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPenModeSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the first missing
    // child. For example, with black present and blue absent, id equals R.id.blue and the later
    // views are never searched.
    missingId: {
      id = R.id.black;
      ImageView black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.blue;
      ImageView blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.green;
      ImageView green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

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

      id = R.id.red;
      ImageView red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.small;
      ImageView small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      id = R.id.view4;
      // The lookup asks only for a plain View, so any view type carrying this id is accepted.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.white;
      ImageView white = ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      id = R.id.yellow;
      ImageView yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. Any reordering must keep the two in step,
      // because every argument except view4 is an ImageView, and swapping two of them would still
      // compile.
      return new ViewPenModeSelectorBinding((ConstraintLayout) rootView, black, blue, green, large,
          middle, red, small, view4, white, yellow);
    }
    // The error text is built from the id left by the failed lookup, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
