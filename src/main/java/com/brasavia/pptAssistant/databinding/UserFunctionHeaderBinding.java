/*
 * Binds the user_function_header layout: a ConstraintLayout root, also exposed as clUserHeader,
 * plus an image view and two text views found by id beneath it. Inflation goes through bind, which
 * looks up the children one at a time and returns a binding only when all three are present. If
 * any lookup fails, control leaves the labelled block and a NullPointerException naming the
 * missing resource id is thrown, so a returned binding never holds a null field.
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

public final class UserFunctionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserHeader;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTeacherName;

  private UserFunctionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserHeader, @NonNull ImageView ivHeader,
      @NonNull TextView tvSchoolName, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.clUserHeader = clUserHeader;
    this.ivHeader = ivHeader;
    this.tvSchoolName = tvSchoolName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the optional addView below is the only place the view joins
    // parent.
    View root = inflater.inflate(R.layout.user_function_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first miss wins: if tv_school_name and tv_teacher_name
    // are both absent, id still holds R.id.tv_school_name at the break and only that name is
    // reported.
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout clUserHeader = (ConstraintLayout) rootView;

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new UserFunctionHeaderBinding((ConstraintLayout) rootView, clUserHeader, ivHeader,
          tvSchoolName, tvTeacherName);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
