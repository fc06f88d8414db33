/*
 * Binds the fragment_home_work_unified_report layout: a ConstraintLayout root with a
 * RefreshRecyclerView, a CommonHeaderView title and a HomeWorkSearchView search bar. inflate
 * builds the tree and calls bind, which resolves the three children by id in order and throws
 * naming the first one absent.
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

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView;

/**
 * All three public view fields are non-null whenever an instance exists.
 */
public final class FragmentHomeWorkUnifiedReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView mRefreshLayout;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final HomeWorkSearchView svSearchBar;

  /**
   * Private so construction goes through bind and its null checks.
   */
  private FragmentHomeWorkUnifiedReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshRecyclerView mRefreshLayout, @NonNull CommonHeaderView rlTitle,
      @NonNull HomeWorkSearchView svSearchBar) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.rlTitle = rlTitle;
    this.svSearchBar = svSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkUnifiedReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the root is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentHomeWorkUnifiedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_unified_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkUnifiedReportBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.mRefreshLayout;
      RefreshRecyclerView mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_search_bar;
      HomeWorkSearchView svSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (svSearchBar == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentHomeWorkUnifiedReportBinding((ConstraintLayout) rootView, mRefreshLayout,
          rlTitle, svSearchBar);
    }
    // Reached only by a break, so id always holds a real view id from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
