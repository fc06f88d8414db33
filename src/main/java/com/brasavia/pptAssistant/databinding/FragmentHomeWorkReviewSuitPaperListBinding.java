/*
 * Binds the fragment_home_work_review_suit_paper_list layout: three TagView instances, a
 * LinearLayout named llTag, a RecyclerView and a SwipeRefreshLayout, all under a LinearLayout
 * root. inflate inflates the layout and hands the result to bind. bind resolves the six views in
 * declaration order and stops at the first absent one to throw with its resource name; otherwise
 * it passes them to the private constructor. The fields are final, so the binding must be
 * recreated whenever the layout is inflated again.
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

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.TagView;

public final class FragmentHomeWorkReviewSuitPaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagView llRegion;

  @NonNull
  public final TagView llSource;

  /**
   * llTag is a plain LinearLayout, while llRegion, llSource and llYear are TagView.
   * findChildViewById casts to whatever type the local variable declares, so if a view's class in
   * the layout differs from the type here, bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TagView llYear;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Only bind constructs this, so every field is non-null.
   */
  private FragmentHomeWorkReviewSuitPaperListBinding(@NonNull LinearLayout rootView,
      @NonNull TagView llRegion, @NonNull TagView llSource, @NonNull LinearLayout llTag,
      @NonNull TagView llYear, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout) {
    this.rootView = rootView;
    this.llRegion = llRegion;
    this.llSource = llSource;
    this.llTag = llTag;
    this.llYear = llYear;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkReviewSuitPaperListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. attachToRoot is passed as false so the
   * returned view is always the layout root, never the parent.
   */
  @NonNull
  public static FragmentHomeWorkReviewSuitPaperListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_review_suit_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkReviewSuitPaperListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so the throw below can name whichever one broke the
    // block.
    missingId: {
      id = R.id.ll_region;
      TagView llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.ll_source;
      TagView llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_year;
      TagView llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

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

      // Reached only after all six lookups succeed. The root must be a LinearLayout for this cast
      // to succeed.
      return new FragmentHomeWorkReviewSuitPaperListBinding((LinearLayout) rootView, llRegion,
          llSource, llTag, llYear, mRecyclerView, mSwipeRefreshLayout);
    }
    // Example: if ll_year were missing while ll_region, ll_source and ll_tag were present, the
    // block exits at the fourth lookup. The message then names ll_year, whatever else is missing
    // after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
