/*
 * Binds the fragment_home_work_statistics_details_list layout, whose root is a LinearLayout, to
 * its single RecyclerView. The inflate methods inflate the layout and pass the root to bind. bind
 * finds mRecyclerView and throws a NullPointerException with the resource name if it is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkStatisticsDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentHomeWorkStatisticsDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkStatisticsDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkStatisticsDetailsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build LayoutParams for the root
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_home_work_statistics_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkStatisticsDetailsListBinding bind(@NonNull View rootView) {
    // With only one required view, a single null check replaces the labeled block used by the
    // larger bindings.
    int id = R.id.mRecyclerView;
    RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (mRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the view passed to bind is a LinearLayout, and a different root type throws
    // ClassCastException here.
    return new FragmentHomeWorkStatisticsDetailsListBinding((LinearLayout) rootView, mRecyclerView);
  }
}
