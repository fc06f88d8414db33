/*
 * Adds the item_home_work_correct_hor_tool_bar_view layout's views into a required parent and
 * binds that parent, so getRoot is the caller's container. bind requires a Group and three
 * ImageViews, looked up in that order. It throws with the name of the first one it cannot find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCorrectHorToolBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Setting this Group's visibility changes the visibility of the views it references, not only
   * its own.
   */
  @NonNull
  public final Group groupDelete;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgUndo;

  private ItemHomeWorkCorrectHorToolBarViewBinding(@NonNull View rootView,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectHorToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are attached to it; a null value fails here
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to the two-argument inflate attaches the inflated views to it at
    // once.
    inflater.inflate(R.layout.item_home_work_correct_hor_tool_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHomeWorkCorrectHorToolBarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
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

      // rootView is kept uncast as View, so a container of any type works as the parent.
      return new ItemHomeWorkCorrectHorToolBarViewBinding(rootView, groupDelete, imgDelete,
          imgRotate, imgUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
