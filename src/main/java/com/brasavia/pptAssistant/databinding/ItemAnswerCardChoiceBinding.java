/*
 * Wraps the item_answer_card_choice layout, a RelativeLayout root with an ImageView and a
 * TextView. Every inflate path ends in bind, which accepts the root only when both ids resolve.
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
    // Passing false keeps the returned view the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_answer_card_choice, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardChoiceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_choice_result;
      ImageView imgChoiceResult = ViewBindings.findChildViewById(rootView, id);
      if (imgChoiceResult == null) {
        break missingId;
      }

      // tv_choice is reached only after img_choice_result was found; if both are missing, only
      // img_choice_result is reported.
      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ItemAnswerCardChoiceBinding((RelativeLayout) rootView, imgChoiceResult, tvChoice);
    }
    // The id is turned into its resource name so the NullPointerException message shows the
    // layout's id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
