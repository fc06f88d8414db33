/*
 * Wraps the item_home_work_mark_top_view layout and exposes its SuperTextView, its TextView and a
 * plain View as typed fields of a ConstraintLayout root. inflate builds the tree and forwards its
 * root to bind. bind checks each child in turn and throws with the missing view's resource name
 * when one is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

/**
 * View binding for the item_home_work_mark_top_view layout.
 */
public final class ItemHomeWorkMarkTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View viewMarkHeader;

  private ItemHomeWorkMarkTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvSetting, @NonNull TextView tvTitle,
      @NonNull View viewMarkHeader) {
    this.rootView = rootView;
    this.stvSetting = stvSetting;
    this.tvTitle = tvTitle;
    this.viewMarkHeader = viewMarkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkMarkTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkMarkTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is done separately below, so
    // the binding's root is never the parent.
    View root = inflater.inflate(R.layout.item_home_work_mark_top_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkMarkTopViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.stv_setting;
      // A view with this id that is not a SuperTextView throws ClassCastException on this
      // assignment rather than counting as missing.
      SuperTextView stvSetting = ViewBindings.findChildViewById(rootView, id);
      if (stvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      return new ItemHomeWorkMarkTopViewBinding((ConstraintLayout) rootView, stvSetting, tvTitle,
          viewMarkHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
