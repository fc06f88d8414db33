/*
 * Binds popup_word_tag_view, a ConstraintLayout root holding a MaxHeightRecyclerView and a plain
 * View found by ID. Both inflate overloads feed bind. bind casts the root once, using it for both
 * the root and clRoot, then looks up the other two views. If either is missing, it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.word.R;

public final class PopupWordTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind fills it by casting, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaxHeightRecyclerView mRecyclerView;

  /**
   * Typed only as View, so any widget carrying the view_line ID satisfies bind.
   */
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
    // Attaching happens through addView, never through the inflater, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_word_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWordTagViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing-ID error can arise.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      return new PopupWordTagViewBinding((ConstraintLayout) rootView, clRoot, mRecyclerView,
          viewLine);
    }
    // id holds the last ID tried, e.g. view_line when mRecyclerView was found but view_line was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
