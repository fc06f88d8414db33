/*
 * Binds the fragment_stu_home_work_list layout, a ConstraintLayout root with a header, a list, two
 * TagViews, a refresh container and a NoDataTipView. inflate turns the layout into views and
 * passes the root to bind. bind looks up the six children in declaration order and passes them to
 * the private constructor. The first missing child ends the process with a NullPointerException
 * naming its resource id, and no partial binding is ever returned.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.stuhomeworklist.view.TagView;

public final class FragmentStuHomeWorkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout in this layout; the cl_header id in another binding of this package maps
   * to a ConstraintLayout, so each binding expects its own layout's view type.
   */
  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final RecyclerView homeWorkRecyclerView;

  @NonNull
  public final TagView llComplete;

  @NonNull
  public final TagView llYear;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final NoDataTipView noDataTipView;

  private FragmentStuHomeWorkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clHeader, @NonNull RecyclerView homeWorkRecyclerView,
      @NonNull TagView llComplete, @NonNull TagView llYear,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull NoDataTipView noDataTipView) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.homeWorkRecyclerView = homeWorkRecyclerView;
    this.llComplete = llComplete;
    this.llYear = llYear;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.noDataTipView = noDataTipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuHomeWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuHomeWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. The explicit addView
    // handles attachment and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stu_home_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuHomeWorkListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_header;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // LinearLayout fails with ClassCastException rather than being reported as missing.
      LinearLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.homeWorkRecyclerView;
      RecyclerView homeWorkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      TagView llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_year;
      TagView llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.noDataTipView;
      NoDataTipView noDataTipView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipView == null) {
        break missingId;
      }

      // All six children are non-null here; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new FragmentStuHomeWorkListBinding((ConstraintLayout) rootView, clHeader,
          homeWorkRecyclerView, llComplete, llYear, mSwipeRefreshLayout, noDataTipView);
    }
    // Only the first absent child is named, since lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
