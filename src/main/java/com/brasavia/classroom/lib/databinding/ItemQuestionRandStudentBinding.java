/*
 * Inflates the item_question_rand_student layout, or wraps a view inflated from it, and keeps
 * typed references to its ConstraintLayout root and the text view tv_student_name.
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

import com.brasavia.classroom.lib.R;

public final class ItemQuestionRandStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStudentName;

  private ItemQuestionRandStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionRandStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionRandStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies the root's layout params. With attachToParent true, the
    // explicit addView attaches the root, and parent must not be null.
    View root = inflater.inflate(R.layout.item_question_rand_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionRandStudentBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is checked, yet the labeled block still keeps id set to tv_student_name for
    // the exception message if the lookup returns null.
    missingId: {
      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ItemQuestionRandStudentBinding((ConstraintLayout) rootView, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
