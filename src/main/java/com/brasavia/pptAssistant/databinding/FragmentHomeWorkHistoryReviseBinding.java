/*
 * Gives typed access to the history revise layout's SwipeRefreshLayout, header and RecyclerView,
 * all under a LinearLayout root. Inflation routes through bind, which resolves the three required
 * ids in order. It returns the holder, or throws a NullPointerException naming the first id that
 * is absent.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

/**
 * The SwipeRefreshLayout and the RecyclerView held as rlTypeList are each found independently by
 * id beneath the root; bind does not check how they are nested relative to each other.
 */
public final class FragmentHomeWorkHistoryReviseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rlTypeList;

  private FragmentHomeWorkHistoryReviseBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull CommonHeaderView rlTitle,
      @NonNull RecyclerView rlTypeList) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlTitle = rlTitle;
    this.rlTypeList = rlTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkHistoryReviseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, so the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkHistoryReviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the layout root as the returned view; an attachToParent of true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_work_history_revise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkHistoryReviseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // mSwipeRefreshLayout is checked first, so if it and rl_type_list are both absent, only
    // mSwipeRefreshLayout is reported.
    missingId: {
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_type_list;
      RecyclerView rlTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new FragmentHomeWorkHistoryReviseBinding((LinearLayout) rootView, mSwipeRefreshLayout,
          rlTitle, rlTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
