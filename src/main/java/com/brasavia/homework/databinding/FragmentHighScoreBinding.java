/*
 * Binds the fragment_high_score layout, a LinearLayout root holding a SwipeRefreshLayout and a
 * RecyclerView, to typed fields. inflate builds the tree and forwards its root to bind, which
 * finds both children by id and either returns a binding with both set or throws naming the
 * missing one.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class FragmentHighScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rlvResource;

  /**
   * Private so the only instances are those built by bind with two non-null views.
   */
  private FragmentHighScoreBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rlvResource) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlvResource = rlvResource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; parent, when present, supplies only
    // layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.fragment_high_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighScoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked before the RecyclerView, so when both are missing the swipe layout's id is the one
      // reported.
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_resource;
      RecyclerView rlvResource = ViewBindings.findChildViewById(rootView, id);
      if (rlvResource == null) {
        break missingId;
      }

      // Succeeds only when the root passed to bind is a LinearLayout; any other root type throws
      // ClassCastException on this cast.
      return new FragmentHighScoreBinding((LinearLayout) rootView, mSwipeRefreshLayout, rlvResource);
    }
    // Reached only by break, with id left at the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
