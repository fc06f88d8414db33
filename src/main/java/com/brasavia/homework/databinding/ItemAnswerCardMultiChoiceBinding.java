/*
 * Binds the multi-choice answer-card item, exposing its result image and answer text as typed
 * fields over a RelativeLayout root. A caller either inflates item_answer_card_multi_choice
 * through one of the inflate methods or binds an existing view. Both routes end in bind, whose
 * checks ensure a returned binding never holds a null view.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemAnswerCardMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMultiChoiceResult;

  @NonNull
  public final TextView tvMultiChoice;

  private ItemAnswerCardMultiChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMultiChoiceResult, @NonNull TextView tvMultiChoice) {
    this.rootView = rootView;
    this.imgMultiChoiceResult = imgMultiChoiceResult;
    this.tvMultiChoice = tvMultiChoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. A true value
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_answer_card_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardMultiChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each first records its ID, so on a break id names the first
    // view not found. For example, it names tv_multi_choice when only the text view is missing.
    missingId: {
      id = R.id.img_multi_choice_result;
      ImageView imgMultiChoiceResult = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiChoiceResult == null) {
        break missingId;
      }

      id = R.id.tv_multi_choice;
      TextView tvMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChoice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItemAnswerCardMultiChoiceBinding((RelativeLayout) rootView, imgMultiChoiceResult,
          tvMultiChoice);
    }
    // getResourceName maps the integer ID back to its resource name, so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
