/*
 * Binds a layout rooted in a LinearLayout that holds two LinearLayout groups, three ImageViews and
 * a TextView. inflate creates a standalone root, optionally adds it to a parent, and then binds
 * that root. bind requires the root to be a LinearLayout and all six IDs to exist beneath it.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class WbPenToolBarBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the narrower type; bind casts the view it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eraser;

  @NonNull
  public final ImageView penBlue;

  @NonNull
  public final ImageView penRed;

  @NonNull
  public final ImageView penYellow;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final LinearLayout undo;

  private WbPenToolBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eraser,
      @NonNull ImageView penBlue, @NonNull ImageView penRed, @NonNull ImageView penYellow,
      @NonNull TextView tvEraser, @NonNull LinearLayout undo) {
    this.rootView = rootView;
    this.eraser = eraser;
    this.penBlue = penBlue;
    this.penRed = penRed;
    this.penYellow = penYellow;
    this.tvEraser = tvEraser;
    this.undo = undo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static WbPenToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbPenToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here, so parent only supplies layout params.
    // Attaching is done below by addView when requested.
    View root = inflater.inflate(R.layout.wb_pen_tool_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbPenToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order eraser, pen_blue, pen_red, pen_yellow, tv_eraser, undo. The first
    // null breaks out with id naming that view.
    missingId: {
      id = R.id.eraser;
      LinearLayout eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.pen_blue;
      ImageView penBlue = ViewBindings.findChildViewById(rootView, id);
      if (penBlue == null) {
        break missingId;
      }

      id = R.id.pen_red;
      ImageView penRed = ViewBindings.findChildViewById(rootView, id);
      if (penRed == null) {
        break missingId;
      }

      id = R.id.pen_yellow;
      ImageView penYellow = ViewBindings.findChildViewById(rootView, id);
      if (penYellow == null) {
        break missingId;
      }

      id = R.id.tv_eraser;
      TextView tvEraser = ViewBindings.findChildViewById(rootView, id);
      if (tvEraser == null) {
        break missingId;
      }

      id = R.id.undo;
      LinearLayout undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new WbPenToolBarBinding((LinearLayout) rootView, eraser, penBlue, penRed, penYellow,
          tvEraser, undo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
