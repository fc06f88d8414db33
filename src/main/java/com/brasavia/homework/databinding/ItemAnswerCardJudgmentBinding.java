/*
 * Holds the views of a judgment answer-card item: a result image and the judgment text under a
 * RelativeLayout root. Both inflate overloads end in bind, so inflating and binding an existing
 * view go through the same checks. bind looks up img_judgment_result, then tv_judgment, and throws
 * a NullPointerException naming the first one missing.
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

public final class ItemAnswerCardJudgmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgJudgmentResult;

  @NonNull
  public final TextView tvJudgment;

  private ItemAnswerCardJudgmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgJudgmentResult, @NonNull TextView tvJudgment) {
    this.rootView = rootView;
    this.imgJudgmentResult = imgJudgmentResult;
    this.tvJudgment = tvJudgment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardJudgmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardJudgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. The view is attached below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_card_judgment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardJudgmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned right before each lookup, so its value at a break identifies the failed
    // view. If both views are missing, only img_judgment_result is reported.
    missingId: {
      id = R.id.img_judgment_result;
      ImageView imgJudgmentResult = ViewBindings.findChildViewById(rootView, id);
      if (imgJudgmentResult == null) {
        break missingId;
      }

      id = R.id.tv_judgment;
      TextView tvJudgment = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgment == null) {
        break missingId;
      }

      // The root passed to bind becomes the binding's root, so it must be a RelativeLayout for
      // this cast to succeed.
      return new ItemAnswerCardJudgmentBinding((RelativeLayout) rootView, imgJudgmentResult,
          tvJudgment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
