/*
 * Wraps the item_home_work_key_score layout and keeps typed references to its two SuperTextView
 * children, so callers reach them without repeated lookups. Either inflate builds the view tree
 * and hands its root to bind, or a caller passes an already inflated root to bind directly. In
 * both paths bind finds each child by id and throws if one is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

/**
 * View binding for the item_home_work_key_score layout.
 */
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
    // Inflation never attaches here, so the returned view is the layout's own root and parent only
    // supplies layout params. addView attaches afterwards, and it throws if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.item_home_work_key_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkKeyScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the exception.
    int id;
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

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemHomeWorkKeyScoreBinding((ConstraintLayout) rootView, tvStuScore, tvTotalScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
