/*
 * Wraps one inflated choice answer-card item so callers reach its result image and choice text
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * from item_answer_card_choice and hands it to bind, or a caller passes an existing root straight
 * to bind. bind checks both child IDs and throws if either is absent, so a returned instance
 * always holds non-null views.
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

public final class ItemAnswerCardChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChoiceResult;

  @NonNull
  public final TextView tvChoice;

  private ItemAnswerCardChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChoiceResult, @NonNull TextView tvChoice) {
    this.rootView = rootView;
    this.imgChoiceResult = imgChoiceResult;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching the
    // view. Attaching is done separately below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_answer_card_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. If both views are absent, img_choice_result is the one
    // reported.
    missingId: {
      id = R.id.img_choice_result;
      ImageView imgChoiceResult = ViewBindings.findChildViewById(rootView, id);
      if (imgChoiceResult == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other view type fails here with a
      // ClassCastException.
      return new ItemAnswerCardChoiceBinding((RelativeLayout) rootView, imgChoiceResult, tvChoice);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
