/*
 * Holds typed references to the views of the item_review_student layout: a ConstraintLayout root,
 * a SuperTextView and a TextView. Either inflate overload creates the view tree and hands it to
 * bind, which looks up each child by ID and only then calls the private constructor, so every
 * instance has all three fields filled.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

public final class ItemReviewStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvCorrectMark;

  @NonNull
  public final TextView tvName;

  private ItemReviewStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvCorrectMark, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.stvCorrectMark = stvCorrectMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; attaching is
    // done separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.item_review_student, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewStudentBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in declaration order and id holds the last ID tried, so a break leaves the
    // first missing view's ID for the error message below.
    missingId: {
      id = R.id.stv_correct_mark;
      SuperTextView stvCorrectMark = ViewBindings.findChildViewById(rootView, id);
      if (stvCorrectMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemReviewStudentBinding((ConstraintLayout) rootView, stvCorrectMark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
