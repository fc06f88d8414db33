/*
 * Inflates a layout whose ConstraintLayout root holds a RefreshRecyclerView and a RelativeLayout,
 * and exposes both as final fields. Both inflate overloads funnel into bind, which checks each
 * child before calling the private constructor, so a built instance holds non-null views only.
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

import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentShareRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView mRefreshView;

  @NonNull
  public final RelativeLayout rlUnifiedReport;

  private FragmentShareRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshRecyclerView mRefreshView, @NonNull RelativeLayout rlUnifiedReport) {
    this.rootView = rootView;
    this.mRefreshView = mRefreshView;
    this.rlUnifiedReport = rlUnifiedReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params here. Attaching is done separately below, so
    // both branches hand the same root to bind.
    View root = inflater.inflate(R.layout.fragment_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareRecordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // mRefreshView is looked up first, so when both children are absent the exception names
      // mRefreshView and never rl_unified_report.
      id = R.id.mRefreshView;
      RefreshRecyclerView mRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshView == null) {
        break missingId;
      }

      id = R.id.rl_unified_report;
      RelativeLayout rlUnifiedReport = ViewBindings.findChildViewById(rootView, id);
      if (rlUnifiedReport == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new FragmentShareRecordBinding((ConstraintLayout) rootView, mRefreshView,
          rlUnifiedReport);
    }
    // Only a break reaches this line, with id still holding the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
