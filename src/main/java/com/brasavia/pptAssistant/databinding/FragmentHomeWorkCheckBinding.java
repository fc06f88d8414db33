/*
 * Binds the fragment_home_work_check layout, a ConstraintLayout root holding a
 * RefreshRecyclerView, a header, a RelativeLayout and a HomeWorkSearchView. The inflate overloads
 * feed bind, which finds the four children in order and builds the holder only if every one is
 * present, otherwise throwing with the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView;

public final class FragmentHomeWorkCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView mRefreshLayout;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RelativeLayout rlUnifiedReport;

  /**
   * Typed as HomeWorkSearchView, so its own methods are callable without a cast.
   */
  @NonNull
  public final HomeWorkSearchView svSearchBar;

  private FragmentHomeWorkCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshRecyclerView mRefreshLayout, @NonNull CommonHeaderView rlTitle,
      @NonNull RelativeLayout rlUnifiedReport, @NonNull HomeWorkSearchView svSearchBar) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.rlTitle = rlTitle;
    this.rlUnifiedReport = rlUnifiedReport;
    this.svSearchBar = svSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's top view, which bind casts; a non-null
    // parent only supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_home_work_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for mRefreshLayout, rl_title, rl_unified_report and
   * sv_search_bar, in that order.
   */
  @NonNull
  public static FragmentHomeWorkCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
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

      id = R.id.rl_unified_report;
      RelativeLayout rlUnifiedReport = ViewBindings.findChildViewById(rootView, id);
      if (rlUnifiedReport == null) {
        break missingId;
      }

      id = R.id.sv_search_bar;
      HomeWorkSearchView svSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (svSearchBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed.
      return new FragmentHomeWorkCheckBinding((ConstraintLayout) rootView, mRefreshLayout, rlTitle,
          rlUnifiedReport, svSearchBar);
    }
    // Example: if mRefreshLayout is absent, the block exits at once and the message names
    // id/mRefreshLayout, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
