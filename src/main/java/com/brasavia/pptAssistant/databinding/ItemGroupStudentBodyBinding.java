/*
 * Inflates or binds the item_group_student_body layout and holds its student icon and name views.
 * bind resolves img_student_icon and then tv_student_name. It either returns a fully populated
 * binding or throws NullPointerException naming the first child it could not find.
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

/**
 * Every field is final and non-null once constructed, because the private constructor is reached
 * only after bind has found each view.
 */
public final class ItemGroupStudentBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStudentIcon;

  @NonNull
  public final TextView tvStudentName;

  private ItemGroupStudentBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStudentIcon, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgStudentIcon = imgStudentIcon;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupStudentBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupStudentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the inflater returns the layout
    // root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_group_student_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupStudentBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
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

      return new ItemGroupStudentBodyBinding((ConstraintLayout) rootView, imgStudentIcon,
          tvStudentName);
    }
    // Only reached through a break, so id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
