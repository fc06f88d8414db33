/*
 * Binds the item_stu_submit layout: a ConstraintLayout root with three SuperTextView children, two
 * mask views and a student name label. inflate builds the tree, and bind resolves the three
 * children in order, returning a binding only when all are present.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemStuSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although the field name starts with iv, it is typed as SuperTextView. bind assigns the found
   * view to that type, so the layout element must be one.
   */
  @NonNull
  public final SuperTextView ivCorrectMask;

  @NonNull
  public final SuperTextView ivQuestionMask;

  @NonNull
  public final SuperTextView stvStuName;

  private ItemStuSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView ivCorrectMask, @NonNull SuperTextView ivQuestionMask,
      @NonNull SuperTextView stvStuName) {
    this.rootView = rootView;
    this.ivCorrectMask = ivCorrectMask;
    this.ivQuestionMask = ivQuestionMask;
    this.stvStuName = stvStuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStuSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStuSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout parameters. The root joins
    // parent through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stu_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStuSubmitBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing child. If
    // iv_question_mask is absent, stv_stu_name is never looked up.
    missingId: {
      id = R.id.iv_correct_mask;
      SuperTextView ivCorrectMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectMask == null) {
        break missingId;
      }

      id = R.id.iv_question_mask;
      SuperTextView ivQuestionMask = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMask == null) {
        break missingId;
      }

      id = R.id.stv_stu_name;
      SuperTextView stvStuName = ViewBindings.findChildViewById(rootView, id);
      if (stvStuName == null) {
        break missingId;
      }

      return new ItemStuSubmitBinding((ConstraintLayout) rootView, ivCorrectMask, ivQuestionMask,
          stvStuName);
    }
    // Converts the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
