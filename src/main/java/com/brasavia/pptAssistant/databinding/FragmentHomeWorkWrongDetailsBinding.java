/*
 * Binds the fragment_home_work_wrong_details layout: a ConstraintLayout root with a
 * CommonHeaderView title, a RecyclerView list, two TextViews and a generic View with id
 * view_mark_header. inflate creates the tree and calls bind. bind finds the five children by id in
 * order and builds the binding only if none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

/**
 * Holds five child views plus the root; none of them can be null after bind returns.
 */
public final class FragmentHomeWorkWrongDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvWrongCount;

  /**
   * Typed as plain View, so any widget with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewMarkHeader;

  /**
   * Only bind calls this, after checking all five views against null.
   */
  private FragmentHomeWorkWrongDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView rlTitle, @NonNull RecyclerView rvStudentList,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvWrongCount,
      @NonNull View viewMarkHeader) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvStudentList = rvStudentList;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvWrongCount = tvWrongCount;
    this.viewMarkHeader = viewMarkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkWrongDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException from addView; with a
   * non-null parent the root is sized by its params even when not attached.
   */
  @NonNull
  public static FragmentHomeWorkWrongDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_wrong_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkWrongDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count;
      TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentHomeWorkWrongDetailsBinding((ConstraintLayout) rootView, rlTitle,
          rvStudentList, tvQuestionTitle, tvWrongCount, viewMarkHeader);
    }
    // getResourceName converts the numeric id to a name such as one ending in id/rv_student_list
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
