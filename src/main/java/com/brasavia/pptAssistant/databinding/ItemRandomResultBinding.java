/*
 * Binds the item_random_result layout: a ConstraintLayout root holding two image views and a
 * student name label. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves all three children in a fixed order and fails on the first one that is absent, so the
 * public fields are set once and are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemRandomResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivStudentOnLine;

  @NonNull
  public final TextView tvStudentName;

  private ItemRandomResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAgree,
      @NonNull ImageView ivStudentOnLine, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.ivStudentOnLine = ivStudentOnLine;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRandomResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_random_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_student_on_line;
      ImageView ivStudentOnLine = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentOnLine == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root of any type other than
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      return new ItemRandomResultBinding((ConstraintLayout) rootView, ivAgree, ivStudentOnLine,
          tvStudentName);
    }
    // getResourceName turns the id left over from the failed lookup into its full resource name,
    // so the message names the layout's own id, such as iv_student_on_line, instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
