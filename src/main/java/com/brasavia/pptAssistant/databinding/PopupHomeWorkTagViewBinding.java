/*
 * Binds the home work tag popup: a ConstraintLayout root, a MaxHeightRecyclerView and a line view.
 * The root is exposed twice, through getRoot and as the clRoot field, and both point to the same
 * object.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.pptAssistant.R;

/**
 * A view binding for a layout resource.
 * <p>
 * It serves as a lightweight substitute of findViewById() boilerplate and provides type-safe and
 * null-safe references to views with assigned IDs.
 * <p>
 * The root view is: R.layout.popup_home_work_tag_view
 */
public final class PopupHomeWorkTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; it is taken from the root directly, not searched for.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaxHeightRecyclerView mRecyclerView;

  @NonNull
  public final View viewLine;

  private PopupHomeWorkTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MaxHeightRecyclerView mRecyclerView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.mRecyclerView = mRecyclerView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeWorkTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeWorkTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent decides whether the
    // root is attached.
    View root = inflater.inflate(R.layout.popup_home_work_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeWorkTagViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Assigned without a lookup, since findChildViewById searches below the root and would not
      // find the root itself. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // If mRecyclerView is missing, id stays R.id.mRecyclerView and view_line is never checked.
      id = R.id.mRecyclerView;
      MaxHeightRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PopupHomeWorkTagViewBinding((ConstraintLayout) rootView, clRoot, mRecyclerView,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
