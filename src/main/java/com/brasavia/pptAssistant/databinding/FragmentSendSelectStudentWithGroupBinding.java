/*
 * Inflates one screen layout and collects five required children from it (a header view, a
 * swipe-refresh container, a recycler list and two text views), together with the ConstraintLayout
 * root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so a built instance never holds a null view. The fields are final and set once, so
 * callers can read them in any order after binding.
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

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentSendSelectStudentWithGroupBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the ViewBinding accessor for the top view that
   * a fragment returns as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rlStudentList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGroupManager;

  private FragmentSendSelectStudentWithGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rlStudentList,
      @NonNull TextView tvCount, @NonNull TextView tvGroupManager) {
    this.rootView = rootView;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlStudentList = rlStudentList;
    this.tvCount = tvCount;
    this.tvGroupManager = tvGroupManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendSelectStudentWithGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-made layout params, and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendSelectStudentWithGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent
    // without attaching. Attaching happens in the next step, so bind receives the same root either
    // way.
    View root = inflater.inflate(R.layout.fragment_send_select_student_with_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendSelectStudentWithGroupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one, so only the first absent
      // child is reported. For example, if tv_count and tv_group_manager are both missing, the
      // message names tv_count.
      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_student_list;
      RecyclerView rlStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_group_manager;
      TextView tvGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. A root of any other type
      // throws ClassCastException here, after all five children were found.
      return new FragmentSendSelectStudentWithGroupBinding((ConstraintLayout) rootView,
          mCommonHeaderView, mSwipeRefreshLayout, rlStudentList, tvCount, tvGroupManager);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
