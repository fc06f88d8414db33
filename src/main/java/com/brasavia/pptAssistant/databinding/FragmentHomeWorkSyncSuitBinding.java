/*
 * Binds the fragment_home_work_sync_suit layout, whose root is a LinearLayout, to typed fields:
 * three TagView children, a LinearLayout with id ll_tag, a RecyclerView and a SwipeRefreshLayout.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each required
 * child by id and creates the binding only when all six are found. If any is absent, it throws and
 * names the first missing id.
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

/**
 * Every public field is final and non-null once an instance exists, so callers can use the views
 * without null checks.
 */
public final class FragmentHomeWorkSyncSuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagView llBook;

  @NonNull
  public final TagView llChapter;

  @NonNull
  public final TagView llSeries;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private FragmentHomeWorkSyncSuitBinding(@NonNull LinearLayout rootView,
      @NonNull TagView llBook, @NonNull TagView llChapter, @NonNull TagView llSeries,
      @NonNull LinearLayout llTag, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout) {
    this.rootView = rootView;
    this.llBook = llBook;
    this.llChapter = llChapter;
    this.llSeries = llSeries;
    this.llTag = llTag;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSyncSuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so the root's LayoutParams match the
   * parent, then it is attached here if asked; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentHomeWorkSyncSuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_sync_suit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so the reported id is the first one absent;
   * ViewBindings.findChildViewById searches only rootView's children, so rootView's own id never
   * satisfies a lookup.
   */
  @NonNull
  public static FragmentHomeWorkSyncSuitBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ll_book;
      TagView llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_chapter;
      TagView llChapter = ViewBindings.findChildViewById(rootView, id);
      if (llChapter == null) {
        break missingId;
      }

      id = R.id.ll_series;
      TagView llSeries = ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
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

      // The cast throws ClassCastException if the bound view is not a LinearLayout, for example
      // when bind is called on a view from another layout.
      return new FragmentHomeWorkSyncSuitBinding((LinearLayout) rootView, llBook, llChapter,
          llSeries, llTag, mRecyclerView, mSwipeRefreshLayout);
    }
    // For example, if ll_chapter is absent, id still holds R.id.ll_chapter and the message ends
    // with its full resource name, of the form package:id/ll_chapter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
