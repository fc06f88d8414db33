/*
 * Holds the views of ppt_mark_bottom_layout: a RelativeLayout root, the back TextView and the
 * penToolBar of type WBPenToolBarView. inflate builds the layout and hands the root to bind, which
 * resolves both children before returning the holder.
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

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.pentool.WBPenToolBarView;

public final class PptMarkBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final WBPenToolBarView penToolBar;

  private PptMarkBottomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull WBPenToolBarView penToolBar) {
    this.rootView = rootView;
    this.back = back;
    this.penToolBar = penToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PptMarkBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptMarkBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. The root is attached by addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ppt_mark_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptMarkBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pen_tool_bar;
      // The lookup's return type is inferred from the variable, so a view with this id that is not
      // a WBPenToolBarView fails with ClassCastException rather than returning null.
      WBPenToolBarView penToolBar = ViewBindings.findChildViewById(rootView, id);
      if (penToolBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a RelativeLayout.
      return new PptMarkBottomLayoutBinding((RelativeLayout) rootView, back, penToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
