/*
 * Wraps the fragment_home_work_school_test layout and keeps typed references to three TagView
 * children, the ll_tag row, a RefreshRecyclerView and a plain view. Each inflate call ends in
 * bind. bind resolves the six ids in a fixed order and returns the holder only when all six
 * resolve. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.TagView;

public final class FragmentHomeWorkSchoolTestBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout. A layout whose root is another type fails at that
   * cast, after every child lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagView llGrade;

  @NonNull
  public final TagView llSubject;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TagView llType;

  @NonNull
  public final RefreshRecyclerView mRefreshRecyclerView;

  @NonNull
  public final View view;

  private FragmentHomeWorkSchoolTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagView llGrade, @NonNull TagView llSubject, @NonNull LinearLayout llTag,
      @NonNull TagView llType, @NonNull RefreshRecyclerView mRefreshRecyclerView,
      @NonNull View view) {
    this.rootView = rootView;
    this.llGrade = llGrade;
    this.llSubject = llSubject;
    this.llTag = llTag;
    this.llType = llType;
    this.mRefreshRecyclerView = mRefreshRecyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSchoolTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkSchoolTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means inflate returns the inflated root,
    // not the parent. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_home_work_school_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkSchoolTestBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in this order: ll_grade, ll_subject, ll_tag, ll_type, mRefreshRecyclerView,
    // view. If ll_type and view are both absent, only ll_type is reported, because the first gap
    // ends the search.
    missingId: {
      id = R.id.ll_grade;
      // The result is assigned to a TagView, so a view with this id but of another class throws a
      // ClassCastException here rather than returning null.
      TagView llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      TagView llSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_type;
      TagView llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.mRefreshRecyclerView;
      RefreshRecyclerView mRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshRecyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      // This child is kept as a plain View, so any view class with the id "view" passes the check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentHomeWorkSchoolTestBinding((ConstraintLayout) rootView, llGrade, llSubject,
          llTag, llType, mRefreshRecyclerView, view);
    }
    // The message uses the package:type/entry name of the last id tried. For example, a missing
    // ll_subject gives a message ending in ":id/ll_subject".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
