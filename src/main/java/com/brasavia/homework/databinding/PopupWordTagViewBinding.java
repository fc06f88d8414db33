/*
 * Holds the views of the popup_word_tag_view layout, whose root is a ConstraintLayout that also
 * serves as clRoot. The root is taken as clRoot directly, while mRecyclerView and view_line are
 * looked up as children. A binding is built only when both children are present; otherwise bind
 * throws and names the first missing id.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.homework.R;

public final class PopupWordTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaxHeightRecyclerView mRecyclerView;

  @NonNull
  public final View viewLine;

  private PopupWordTagViewBinding(@NonNull ConstraintLayout rootView,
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
  public static PopupWordTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWordTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_word_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWordTagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root view itself, not a descendant, so it needs no lookup and can never be
      // reported missing. It is the same object that getRoot returns.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // findChildViewById searches only beneath rootView, which is why the root needed the direct
      // cast above while these two views are looked up.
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

      // rootView is cast a second time for the private field, so rootView and clRoot hold the same
      // reference.
      return new PopupWordTagViewBinding((ConstraintLayout) rootView, clRoot, mRecyclerView,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
