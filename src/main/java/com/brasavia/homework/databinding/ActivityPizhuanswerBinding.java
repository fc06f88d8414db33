/*
 * Wraps the views of the activity_pizhuanswer layout in typed final fields so callers reach them
 * without repeated id lookups. Either inflate overload creates the view tree and hands it to bind,
 * which resolves each required child in a fixed order and builds the instance only when all are
 * found. bind can also be called directly on a tree inflated elsewhere. Once built, the fields
 * never change, and rl and getRoot refer to the same root object.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.PizhuAnswer.CropView2;
import com.brasavia.homework.R;

public final class ActivityPizhuanswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropView2 cropView;

  @NonNull
  public final ImageView ivAlpha;

  @NonNull
  public final ImageView ivBackgroud;

  @NonNull
  public final TextView ivClean;

  @NonNull
  public final TextView ivUndo;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvConfirm;

  private ActivityPizhuanswerBinding(@NonNull RelativeLayout rootView, @NonNull CropView2 cropView,
      @NonNull ImageView ivAlpha, @NonNull ImageView ivBackgroud, @NonNull TextView ivClean,
      @NonNull TextView ivUndo, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvCancel, @NonNull ImageView tvClose, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivAlpha = ivAlpha;
    this.ivBackgroud = ivBackgroud;
    this.ivClean = ivClean;
    this.ivUndo = ivUndo;
    this.rl = rl;
    this.rlHead = rlHead;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPizhuanswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPizhuanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Attaching is left
    // false, so addView below is the only attach step, and with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_pizhuanswer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPizhuanswerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cropView;
      CropView2 cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_alpha;
      ImageView ivAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivAlpha == null) {
        break missingId;
      }

      id = R.id.iv_backgroud;
      ImageView ivBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroud == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      TextView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      TextView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      // The root is not looked up by id because findChildViewById only searches among the root's
      // children. So the root itself is cast and stored as rl, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityPizhuanswerBinding((RelativeLayout) rootView, cropView, ivAlpha,
          ivBackgroud, ivClean, ivUndo, rl, rlHead, tvCancel, tvClose, tvConfirm);
    }
    // For example, if both iv_alpha and iv_undo are absent, the checks stop at iv_alpha, so only
    // that name appears in the message. getResourceName turns the numeric id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
