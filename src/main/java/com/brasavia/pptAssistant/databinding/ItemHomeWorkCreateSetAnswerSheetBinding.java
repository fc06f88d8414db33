/*
 * Binds the item_home_work_create_set_answer_sheet layout, a ConstraintLayout root with the
 * ImageView imageView6 and the TextView tv_question_type. inflate inflates it and passes the root
 * to bind. bind looks up both ids in order and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCreateSetAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView tvQuestionType;

  private ItemHomeWorkCreateSetAnswerSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCreateSetAnswerSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCreateSetAnswerSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind for its ConstraintLayout
    // cast.
    View root = inflater.inflate(R.layout.item_home_work_create_set_answer_sheet, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCreateSetAnswerSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout id is camel case, so its R field is imageView6.
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeWorkCreateSetAnswerSheetBinding((ConstraintLayout) rootView, imageView6,
          tvQuestionType);
    }
    // id still holds the failed lookup, so the message names imageView6 or tv_question_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
