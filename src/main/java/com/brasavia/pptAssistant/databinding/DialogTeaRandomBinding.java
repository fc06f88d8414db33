/*
 * Wraps the dialog_tea_random layout with a ConstraintLayout root and exposes thirteen views: two
 * inner ConstraintLayouts, a ConstraintLayout Group, four ImageViews, a RecyclerView, an
 * AutoScrollRecyclerView and four TextViews. inflate produces the view tree and hands its root to
 * bind. bind looks each view up by ID in declaration order and builds the binding only when all
 * are found. The first missing ID ends binding with a NullPointerException that names it. After
 * that, callers use the final public fields directly and use getRoot to place the root.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.launcher.theinteraction.random.view.AutoScrollRecyclerView;
import com.brasavia.pptAssistant.R;

public final class DialogTeaRandomBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must have one at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMiddleIng;

  @NonNull
  public final ConstraintLayout clRandomRightResult;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references all at
   * once. It is bound like any other view, from R.id.group_random_count.
   */
  @NonNull
  public final Group groupRandomCount;

  @NonNull
  public final ImageView ivCountMinus;

  @NonNull
  public final ImageView ivCountPlus;

  @NonNull
  public final ImageView ivIngClose;

  @NonNull
  public final ImageView ivResultClose;

  @NonNull
  public final RecyclerView rvStudentResult;

  /**
   * Typed as AutoScrollRecyclerView, so the element at R.id.rv_student_scroll must be that class
   * or a subclass. A plain RecyclerView there would fail with ClassCastException during bind.
   */
  @NonNull
  public final AutoScrollRecyclerView rvStudentScroll;

  /**
   * Declared as TextView despite its stv prefix, so any TextView subclass in the layout satisfies
   * it; the same holds for stvRandomAgain.
   */
  @NonNull
  public final TextView stvRandomAction;

  @NonNull
  public final TextView stvRandomAgain;

  @NonNull
  public final TextView tvRandomCountTitle;

  @NonNull
  public final TextView tvRandomNumber;

  /**
   * Only bind calls this constructor, after all thirteen lookups have returned non-null.
   */
  private DialogTeaRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiddleIng, @NonNull ConstraintLayout clRandomRightResult,
      @NonNull Group groupRandomCount, @NonNull ImageView ivCountMinus,
      @NonNull ImageView ivCountPlus, @NonNull ImageView ivIngClose,
      @NonNull ImageView ivResultClose, @NonNull RecyclerView rvStudentResult,
      @NonNull AutoScrollRecyclerView rvStudentScroll, @NonNull TextView stvRandomAction,
      @NonNull TextView stvRandomAgain, @NonNull TextView tvRandomCountTitle,
      @NonNull TextView tvRandomNumber) {
    this.rootView = rootView;
    this.clMiddleIng = clMiddleIng;
    this.clRandomRightResult = clRandomRightResult;
    this.groupRandomCount = groupRandomCount;
    this.ivCountMinus = ivCountMinus;
    this.ivCountPlus = ivCountPlus;
    this.ivIngClose = ivIngClose;
    this.ivResultClose = ivResultClose;
    this.rvStudentResult = rvStudentResult;
    this.rvStudentScroll = rvStudentScroll;
    this.stvRandomAction = stvRandomAction;
    this.stvRandomAgain = stvRandomAgain;
    this.tvRandomCountTitle = tvRandomCountTitle;
    this.tvRandomNumber = tvRandomNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeaRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeaRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done below so that bind gets the
    // layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tea_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeaRandomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so at a break it holds the view that was not found.
    // For example, if iv_ing_close is missing, the message names iv_ing_close and the lookups from
    // iv_result_close onward are skipped.
    missingId: {
      id = R.id.cl_middle_ing;
      ConstraintLayout clMiddleIng = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleIng == null) {
        break missingId;
      }

      id = R.id.cl_random_right_result;
      ConstraintLayout clRandomRightResult = ViewBindings.findChildViewById(rootView, id);
      if (clRandomRightResult == null) {
        break missingId;
      }

      id = R.id.group_random_count;
      Group groupRandomCount = ViewBindings.findChildViewById(rootView, id);
      if (groupRandomCount == null) {
        break missingId;
      }

      id = R.id.iv_count_minus;
      ImageView ivCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivCountMinus == null) {
        break missingId;
      }

      id = R.id.iv_count_plus;
      ImageView ivCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivCountPlus == null) {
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

      id = R.id.rv_student_scroll;
      AutoScrollRecyclerView rvStudentScroll = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentScroll == null) {
        break missingId;
      }

      id = R.id.stv_random_action;
      TextView stvRandomAction = ViewBindings.findChildViewById(rootView, id);
      if (stvRandomAction == null) {
        break missingId;
      }

      id = R.id.stv_random_again;
      TextView stvRandomAgain = ViewBindings.findChildViewById(rootView, id);
      if (stvRandomAgain == null) {
        break missingId;
      }

      id = R.id.tv_random_count_title;
      TextView tvRandomCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_random_number;
      TextView tvRandomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomNumber == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the arguments follow the field order of the
      // constructor.
      return new DialogTeaRandomBinding((ConstraintLayout) rootView, clMiddleIng,
          clRandomRightResult, groupRandomCount, ivCountMinus, ivCountPlus, ivIngClose,
          ivResultClose, rvStudentResult, rvStudentScroll, stvRandomAction, stvRandomAgain,
          tvRandomCountTitle, tvRandomNumber);
    }
    // getResourceName turns the numeric ID into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
