/*
 * Binds the item_group_manager_member_student layout, exposing the root container, a delete image,
 * a student icon and a name text view. bind casts the root, then searches for img_delete,
 * iv_stu_icon and tv_student_name in that order. It stops at the first absent view and throws with
 * its resource name. inflate builds the view tree and delegates to bind.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemGroupManagerMemberStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivStuIcon;

  @NonNull
  public final AppCompatTextView tvStudentName;

  private ItemGroupManagerMemberStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView imgDelete, @NonNull ImageView ivStuIcon,
      @NonNull AppCompatTextView tvStudentName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.imgDelete = imgDelete;
    this.ivStuIcon = ivStuIcon;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerMemberStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerMemberStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_manager_member_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerMemberStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // No lookup is needed for clItem since it is the root. The cast happens before any id is
      // set, so a root of the wrong type throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.iv_stu_icon;
      ImageView ivStuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStuIcon == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      // The name view is typed AppCompatTextView, so the layout must place one under this id or
      // the assignment fails with ClassCastException.
      AppCompatTextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ItemGroupManagerMemberStudentBinding((ConstraintLayout) rootView, clItem,
          imgDelete, ivStuIcon, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
