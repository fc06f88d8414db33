/*
 * Wraps a toolbar layout with a ConstraintLayout root that holds delete, rotate and undo icons and
 * a ConstraintLayout Group. inflate builds the tree and delegates to bind, which resolves the four
 * children in a fixed order and passes them to the private constructor. The first absent child
 * stops the lookup and ends in a NullPointerException naming its id.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_mutral_correct.R;

public final class ItemHomeWorkCorrectHorToolBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views listed in its
   * referenced ids, so changing this field's visibility also changes those views.
   */
  @NonNull
  public final Group groupDelete;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgUndo;

  private ItemHomeWorkCorrectHorToolBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDelete, @NonNull ImageView imgDelete, @NonNull ImageView imgRotate,
      @NonNull ImageView imgUndo) {
    this.rootView = rootView;
    this.groupDelete = groupDelete;
    this.imgDelete = imgDelete;
    this.imgRotate = imgRotate;
    this.imgUndo = imgUndo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectHorToolBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectHorToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView below, which throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_home_work_correct_hor_tool_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectHorToolBarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run group_delete, img_delete, img_rotate, img_undo; the first miss leaves id on that
    // view and breaks out, so with both img_rotate and img_undo absent the message names
    // img_rotate.
    missingId: {
      id = R.id.group_delete;
      Group groupDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupDelete == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.img_undo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all children were found.
      return new ItemHomeWorkCorrectHorToolBarViewBinding((ConstraintLayout) rootView, groupDelete,
          imgDelete, imgRotate, imgUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
