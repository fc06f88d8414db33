/*
 * Binds item_mirco_lesson: a ConstraintLayout root with two image views, three text views and
 * viewLine, all set once in the private constructor. Both inflate overloads build the tree and end
 * in bind. bind walks the six ids in declaration order and stops at the first one not found,
 * throwing a NullPointerException with its resource name. Callers read the views through the
 * public final fields after a successful bind.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemMircoLessonBinding implements ViewBinding {

  private final ConstraintLayout rootView;



  public final ImageView ivIcon;

  public final ImageView ivMore;

  public final TextView tvMicroCreateTime;

  public final TextView tvWhoCanLook;

  public final TextView tvWorkTitle;

  public final View viewLine;

  private ItemMircoLessonBinding(ConstraintLayout rootView, ImageView ivIcon, ImageView ivMore,
      TextView tvMicroCreateTime, TextView tvWhoCanLook, TextView tvWorkTitle, View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvMicroCreateTime = tvMicroCreateTime;
    this.tvWhoCanLook = tvWhoCanLook;
    this.tvWorkTitle = tvWorkTitle;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMircoLessonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent so it can build matching layout params, but false for attaching.
   * addView below attaches only when requested and fails on a null parent.
   */
  public static ItemMircoLessonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mirco_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMircoLessonBinding bind(View rootView) {

    int id;
    // Order matters for diagnostics: if iv_more and tv_work_title are both absent, id stops at
    // iv_more, so only that name appears in the message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_micro_create_time;
      TextView tvMicroCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_who_can_look;
      TextView tvWhoCanLook = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoCanLook == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every lookup has passed here; the root cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ItemMircoLessonBinding((ConstraintLayout) rootView, ivIcon, ivMore,
          tvMicroCreateTime, tvWhoCanLook, tvWorkTitle, viewLine);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
