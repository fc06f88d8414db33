/*
 * Wraps a score layout with a ConstraintLayout root holding two required SuperTextViews,
 * tv_stu_score and tv_total_score. inflate builds the tree and delegates to bind, which looks both
 * up in that order. A binding is returned only when both are found; otherwise a
 * NullPointerException names the first one missing.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.lib_mutral_correct.R;

public final class ItemHomeWorkKeyScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvStuScore;

  @NonNull
  public final SuperTextView tvTotalScore;

  private ItemHomeWorkKeyScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvStuScore, @NonNull SuperTextView tvTotalScore) {
    this.rootView = rootView;
    this.tvStuScore = tvStuScore;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkKeyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkKeyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root afterwards and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_home_work_key_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkKeyScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_stu_score is sought first, so if both views are absent the exception names tv_stu_score,
    // and tv_total_score is never looked up.
    missingId: {
      id = R.id.tv_stu_score;
      SuperTextView tvStuScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStuScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      SuperTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemHomeWorkKeyScoreBinding((ConstraintLayout) rootView, tvStuScore, tvTotalScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
