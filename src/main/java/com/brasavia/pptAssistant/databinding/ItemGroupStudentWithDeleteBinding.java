/*
 * Binds the item_group_student_with_delete layout, giving typed access to a delete image, a
 * student icon and a name view under a ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind checks img_delete, img_student_icon and tv_student_name in that order and throws on
 * the first absent one, so a partly filled binding is never returned.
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

public final class ItemGroupStudentWithDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgStudentIcon;

  @NonNull
  public final TextView tvStudentName;

  private ItemGroupStudentWithDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgStudentIcon,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgStudentIcon = imgStudentIcon;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupStudentWithDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupStudentWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_student_with_delete, parent, false);
    // Adding the view by hand after inflation keeps the returned root the inflated layout itself;
    // this branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupStudentWithDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both img_delete and tv_student_name are
      // missing, only img_delete appears in the exception.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_student_icon;
      ImageView imgStudentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStudentIcon == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three views are found, so a missing
      // child is reported before a wrong root type would throw ClassCastException.
      return new ItemGroupStudentWithDeleteBinding((ConstraintLayout) rootView, imgDelete,
          imgStudentIcon, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
