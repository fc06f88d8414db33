/*
 * Wraps the item_home_work_answer_statistics_header layout, whose ConstraintLayout root must
 * contain two TextViews with ids tv_answer_statistics_title and tv_review_full. inflate produces
 * the root and bind collects the two children, so a binding exists only when both are present.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkAnswerStatisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnswerStatisticsTitle;

  @NonNull
  public final TextView tvReviewFull;

  private ItemHomeWorkAnswerStatisticsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnswerStatisticsTitle, @NonNull TextView tvReviewFull) {
    this.rootView = rootView;
    this.tvAnswerStatisticsTitle = tvAnswerStatisticsTitle;
    this.tvReviewFull = tvReviewFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkAnswerStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkAnswerStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_work_answer_statistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkAnswerStatisticsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_answer_statistics_title;
      TextView tvAnswerStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_full;
      TextView tvReviewFull = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFull == null) {
        break missingId;
      }

      return new ItemHomeWorkAnswerStatisticsHeaderBinding((ConstraintLayout) rootView,
          tvAnswerStatisticsTitle, tvReviewFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent child surfaces as a NullPointerException here rather than as a null field, so each
    // public field can be read without null checks once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
