/*
 * Binds the view_eraser_mode_selector layout, a LinearLayout root holding three SuperTextView
 * children: imgClear, imgEraser and imgUndo. Inflation goes through bind, which looks up
 * img_clear, img_eraser and img_undo in that order; all three must be present for a binding to be
 * returned. A missing child ends the block and a NullPointerException carrying its resource name
 * is thrown instead.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ViewEraserModeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView imgClear;

  @NonNull
  public final SuperTextView imgEraser;

  @NonNull
  public final SuperTextView imgUndo;

  private ViewEraserModeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView imgClear, @NonNull SuperTextView imgEraser,
      @NonNull SuperTextView imgUndo) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.imgEraser = imgEraser;
    this.imgUndo = imgUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEraserModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEraserModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; attaching is done
    // below only when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_eraser_mode_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEraserModeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first missing child decides the error: with img_eraser and img_undo both absent, id
    // holds R.id.img_eraser at the break and the message names only that view.
    missingId: {
      id = R.id.img_clear;
      // Although named like images, these lookups expect SuperTextView instances, as the field
      // types require.
      SuperTextView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_eraser;
      SuperTextView imgEraser = ViewBindings.findChildViewById(rootView, id);
      if (imgEraser == null) {
        break missingId;
      }

      id = R.id.img_undo;
      SuperTextView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of
      // another type throws ClassCastException here rather than before the lookups.
      return new ViewEraserModeSelectorBinding((LinearLayout) rootView, imgClear, imgEraser,
          imgUndo);
    }
    // id always holds the failing lookup, since the labelled block is left early only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
