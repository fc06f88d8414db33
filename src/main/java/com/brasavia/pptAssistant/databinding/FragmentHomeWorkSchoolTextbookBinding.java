/*
 * Wraps the fragment_home_work_school_textbook layout and keeps typed references to its ten
 * required children. These include the header and search bar, three TagView filters in the ll_tag
 * row, the cl_tip block, the recycler view and tv_chosen. Each inflate call ends in bind. bind
 * resolves every id in a fixed order and builds the holder only when all ten resolve; otherwise it
 * throws, naming the first missing id. The public fields stay fixed for the life of the holder.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView;
import com.brasavia.pptAssistant.homework.view.TagView;

public final class FragmentHomeWorkSchoolTextbookBinding implements ViewBinding {
  /**
   * Both this root and clTip are ConstraintLayouts. The root comes from casting the view passed to
   * bind, so a different root type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final TagView llGrade;

  @NonNull
  public final TagView llSubject;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RefreshRecyclerView mRefreshRecyclerView;

  @NonNull
  public final HomeWorkSearchView mSearchBar;

  @NonNull
  public final TextView tvChosen;

  /**
   * Declared as plain View, so bind accepts any view class that carries the id "view".
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so instances exist only after bind has found every child. That
   * means none of the NonNull fields is ever null.
   */
  private FragmentHomeWorkSchoolTextbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull ImageView ivIconSearch, @NonNull TagView llGrade,
      @NonNull TagView llSubject, @NonNull LinearLayout llTag,
      @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull RefreshRecyclerView mRefreshRecyclerView,
      @NonNull HomeWorkSearchView mSearchBar, @NonNull TextView tvChosen, @NonNull View view) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.ivIconSearch = ivIconSearch;
    this.llGrade = llGrade;
    this.llSubject = llSubject;
    this.llTag = llTag;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mRefreshRecyclerView = mRefreshRecyclerView;
    this.mSearchBar = mSearchBar;
    this.tvChosen = tvChosen;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSchoolTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkSchoolTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means inflate returns the inflated root,
    // not the parent. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_home_work_school_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkSchoolTextbookBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The ten lookups run in field order, from cl_tip to view. If iv_icon_search, mSearchBar and
    // view are all absent, the exception names iv_icon_search, and the later ids are never looked
    // up.
    missingId: {
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.ll_grade;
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

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.mRefreshRecyclerView;
      RefreshRecyclerView mRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSearchBar;
      // Assigning to HomeWorkSearchView means a view with the mSearchBar id but of another class
      // throws a ClassCastException, not the missing-view error.
      HomeWorkSearchView mSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (mSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentHomeWorkSchoolTextbookBinding((ConstraintLayout) rootView, clTip,
          ivIconSearch, llGrade, llSubject, llTag, mCommonHeaderView, mRefreshRecyclerView,
          mSearchBar, tvChosen, view);
    }
    // The id still holds the last one tried, which is the missing one. getResourceName turns it
    // into package:type/entry form; for example, a missing tv_chosen ends the message with
    // ":id/tv_chosen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
