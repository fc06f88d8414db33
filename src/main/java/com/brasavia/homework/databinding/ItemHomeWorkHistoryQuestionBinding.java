/*
 * Gives typed access to the question name text of a history question row, so callers need no id
 * lookups. inflate builds the tree from the layout and hands it to bind. bind confirms that the
 * one required child exists before the private constructor stores it beside the ConstraintLayout
 * root.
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

public final class ItemHomeWorkHistoryQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuestionName;

  private ItemHomeWorkHistoryQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuestionName) {
    this.rootView = rootView;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkHistoryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the view comes back detached, and the layout parameters of
    // its root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkHistoryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_work_history_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkHistoryQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      return new ItemHomeWorkHistoryQuestionBinding((ConstraintLayout) rootView, tvQuestionName);
    }
    // Reached only after a lookup returned null. The id is turned into its resource name, a string
    // of the form package:id/tv_question_name, so the exception message points at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
