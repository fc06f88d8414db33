/*
 * Binds the pen_tool_bar_vertical layout by inflating it straight into a caller-supplied parent
 * and treating that parent as the root. The binding exposes eight children, a ConstraintLayout, a
 * LinearLayout and six ImageViews, which bind finds in a fixed order. bind throws on the first id
 * it cannot find and names that id's resource in the message.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class PenToolBarVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ConstraintLayout llFunction;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ImageView penLarge;

  @NonNull
  public final ImageView penMiddle;

  @NonNull
  public final ImageView penSmall;

  @NonNull
  public final ImageView undo;

  private PenToolBarVerticalBinding(@NonNull View rootView, @NonNull ImageView eraser,
      @NonNull ImageView ivIndicator, @NonNull ConstraintLayout llFunction,
      @NonNull LinearLayout llIndicator, @NonNull ImageView penLarge, @NonNull ImageView penMiddle,
      @NonNull ImageView penSmall, @NonNull ImageView undo) {
    this.rootView = rootView;
    this.eraser = eraser;
    this.ivIndicator = ivIndicator;
    this.llFunction = llFunction;
    this.llIndicator = llIndicator;
    this.penLarge = penLarge;
    this.penMiddle = penMiddle;
    this.penSmall = penSmall;
    this.undo = undo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PenToolBarVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The required parent is checked explicitly because the views are placed into it and it is
    // returned as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated views to parent, and bind(parent) then finds them among parent's
    // descendants.
    inflater.inflate(R.layout.pen_tool_bar_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static PenToolBarVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ll_function;
      ConstraintLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.pen_large;
      ImageView penLarge = ViewBindings.findChildViewById(rootView, id);
      if (penLarge == null) {
        break missingId;
      }

      id = R.id.pen_middle;
      ImageView penMiddle = ViewBindings.findChildViewById(rootView, id);
      if (penMiddle == null) {
        break missingId;
      }

      id = R.id.pen_small;
      ImageView penSmall = ViewBindings.findChildViewById(rootView, id);
      if (penSmall == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; rootView is stored as given.
      return new PenToolBarVerticalBinding(rootView, eraser, ivIndicator, llFunction, llIndicator,
          penLarge, penMiddle, penSmall, undo);
    }
    // For instance, with pen_middle missing, the five earlier lookups succeed and the message
    // names pen_middle, while pen_small and undo are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
