/*
 * Binds the fragment_word_competition layout, which holds a header, a list and a pull-to-refresh
 * container, to typed fields. inflate builds the tree and passes its root to bind. bind looks up
 * the three views in turn and either builds the object through the private constructor or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;
import com.brasavia.word.view.WordHeaderView;

public final class FragmentWordCompetitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WordHeaderView mHeaderView;

  @NonNull
  public final RecyclerView mRefreshView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  private FragmentWordCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WordHeaderView mHeaderView, @NonNull RecyclerView mRefreshView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout) {
    this.rootView = rootView;
    this.mHeaderView = mHeaderView;
    this.mRefreshView = mRefreshView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root. Attaching happens on the
    // next lines so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_word_competition, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordCompetitionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      // Only three lookups are made. If all three ids are absent, mHeaderView is reported, since
      // the first check breaks out before the others run.
      id = R.id.mHeaderView;
      WordHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.mRefreshView;
      RecyclerView mRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      // Runs only when all three views were found. The root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentWordCompetitionBinding((ConstraintLayout) rootView, mHeaderView,
          mRefreshView, mSwipeRefreshLayout);
    }
    // The message names the first missing view in lookup order. For example, it gives
    // "com.brasavia.word:id/mRefreshView" when mHeaderView exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
