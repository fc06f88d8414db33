/*
 * Gives typed access to a ConstraintLayout-rooted header whose only required child is a title
 * TextView. Either inflate method ends in bind, which throws if the title is absent, so both
 * fields are non-null once an instance exists.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemExcellentAnswerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExcellentAnswerTitle;

  private ItemExcellentAnswerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExcellentAnswerTitle) {
    this.rootView = rootView;
    this.tvExcellentAnswerTitle = tvExcellentAnswerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcellentAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcellentAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_excellent_answer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcellentAnswerHeaderBinding bind(@NonNull View rootView) {
    // There is only one lookup, so no labeled block is needed to track which id failed. The id is
    // simply repeated for the error message.
    TextView tvExcellentAnswerTitle =
        ViewBindings.findChildViewById(rootView, R.id.tv_excellent_answer_title);
    if (tvExcellentAnswerTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_excellent_answer_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ItemExcellentAnswerHeaderBinding((ConstraintLayout) rootView,
        tvExcellentAnswerTitle);
  }
}
