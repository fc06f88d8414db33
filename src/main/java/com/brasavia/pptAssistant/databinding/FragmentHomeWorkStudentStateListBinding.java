/*
 * Exposes the three children of the student-state-list layout, a RecyclerView, a
 * SwipeRefreshLayout and a TextView, under a ConstraintLayout root. Inflation goes through bind,
 * which resolves the children by id and returns an instance only once all three are found.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkStudentStateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final TextView tvExpediting;

  private FragmentHomeWorkStudentStateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull TextView tvExpediting) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvExpediting = tvExpediting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentHomeWorkStudentStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkStudentStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true the root is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_work_student_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkStudentStateListBinding bind(@NonNull View rootView) {
    int id;
    // The label gives a single failure exit. Any null lookup breaks here with id still holding the
    // id that was just tried, for example R.id.tv_expediting if only that view is missing.
    missingId: {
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

      id = R.id.tv_expediting;
      TextView tvExpediting = ViewBindings.findChildViewById(rootView, id);
      if (tvExpediting == null) {
        break missingId;
      }

      return new FragmentHomeWorkStudentStateListBinding((ConstraintLayout) rootView, mRecyclerView,
          mSwipeRefreshLayout, tvExpediting);
    }
    // The message is the resource name of that id, such as one ending in id/mSwipeRefreshLayout,
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
