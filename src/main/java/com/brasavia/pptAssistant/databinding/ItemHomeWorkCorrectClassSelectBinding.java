/*
 * Binds the item_home_work_correct_class_select layout: a ConstraintLayout root holding a
 * Guideline, three TextViews and a plain View, all of them required. Either inflate overload
 * creates the root and calls bind. bind looks the five ids up in order and builds the holder, or
 * throws with the first missing id's name.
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

public final class ItemHomeWorkCorrectClassSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that other views can be positioned against. Changing
   * it, for example with setGuidelinePercent, repositions the views constrained to it.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView tvClassNameCenter;

  @NonNull
  public final TextView tvClassNameLeft;

  @NonNull
  public final TextView tvCorrectNumber;

  @NonNull
  public final View viewLine;

  private ItemHomeWorkCorrectClassSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull TextView tvClassNameCenter,
      @NonNull TextView tvClassNameLeft, @NonNull TextView tvCorrectNumber,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.tvClassNameCenter = tvClassNameCenter;
    this.tvClassNameLeft = tvClassNameLeft;
    this.tvCorrectNumber = tvCorrectNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is the layout root itself; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_home_work_correct_class_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectClassSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.guideline_center;
      // findChildViewById is generic in its return type. A view with id guideline_center that is
      // not a Guideline therefore fails with ClassCastException at this assignment rather than
      // taking the missing-id path.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.tv_class_name_center;
      TextView tvClassNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameCenter == null) {
        break missingId;
      }

      id = R.id.tv_class_name_left;
      TextView tvClassNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_correct_number;
      TextView tvCorrectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five children were found; the ConstraintLayout cast throws if the
      // layout root has another type.
      return new ItemHomeWorkCorrectClassSelectBinding((ConstraintLayout) rootView, guidelineCenter,
          tvClassNameCenter, tvClassNameLeft, tvCorrectNumber, viewLine);
    }
    // Only the first missing id is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
