/*
 * Gives typed access to a ConstraintLayout-rooted item with a question-name TextView and a plain
 * View. Both inflate methods end in bind, which checks the two children in order and throws naming
 * the first missing one, so neither field is null once constructed.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemHomeWorkCorrectionQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuestionName;

  /**
   * Typed as a plain View, so any view class under view_mark_header in the layout satisfies it.
   */
  @NonNull
  public final View viewMarkHeader;

  private ItemHomeWorkCorrectionQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuestionName, @NonNull View viewMarkHeader) {
    this.rootView = rootView;
    this.tvQuestionName = tvQuestionName;
    this.viewMarkHeader = viewMarkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below on request and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_home_work_correction_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectionQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the view being sought. If tv_question_name is
    // missing, view_mark_header is never searched and the message names tv_question_name.
    missingId: {
      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      return new ItemHomeWorkCorrectionQuestionBinding((ConstraintLayout) rootView, tvQuestionName,
          viewMarkHeader);
    }
    // getResourceName turns the recorded id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
