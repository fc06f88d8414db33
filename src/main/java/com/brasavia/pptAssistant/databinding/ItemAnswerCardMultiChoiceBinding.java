/*
 * Gives typed access to the multiple-choice answer-card row, a RelativeLayout holding a result
 * image and a text view. Both inflate overloads create the layout detached and route the root
 * through bind. bind resolves the two children in declared order and throws with the resource name
 * of the first missing id, so a returned binding always has all fields set.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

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
    // Without a parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than here, so inflate returns the
    // layout's own root, which is what bind casts. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_answer_card_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardMultiChoiceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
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

      // The cast throws ClassCastException when the view being bound is not a RelativeLayout.
      return new ItemAnswerCardMultiChoiceBinding((RelativeLayout) rootView, imgMultiChoiceResult,
          tvMultiChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
