/*
 * Holds the views of sboard_bottom_layout: a RelativeLayout root, the close TextView, the
 * penToolBar and the stvWriteMode SuperTextView. inflate builds the layout and hands its root to
 * bind, which resolves the three children in that order and either returns the holder or throws
 * naming the first absent id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.pentool.WBPenToolBarView;

public final class SboardBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final WBPenToolBarView penToolBar;

  @NonNull
  public final SuperTextView stvWriteMode;

  private SboardBottomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull WBPenToolBarView penToolBar, @NonNull SuperTextView stvWriteMode) {
    this.rootView = rootView;
    this.close = close;
    this.penToolBar = penToolBar;
    this.stvWriteMode = stvWriteMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SboardBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from a container and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SboardBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams. Attaching is done by addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sboard_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SboardBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      // The variable type fixes the expected class. A view with id close that is not a TextView
      // fails with ClassCastException, not with the missing-view exception.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pen_tool_bar;
      WBPenToolBarView penToolBar = ViewBindings.findChildViewById(rootView, id);
      if (penToolBar == null) {
        break missingId;
      }

      id = R.id.stv_write_mode;
      SuperTextView stvWriteMode = ViewBindings.findChildViewById(rootView, id);
      if (stvWriteMode == null) {
        break missingId;
      }

      // All three children were found; the root cast needs a RelativeLayout.
      return new SboardBottomLayoutBinding((RelativeLayout) rootView, close, penToolBar,
          stvWriteMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
