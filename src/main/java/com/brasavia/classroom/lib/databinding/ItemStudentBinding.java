/*
 * Binds the item_student layout: a ConstraintLayout root with a SuperTextView stv_correct_mark and
 * a TextView tv_name. inflate creates the tree and calls bind, the only caller of the private
 * constructor, so a returned binding never holds a missing view.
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

public final class ItemStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvCorrectMark;

  @NonNull
  public final TextView tvName;

  private ItemStudentBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out of this block with id still set to that view's ID; for example, if
    // tv_name is absent, id equals R.id.tv_name and the message carries its resource name.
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

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new ItemStudentBinding((ConstraintLayout) rootView, stvCorrectMark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
