/*
 * Wraps the inflated fragment_resource layout, whose root must be a RelativeLayout, and gives
 * typed access to its SwipeRefreshLayout and RecyclerView. Both inflate overloads end in bind,
 * which looks up each required child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class FragmentResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rlvResource;

  private FragmentResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rlvResource) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlvResource = rlvResource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so if both views are absent, the
    // reported id is mSwipeRefreshLayout.
    missingId: {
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

      return new FragmentResourceBinding((RelativeLayout) rootView, mSwipeRefreshLayout,
          rlvResource);
    }
    // getResourceName gives the full package:id/entry form, so a missing RecyclerView produces a
    // message ending in id/rlv_resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
