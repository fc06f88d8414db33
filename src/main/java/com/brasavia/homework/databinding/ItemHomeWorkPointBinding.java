/*
 * Binds the point row's four TextViews, for class score, own score, own sort and question name, to
 * final fields. inflate and bind share one path: inflate builds the tree, then bind looks up the
 * four ids in order and builds the object only once all of them exist. Reading a field therefore
 * never yields null, and the root is kept as the ConstraintLayout that getRoot returns.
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

public final class ItemHomeWorkPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassScore;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvMySort;

  @NonNull
  public final TextView tvQuesName;

  private ItemHomeWorkPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClassScore, @NonNull TextView tvMyScore, @NonNull TextView tvMySort,
      @NonNull TextView tvQuesName) {
    this.rootView = rootView;
    this.tvClassScore = tvClassScore;
    this.tvMyScore = tvMyScore;
    this.tvMySort = tvMySort;
    this.tvQuesName = tvQuesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters.
    // The view is added to the parent only by the explicit addView below.
    View root = inflater.inflate(R.layout.item_home_work_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before searching, so at a break id still holds the id that failed.
      // For example, if tv_class_score and tv_my_score are present but tv_my_sort is absent, the
      // third check breaks and the message names tv_my_sort, and tv_ques_name is never searched.
      id = R.id.tv_class_score;
      TextView tvClassScore = ViewBindings.findChildViewById(rootView, id);
      if (tvClassScore == null) {
        break missingId;
      }

      id = R.id.tv_my_score;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tv_my_sort;
      TextView tvMySort = ViewBindings.findChildViewById(rootView, id);
      if (tvMySort == null) {
        break missingId;
      }

      id = R.id.tv_ques_name;
      TextView tvQuesName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesName == null) {
        break missingId;
      }

      return new ItemHomeWorkPointBinding((ConstraintLayout) rootView, tvClassScore, tvMyScore,
          tvMySort, tvQuesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
