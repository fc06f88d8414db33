/*
 * Binds the views of the item_home_work_add_micro_course layout to typed fields. Either inflate
 * overload produces the layout root and hands it to bind. bind looks up three required children by
 * id and builds the holder, or fails with the name of the first id it cannot find. Callers then
 * read the public fields and getRoot; the instance keeps only these references and has no other
 * state.
 */
package com.brasavia.pptAssistant.databinding;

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
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkAddMicroCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvAddMicroCourse;

  @NonNull
  public final SuperTextView stvLookMicroCourse;

  @NonNull
  public final TextView tvAnswerTitle;

  private ItemHomeWorkAddMicroCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvAddMicroCourse, @NonNull SuperTextView stvLookMicroCourse,
      @NonNull TextView tvAnswerTitle) {
    this.rootView = rootView;
    this.stvAddMicroCourse = stvAddMicroCourse;
    this.stvLookMicroCourse = stvLookMicroCourse;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout parameters are not resolved against any
   * container, and the returned view is detached.
   */
  @NonNull
  public static ItemHomeWorkAddMicroCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkAddMicroCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself and
    // attaching is done by hand below; this requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_home_work_add_micro_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkAddMicroCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.stv_add_micro_course;
      SuperTextView stvAddMicroCourse = ViewBindings.findChildViewById(rootView, id);
      if (stvAddMicroCourse == null) {
        break missingId;
      }

      id = R.id.stv_look_micro_course;
      SuperTextView stvLookMicroCourse = ViewBindings.findChildViewById(rootView, id);
      if (stvLookMicroCourse == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomeWorkAddMicroCourseBinding((ConstraintLayout) rootView, stvAddMicroCourse,
          stvLookMicroCourse, tvAnswerTitle);
    }
    // Only the first missing id is reported: if both stv_look_micro_course and tv_answer_title are
    // absent, the message names stv_look_micro_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
