/*
 * Binds nine ImageViews (black, blue, green, large, middle, red, small, white, yellow) and one
 * plain View, view4, all under a ConstraintLayout root. inflate builds a detached root, attaches
 * it when asked, and hands it to bind. bind resolves the ten children in alphabetical order of
 * their IDs and constructs the binding only if every lookup succeeds. Callers reach the children
 * through the public fields and the container through getRoot.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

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
   * view4 is the only child that is not an image; because its field type is View, the lookup
   * accepts any widget that carries this ID.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final ImageView white;

  @NonNull
  public final ImageView yellow;

  /**
   * Parameters follow bind's lookup order, so adding a view means changing the field list, this
   * constructor and bind together.
   */
  private ViewPenModeSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView black,
      @NonNull ImageView blue, @NonNull ImageView green, @NonNull ImageView large,
      @NonNull ImageView middle, @NonNull ImageView red, @NonNull ImageView small,
      @NonNull View view4, @NonNull ImageView white, @NonNull ImageView yellow) {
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
    // Shortcut for a detached root with no parent layout parameters; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPenModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pen_mode_selector, parent, false);
    // A true flag with a null parent cannot be attached, so callers that pass true must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPenModeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so the exception names the first ID in this
    // sequence that could not be found; for example, if both red and white are missing, red is
    // reported.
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

      // This line is reached only when all ten lookups have succeeded; the root cast requires a
      // ConstraintLayout.
      return new ViewPenModeSelectorBinding((ConstraintLayout) rootView, black, blue, green, large,
          middle, red, small, view4, white, yellow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
