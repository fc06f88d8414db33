/*
 * Binds the judgment answer-card row. The inflate overloads build its layout and pass the root to
 * bind, which looks up the result image and the text by id in a fixed order and returns them as
 * typed fields. If a child is missing, binding stops with an exception that names its resource, so
 * callers get either a full binding or none.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardJudgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_answer_card_judgment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardJudgmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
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

      return new ItemAnswerCardJudgmentBinding((RelativeLayout) rootView, imgJudgmentResult,
          tvJudgment);
    }
    // Only reached through a break, so id is the first id not found, e.g. tv_judgment when
    // img_judgment_result was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
