/*
 * Binds the dialog_hw_correct_filter layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up each required child once, stops at the first one that is
 * absent, and stores the rest in final fields. Callers show getRoot() and use the two lists and
 * the title through the public fields, with no further lookups after construction.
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

import com.brasavia.pptAssistant.R;

public final class DialogHwCorrectFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final RecyclerView rvQuestionList;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final TextView tvTitle;

  private DialogHwCorrectFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull RecyclerView rvQuestionList,
      @NonNull RecyclerView rvStudentList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.rvQuestionList = rvQuestionList;
    this.rvStudentList = rvStudentList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHwCorrectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHwCorrectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned root as the inflated layout rather
    // than parent, so bind always receives the layout's own root, while a given parent still
    // supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_hw_correct_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHwCorrectFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      // dialogRoot is the root itself, cast rather than looked up, so it is the same object that
      // getRoot() returns. A root of another type throws ClassCastException here.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.rv_question_list;
      RecyclerView rvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionList == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHwCorrectFilterBinding((ConstraintLayout) rootView, dialogRoot,
          rvQuestionList, rvStudentList, tvTitle);
    }
    // getResourceName gives the full name. For example, if only the student list is absent, the
    // message ends "com.brasavia.pptAssistant:id/rv_student_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
