/*
 * Binds the item_upload_wrong_big layout, a ConstraintLayout root holding two LinearLayouts, five
 * TextViews and an UploadWrongBigView. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each view by ID in a fixed order, stores them as final public fields, and
 * throws a NullPointerException naming the first ID it cannot find. Callers reach the views
 * through the fields and the root through getRoot.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.view.UploadWrongBigView;

public final class ItemUploadWrongBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHwHead;

  @NonNull
  public final LinearLayout llQuestionGroup;

  @NonNull
  public final TextView tvHwRemarks;

  @NonNull
  public final TextView tvHwRequest;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final UploadWrongBigView uwBigView;

  @NonNull
  public final TextView workHwTitle;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private ItemUploadWrongBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHwHead, @NonNull LinearLayout llQuestionGroup,
      @NonNull TextView tvHwRemarks, @NonNull TextView tvHwRequest,
      @NonNull TextView tvQuestionContent, @NonNull TextView tvQuestionTitle,
      @NonNull UploadWrongBigView uwBigView, @NonNull TextView workHwTitle) {
    this.rootView = rootView;
    this.llHwHead = llHwHead;
    this.llQuestionGroup = llQuestionGroup;
    this.tvHwRemarks = tvHwRemarks;
    this.tvHwRequest = tvHwRequest;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionTitle = tvQuestionTitle;
    this.uwBigView = uwBigView;
    this.workHwTitle = workHwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadWrongBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadWrongBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters; attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_wrong_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadWrongBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw, and each null check
    // breaks with id still set to the view just searched for.
    missingId: {
      id = R.id.ll_hw_head;
      LinearLayout llHwHead = ViewBindings.findChildViewById(rootView, id);
      if (llHwHead == null) {
        break missingId;
      }

      id = R.id.ll_question_group;
      LinearLayout llQuestionGroup = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionGroup == null) {
        break missingId;
      }

      id = R.id.tv_hw_remarks;
      TextView tvHwRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvHwRemarks == null) {
        break missingId;
      }

      id = R.id.tv_hw_request;
      TextView tvHwRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvHwRequest == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.uw_big_view;
      // Typed as UploadWrongBigView, so the layout must declare that class under uw_big_view or
      // the assignment fails with a ClassCastException.
      UploadWrongBigView uwBigView = ViewBindings.findChildViewById(rootView, id);
      if (uwBigView == null) {
        break missingId;
      }

      id = R.id.work_hw_title;
      TextView workHwTitle = ViewBindings.findChildViewById(rootView, id);
      if (workHwTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated root is a ConstraintLayout, matching getRoot's
      // return type.
      return new ItemUploadWrongBigBinding((ConstraintLayout) rootView, llHwHead, llQuestionGroup,
          tvHwRemarks, tvHwRequest, tvQuestionContent, tvQuestionTitle, uwBigView, workHwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
