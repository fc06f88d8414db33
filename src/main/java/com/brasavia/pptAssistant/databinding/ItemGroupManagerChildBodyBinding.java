/*
 * Inflates or binds the item_group_manager_child_body layout and holds typed references to its
 * student icon and name views. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each required child by id and throws if any is absent, so a returned instance
 * always has every field set.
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
 * Instances come only from bind, since the constructor is private, and the views they hold are
 * never reassigned.
 */
public final class ItemGroupManagerChildBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStudentIcon;

  @NonNull
  public final TextView tvStudentName;

  private ItemGroupManagerChildBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStudentIcon, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivStudentIcon = ivStudentIcon;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerChildBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerChildBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root its layout parameters
    // from parent without adding it. Attaching is done by hand below, and a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_group_manager_child_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerChildBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_student_icon;
      ImageView ivStudentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentIcon == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemGroupManagerChildBodyBinding((ConstraintLayout) rootView, ivStudentIcon,
          tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
