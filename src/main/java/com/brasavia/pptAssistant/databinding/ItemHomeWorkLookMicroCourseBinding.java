/*
 * Wraps the item_home_work_look_micro_course layout and holds typed references to one
 * SuperTextView and two TextViews inside its ConstraintLayout root. Callers either inflate the
 * layout, which passes the new root to bind, or call bind on a root inflated elsewhere. bind
 * resolves the three children by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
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

/**
 * View binding for the item_home_work_look_micro_course layout.
 */
public final class ItemHomeWorkLookMicroCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvAddMicroCourse;

  @NonNull
  public final TextView tvMicroCount;

  @NonNull
  public final TextView tvMicroTitle;

  private ItemHomeWorkLookMicroCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvAddMicroCourse, @NonNull TextView tvMicroCount,
      @NonNull TextView tvMicroTitle) {
    this.rootView = rootView;
    this.stvAddMicroCourse = stvAddMicroCourse;
    this.tvMicroCount = tvMicroCount;
    this.tvMicroTitle = tvMicroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkLookMicroCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkLookMicroCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches with addView only on request, so root stays the
    // layout's own root in both cases.
    View root = inflater.inflate(R.layout.item_home_work_look_micro_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkLookMicroCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.stv_add_micro_course;
      // If rootView is not a ViewGroup this lookup finds nothing, so the first required view is
      // reported missing.
      SuperTextView stvAddMicroCourse = ViewBindings.findChildViewById(rootView, id);
      if (stvAddMicroCourse == null) {
        break missingId;
      }

      id = R.id.tv_micro_count;
      TextView tvMicroCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroCount == null) {
        break missingId;
      }

      id = R.id.tv_micro_title;
      TextView tvMicroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroTitle == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast still throws if the root is not a
      // ConstraintLayout.
      return new ItemHomeWorkLookMicroCourseBinding((ConstraintLayout) rootView, stvAddMicroCourse,
          tvMicroCount, tvMicroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
