/*
 * Binds the two-list popup layout, whose ConstraintLayout root holds a guideline, a left and a
 * right MaxHeightRecyclerView, and a view_line view. An instance comes from inflate, which
 * inflates the layout and then delegates to bind, or from bind on an existing root. bind either
 * returns with every field non-null or throws a NullPointerException naming the first child it
 * could not find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.pptAssistant.R;

public final class LayoutPopupMiddleMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final MaxHeightRecyclerView leftRecyclerView;

  @NonNull
  public final MaxHeightRecyclerView rightRecyclerView;

  @NonNull
  public final View viewLine;

  private LayoutPopupMiddleMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guideline6,
      @NonNull MaxHeightRecyclerView leftRecyclerView,
      @NonNull MaxHeightRecyclerView rightRecyclerView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guideline6 = guideline6;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMiddleMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent LayoutParams to
    // apply to until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMiddleMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand below so the inflater
    // returns the layout's own root, not the parent, for bind.
    View root = inflater.inflate(R.layout.layout_popup_middle_multi, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMiddleMultiBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break the id variable names the view that
    // was missing, and the exception below reports it.
    missingId: {
      // No null check is needed because this is the root itself, but the cast throws
      // ClassCastException before any child is searched if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      MaxHeightRecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      MaxHeightRecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutPopupMiddleMultiBinding((ConstraintLayout) rootView, clRoot, guideline6,
          leftRecyclerView, rightRecyclerView, viewLine);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
