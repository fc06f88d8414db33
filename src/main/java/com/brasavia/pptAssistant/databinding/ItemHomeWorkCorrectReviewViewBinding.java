/*
 * Wraps the item_home_work_correct_review_view layout as final typed fields: a Group, two
 * ImageViews, a TextView and a plain View under a ConstraintLayout root. Both inflate overloads
 * inflate that layout and hand it to bind. bind resolves the five children in declaration order
 * and fails on the first absent one. ItemHomeWorkCorrectionEntityBinding.bind also builds this
 * binding for the view it finds under ct_tool_review.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCorrectReviewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupTool;

  /**
   * bind assigns the view found for tv_tool_eligibility to an ImageView, so a view of any other
   * class at that id throws ClassCastException there.
   */
  @NonNull
  public final ImageView tvToolEligibility;

  @NonNull
  public final TextView tvToolReview;

  @NonNull
  public final ImageView tvToolRevise;

  @NonNull
  public final View viewLine;

  private ItemHomeWorkCorrectReviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTool, @NonNull ImageView tvToolEligibility,
      @NonNull TextView tvToolReview, @NonNull ImageView tvToolRevise, @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupTool = groupTool;
    this.tvToolEligibility = tvToolEligibility;
    this.tvToolReview = tvToolReview;
    this.tvToolRevise = tvToolRevise;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent, which keeps the
    // cast in bind valid. parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_work_correct_review_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectReviewViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out past the constructor call to the throw below, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.group_tool;
      Group groupTool = ViewBindings.findChildViewById(rootView, id);
      if (groupTool == null) {
        break missingId;
      }

      id = R.id.tv_tool_eligibility;
      ImageView tvToolEligibility = ViewBindings.findChildViewById(rootView, id);
      if (tvToolEligibility == null) {
        break missingId;
      }

      id = R.id.tv_tool_review;
      TextView tvToolReview = ViewBindings.findChildViewById(rootView, id);
      if (tvToolReview == null) {
        break missingId;
      }

      id = R.id.tv_tool_revise;
      ImageView tvToolRevise = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRevise == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ItemHomeWorkCorrectReviewViewBinding((ConstraintLayout) rootView, groupTool,
          tvToolEligibility, tvToolReview, tvToolRevise, viewLine);
    }
    // Control reaches this line only after a failed lookup. The message carries a name of the form
    // package:id/view_line when that child is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
