/*
 * Gives typed access to the ten child views of a fill-in answer-card item plus its LinearLayout
 * root: two images, two linear layouts, two answer web views and four text views. inflate builds
 * the tree from item_answer_card_fill_eva and passes it to bind. bind looks up the ten IDs in a
 * fixed order and stops at the first one absent, throwing with its resource name, so any instance
 * it returns has every field set. The fields are final and public, so callers can read and modify
 * the views but cannot replace them.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;

public final class ItemAnswerCardFillEvaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFill;

  @NonNull
  public final ImageView ivIsRight;

  @NonNull
  public final LinearLayout llFill;

  @NonNull
  public final LinearLayout llRightAnswer;

  /**
   * Like stuWebView, this field is typed as FillEvaShowAnswerWebView. The layout must declare that
   * exact class under this ID, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FillEvaShowAnswerWebView rightWebView;

  @NonNull
  public final TextView sort;

  @NonNull
  public final FillEvaShowAnswerWebView stuWebView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvBlankScore;

  @NonNull
  public final TextView tvRightAnswer;

  private ItemAnswerCardFillEvaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFill,
      @NonNull ImageView ivIsRight, @NonNull LinearLayout llFill,
      @NonNull LinearLayout llRightAnswer, @NonNull FillEvaShowAnswerWebView rightWebView,
      @NonNull TextView sort, @NonNull FillEvaShowAnswerWebView stuWebView,
      @NonNull TextView tvAnswer, @NonNull TextView tvBlankScore, @NonNull TextView tvRightAnswer) {
    this.rootView = rootView;
    this.ivFill = ivFill;
    this.ivIsRight = ivIsRight;
    this.llFill = llFill;
    this.llRightAnswer = llRightAnswer;
    this.rightWebView = rightWebView;
    this.sort = sort;
    this.stuWebView = stuWebView;
    this.tvAnswer = tvAnswer;
    this.tvBlankScore = tvBlankScore;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardFillEvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardFillEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attaching happens on the next line,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_card_fill_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardFillEvaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is written to id before every lookup, so after a break id still holds the ID that was
    // not found. Checks run top to bottom and only the first missing ID is reported: if ll_fill
    // and sort are both absent, ll_fill is named.
    missingId: {
      id = R.id.iv_fill;
      ImageView ivFill = ViewBindings.findChildViewById(rootView, id);
      if (ivFill == null) {
        break missingId;
      }

      id = R.id.iv_is_right;
      ImageView ivIsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRight == null) {
        break missingId;
      }

      id = R.id.ll_fill;
      LinearLayout llFill = ViewBindings.findChildViewById(rootView, id);
      if (llFill == null) {
        break missingId;
      }

      id = R.id.ll_right_answer;
      LinearLayout llRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llRightAnswer == null) {
        break missingId;
      }

      id = R.id.rightWebView;
      FillEvaShowAnswerWebView rightWebView = ViewBindings.findChildViewById(rootView, id);
      if (rightWebView == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.stuWebView;
      FillEvaShowAnswerWebView stuWebView = ViewBindings.findChildViewById(rootView, id);
      if (stuWebView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_blank_score;
      TextView tvBlankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankScore == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded. The root must itself be a
      // LinearLayout, or the cast throws.
      return new ItemAnswerCardFillEvaBinding((LinearLayout) rootView, ivFill, ivIsRight, llFill,
          llRightAnswer, rightWebView, sort, stuWebView, tvAnswer, tvBlankScore, tvRightAnswer);
    }
    // Only reached through a break. getResourceName converts the failing ID to its
    // package:type/name string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
