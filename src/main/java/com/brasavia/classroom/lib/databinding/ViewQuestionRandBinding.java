/*
 * Binds the view_question_rand layout by inflating it straight into a caller's parent, so the
 * parent itself becomes the holder's root. The layout's views are added to parent. bind then
 * searches parent for cl_random_right_result and rv_student_result and either builds the holder or
 * throws.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ViewQuestionRandBinding implements ViewBinding {
  /**
   * The root is typed as View because it is whatever parent was passed in, not a view taken from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clRandomRightResult;

  @NonNull
  public final RecyclerView rvStudentResult;

  private ViewQuestionRandBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clRandomRightResult, @NonNull RecyclerView rvStudentResult) {
    this.rootView = rootView;
    this.clRandomRightResult = clRandomRightResult;
    this.rvStudentResult = rvStudentResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionRandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a named
    // exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_question_rand, parent);
    // bind searches every child of parent, not only the views just added, so any children parent
    // already had are searched as well.
    return bind(parent);
  }

  @NonNull
  public static ViewQuestionRandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_random_right_result;
      ConstraintLayout clRandomRightResult = ViewBindings.findChildViewById(rootView, id);
      if (clRandomRightResult == null) {
        break missingId;
      }

      id = R.id.rv_student_result;
      RecyclerView rvStudentResult = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentResult == null) {
        break missingId;
      }

      return new ViewQuestionRandBinding(rootView, clRandomRightResult, rvStudentResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
