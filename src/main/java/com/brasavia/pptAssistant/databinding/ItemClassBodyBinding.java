/*
 * Exposes the class body row, a ConstraintLayout with a class icon, a class-name text and a
 * student-number text. Inflation creates the row detached, attaches it only on request, and hands
 * its root to bind. bind fetches the three children in a fixed order and throws on the first one
 * absent, naming its resource. The binding only holds the views; nothing here fills them.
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

public final class ItemClassBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClassIcon;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvStudentNumber;

  private ItemClassBodyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClassIcon,
      @NonNull TextView tvClassName, @NonNull TextView tvStudentNumber) {
    this.rootView = rootView;
    this.imgClassIcon = imgClassIcon;
    this.tvClassName = tvClassName;
    this.tvStudentNumber = tvStudentNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps layout params from the parent while leaving the
    // attach decision to the check below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBodyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_class_icon;
      ImageView imgClassIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClassIcon == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // Checked last, so if both tv_class_name and tv_student_number were missing the error would
      // name tv_class_name.
      id = R.id.tv_student_number;
      TextView tvStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemClassBodyBinding((ConstraintLayout) rootView, imgClassIcon, tvClassName,
          tvStudentNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
