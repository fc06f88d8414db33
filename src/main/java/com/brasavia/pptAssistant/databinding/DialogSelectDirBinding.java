/*
 * Wraps the dialog_select_dir layout under a ConstraintLayout root. inflate turns the layout into
 * views, and bind finds six children by ID: a close ImageView, a RecyclerView, two SuperTextViews
 * and two TextViews. bind then passes them to the private constructor. The fields are final and
 * public, so callers use them directly after binding. The first absent ID aborts binding with a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class DialogSelectDirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from R.id.mRecyclerView, an ID in camel case unlike the others, so the layout must use
   * exactly that spelling.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SuperTextView stvCancel;

  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private DialogSelectDirBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView mRecyclerView, @NonNull SuperTextView stvCancel,
      @NonNull SuperTextView stvConfirm, @NonNull TextView tvTips, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mRecyclerView = mRecyclerView;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.tvTips = tvTips;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach; the root then has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields parent-based layout params while returning the layout
    // root itself for bind.
    View root = inflater.inflate(R.layout.dialog_select_dir, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from iv_close to tv_top_title, and id is rewritten before each one. At a break,
    // id identifies the view that failed, for example R.id.stv_cancel when that SuperTextView is
    // missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      SuperTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      SuperTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout. Any other type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new DialogSelectDirBinding((ConstraintLayout) rootView, ivClose, mRecyclerView,
          stvCancel, stvConfirm, tvTips, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
