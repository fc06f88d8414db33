/*
 * Binds the sync-chapter layout, a LinearLayout root with an ImageView, a RelativeLayout, a
 * RecyclerView, a SwipeRefreshLayout and two text views, one of them a SuperTextView. Both inflate
 * overloads delegate to bind. bind resolves the six children in a fixed order and returns a
 * binding only when every one is present; otherwise it throws with the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkSyncChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final RelativeLayout llGrade;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final TextView tvChosen;

  /**
   * Typed as SuperTextView, so the view with id tv_grade must be that class or a subclass.
   */
  @NonNull
  public final SuperTextView tvGrade;

  private FragmentHomeWorkSyncChapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGrade, @NonNull RelativeLayout llGrade,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull TextView tvChosen, @NonNull SuperTextView tvGrade) {
    this.rootView = rootView;
    this.ivGrade = ivGrade;
    this.llGrade = llGrade;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvChosen = tvChosen;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSyncChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps root as the layout's own top view. parent, when
   * non-null, still supplies layout params, and it must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentHomeWorkSyncChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_sync_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkSyncChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the failing
      // view. If iv_grade is absent, the message names iv_grade and none of the later ids are
      // checked.
      id = R.id.iv_grade;
      ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      RelativeLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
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

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      // findChildViewById returns its generic type unchecked. A tv_grade view that is a plain
      // TextView therefore throws ClassCastException at this assignment instead of the
      // missing-view exception.
      SuperTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      return new FragmentHomeWorkSyncChapterBinding((LinearLayout) rootView, ivGrade, llGrade,
          mRecyclerView, mSwipeRefreshLayout, tvChosen, tvGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
