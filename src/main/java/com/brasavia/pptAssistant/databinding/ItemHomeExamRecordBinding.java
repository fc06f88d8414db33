/*
 * Binds the item_home_exam_record layout, giving typed access to two guidelines, the
 * ConstraintLayout root and two text views for a student name and score. bind searches
 * guideline_end, guideline_start, tv_stu_name and tv_stu_score in that order, filling
 * relativeLayout2 from the root between them. It throws naming the first id it cannot find.
 * inflate only creates the tree and defers to bind.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeExamRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required fields like the rest, so bind fails if the layout drops either one.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Set from the root, not from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final TextView tvStuScore;

  private ItemHomeExamRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView tvStuName,
      @NonNull TextView tvStuScore) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.relativeLayout2 = relativeLayout2;
    this.tvStuName = tvStuName;
    this.tvStuScore = tvStuScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_exam_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeExamRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // Taking the root here cannot fail the missing-view check; only a root that is not a
      // ConstraintLayout would throw, and then as a ClassCastException.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.tv_stu_name;
      TextView tvStuName = ViewBindings.findChildViewById(rootView, id);
      if (tvStuName == null) {
        break missingId;
      }

      id = R.id.tv_stu_score;
      TextView tvStuScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStuScore == null) {
        break missingId;
      }

      return new ItemHomeExamRecordBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, relativeLayout2, tvStuName, tvStuScore);
    }
    // For example, if both guidelines exist but tv_stu_name does not, id was last set to
    // R.id.tv_stu_name, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
