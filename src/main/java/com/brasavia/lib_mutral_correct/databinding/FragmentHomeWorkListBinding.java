/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes its title bar, list and
 * pull-to-refresh container as typed fields. Both inflate overloads end in bind, which looks up
 * each required child by id and passes the found views to the private constructor, so every field
 * is non-null once an instance exists. The title bar is wrapped in turn by
 * ItemCommonTitleViewBinding.bind, so that layout's own required children must also be present. A
 * missing view ends in a NullPointerException naming its resource id, and a root of another type
 * fails the cast with a ClassCastException.
 */
package com.brasavia.lib_mutral_correct.databinding;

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

import com.brasavia.lib_mutral_correct.R;

public final class FragmentHomeWorkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemCommonTitleViewBinding clTitle;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  private FragmentHomeWorkListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCommonTitleViewBinding clTitle, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are generated for the root and it stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done by the addView below, which throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_home_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // single throw below names that view; for example, a missing list leaves id at
    // R.id.mRecyclerView and the message ends in that resource's name.
    missingId: {
      id = R.id.cl_title;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // Wraps the included title view; this call throws on its own if that view lacks iv_back or
      // tv_title or is not a RelativeLayout.
      ItemCommonTitleViewBinding binding_clTitle = ItemCommonTitleViewBinding.bind(clTitle);

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentHomeWorkListBinding((LinearLayout) rootView, binding_clTitle, mRecyclerView,
          mSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
