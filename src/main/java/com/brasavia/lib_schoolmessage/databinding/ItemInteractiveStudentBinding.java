/*
 * Inflates the item_interactive_student layout and keeps typed references to its root and six
 * children: a Guideline, a student image, three TextViews and a plain View. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the six children in a fixed order
 * and passes them to the private constructor. bind throws on the first id it cannot find, so every
 * returned binding has all six fields set. An instance never changes after construction.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_schoolmessage.R;

public final class ItemInteractiveStudentBinding implements ViewBinding {
  /**
   * The same object getRoot returns. It is a ConstraintLayout because bind casts the inflated root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the same name as its type. Java resolves each use by context, so the
   * declaration and the local variable in bind both compile.
   */
  @NonNull
  public final Guideline Guideline;

  @NonNull
  public final ImageView imgStudentIcon;

  @NonNull
  public final TextView tvStudentLastTime;

  @NonNull
  public final TextView tvStudentMsg;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final View viewIsReadMark;

  private ItemInteractiveStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline Guideline, @NonNull ImageView imgStudentIcon,
      @NonNull TextView tvStudentLastTime, @NonNull TextView tvStudentMsg,
      @NonNull TextView tvStudentName, @NonNull View viewIsReadMark) {
    this.rootView = rootView;
    this.Guideline = Guideline;
    this.imgStudentIcon = imgStudentIcon;
    this.tvStudentLastTime = tvStudentLastTime;
    this.tvStudentMsg = tvStudentMsg;
    this.tvStudentName = tvStudentName;
    this.viewIsReadMark = viewIsReadMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, and its root layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root. A supplied parent provides
    // LayoutParams, and the view is added to it below only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_interactive_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveStudentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Guideline;
      // First of six lookups, in the order Guideline, img_student_icon, tv_student_last_time,
      // tv_student_msg, tv_student_name, view_is_read_mark. The generic result is cast to
      // Guideline at this assignment, so a different view class under this id throws
      // ClassCastException.
      Guideline Guideline = ViewBindings.findChildViewById(rootView, id);
      if (Guideline == null) {
        break missingId;
      }

      id = R.id.img_student_icon;
      ImageView imgStudentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStudentIcon == null) {
        break missingId;
      }

      id = R.id.tv_student_last_time;
      TextView tvStudentLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentLastTime == null) {
        break missingId;
      }

      id = R.id.tv_student_msg;
      TextView tvStudentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentMsg == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.view_is_read_mark;
      // Declared as a plain View, so any view class under view_is_read_mark passes this check.
      // Only a missing id takes the break.
      View viewIsReadMark = ViewBindings.findChildViewById(rootView, id);
      if (viewIsReadMark == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemInteractiveStudentBinding((ConstraintLayout) rootView, Guideline,
          imgStudentIcon, tvStudentLastTime, tvStudentMsg, tvStudentName, viewIsReadMark);
    }
    // For example, if the first four views exist but tv_student_name does not, id holds
    // R.id.tv_student_name, and getResourceName turns it into the package:id/name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
