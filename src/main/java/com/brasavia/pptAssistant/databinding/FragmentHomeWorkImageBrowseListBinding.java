/*
 * Holds typed references to the views of the fragment_home_work_image_browse_list layout, whose
 * root is a ConstraintLayout. A caller gets an instance in one of two ways: inflate builds the
 * layout from XML and passes the root to bind, or bind is called directly on a view that is
 * already inflated. bind looks up six required child views by id in a fixed order. It either
 * returns a binding with every field set or throws, so no public field of a returned instance is
 * null.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkImageBrowseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvResCount;

  @NonNull
  public final TextView tvStudentScore;

  @NonNull
  public final TextView tvStudentScoreTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance can only come from bind, after all six views have been found.
   */
  private FragmentHomeWorkImageBrowseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRotate, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvResCount, @NonNull TextView tvStudentScore,
      @NonNull TextView tvStudentScoreTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.mRecyclerView = mRecyclerView;
    this.tvResCount = tvResCount;
    this.tvStudentScore = tvStudentScore;
    this.tvStudentScoreTitle = tvStudentScoreTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkImageBrowseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkImageBrowseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. The root is then added by hand below, which means a caller passing attachToParent
    // true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_work_image_browse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkImageBrowseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that failed. For
    // example, if iv_rotate is found but mRecyclerView is not, id is R.id.mRecyclerView when the
    // block exits.
    missingId: {
      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_res_count;
      TextView tvResCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResCount == null) {
        break missingId;
      }

      id = R.id.tv_student_score;
      TextView tvStudentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentScore == null) {
        break missingId;
      }

      id = R.id.tv_student_score_title;
      TextView tvStudentScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentScoreTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentHomeWorkImageBrowseListBinding((ConstraintLayout) rootView, ivRotate,
          mRecyclerView, tvResCount, tvStudentScore, tvStudentScoreTitle, viewLine);
    }
    // Reached only through a break, so id is the first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
