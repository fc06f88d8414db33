/*
 * Gives typed access to eight child views of the fragment_tea_quick layout: two nested
 * ConstraintLayouts, two ImageViews, a RecyclerView and three TextViews, under a ConstraintLayout
 * root. Inflation goes through bind, which finds each id in order and constructs the instance only
 * when all eight exist, so callers can use every field without null checks. An absent view stops
 * binding with a NullPointerException naming it.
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

public final class FragmentTeaQuickBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, distinct from the two nested ConstraintLayout fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMiddleIng;

  @NonNull
  public final ConstraintLayout clQuickRightResult;

  @NonNull
  public final ImageView ivIngClose;

  @NonNull
  public final ImageView ivResultClose;

  @NonNull
  public final RecyclerView rvStudentResult;

  @NonNull
  public final TextView stvQuickAction;

  @NonNull
  public final TextView stvQuickAgain;

  @NonNull
  public final TextView tvQuickAnim;

  /**
   * Private, so bind is the only entry; the two ConstraintLayouts share a type, as do the two
   * ImageViews and the three TextViews, so mixing up the argument order would still compile.
   */
  private FragmentTeaQuickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiddleIng, @NonNull ConstraintLayout clQuickRightResult,
      @NonNull ImageView ivIngClose, @NonNull ImageView ivResultClose,
      @NonNull RecyclerView rvStudentResult, @NonNull TextView stvQuickAction,
      @NonNull TextView stvQuickAgain, @NonNull TextView tvQuickAnim) {
    this.rootView = rootView;
    this.clMiddleIng = clMiddleIng;
    this.clQuickRightResult = clQuickRightResult;
    this.ivIngClose = ivIngClose;
    this.ivResultClose = ivResultClose;
    this.rvStudentResult = rvStudentResult;
    this.stvQuickAction = stvQuickAction;
    this.stvQuickAgain = stvQuickAgain;
    this.tvQuickAnim = tvQuickAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the caller places the detached root itself.
   */
  @NonNull
  public static FragmentTeaQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeaQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag, so the parent only shapes layout params; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tea_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast applies to the root only, while the nested ConstraintLayouts are found by id
   * like any other child.
   */
  @NonNull
  public static FragmentTeaQuickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // If cl_middle_ing and rv_student_result are both absent, the first check breaks and the
    // message names only cl_middle_ing.
    missingId: {
      id = R.id.cl_middle_ing;
      // Returns null rather than throwing when nothing under the root has the id, and the result
      // is cast to ConstraintLayout on assignment.
      ConstraintLayout clMiddleIng = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleIng == null) {
        break missingId;
      }

      id = R.id.cl_quick_right_result;
      ConstraintLayout clQuickRightResult = ViewBindings.findChildViewById(rootView, id);
      if (clQuickRightResult == null) {
        break missingId;
      }

      id = R.id.iv_ing_close;
      ImageView ivIngClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIngClose == null) {
        break missingId;
      }

      id = R.id.iv_result_close;
      ImageView ivResultClose = ViewBindings.findChildViewById(rootView, id);
      if (ivResultClose == null) {
        break missingId;
      }

      id = R.id.rv_student_result;
      RecyclerView rvStudentResult = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentResult == null) {
        break missingId;
      }

      id = R.id.stv_quick_action;
      TextView stvQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (stvQuickAction == null) {
        break missingId;
      }

      id = R.id.stv_quick_again;
      TextView stvQuickAgain = ViewBindings.findChildViewById(rootView, id);
      if (stvQuickAgain == null) {
        break missingId;
      }

      id = R.id.tv_quick_anim;
      TextView tvQuickAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAnim == null) {
        break missingId;
      }

      // All eight results are non-null by this point.
      return new FragmentTeaQuickBinding((ConstraintLayout) rootView, clMiddleIng,
          clQuickRightResult, ivIngClose, ivResultClose, rvStudentResult, stvQuickAction,
          stvQuickAgain, tvQuickAnim);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
