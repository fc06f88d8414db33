/*
 * Binds the fragment_excellent_answer layout, a LinearLayout root with a SwipeRefreshLayout and a
 * RecyclerView, to typed fields. inflate creates the tree and bind resolves both children by id,
 * throwing if either is absent, so a returned binding always has both views.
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

public final class FragmentExcellentAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rlvResource;

  /**
   * Private; only bind calls it, after both views have been found.
   */
  private FragmentExcellentAnswerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentExcellentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcellentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // keeping the layout root as the returned view; addView then attaches it when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_excellent_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcellentAnswerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The swipe layout is looked up first, so if both ids were missing the exception would name
      // mSwipeRefreshLayout.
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

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentExcellentAnswerBinding((LinearLayout) rootView, mSwipeRefreshLayout,
          rlvResource);
    }
    // id still holds the id of the lookup that failed, giving its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
