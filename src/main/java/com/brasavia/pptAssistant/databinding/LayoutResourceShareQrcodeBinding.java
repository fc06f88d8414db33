/*
 * Gives typed access to the views of the layout_resource_share_qrcode layout: an inner
 * ConstraintLayout, three Guidelines, a QR code image, an avatar image and four texts. inflate
 * builds the tree, detached or attached, and hands the root to bind. bind resolves all ten ids in
 * turn and either fills the private constructor or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class LayoutResourceShareQrcodeBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by the cl_root id under the root and kept apart from rootView; code
   * that needs the cl_root container must use this field, since getRoot returns the view passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout, but bind still treats them
   * as required, so removing one from the layout makes every bind fail.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  private LayoutResourceShareQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivTeacherAvatar, @NonNull TextView tvResourceName,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTip, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivQrcode = ivQrcode;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvResourceName = tvResourceName;
    this.tvTeacherName = tvTeacherName;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResourceShareQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourceShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params; attaching, when asked, is a
    // separate addView that needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_resource_share_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourceShareQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched, so after a break it names the missing one. If
    // everything up to iv_qrcode is found but iv_teacher_avatar is not, the message names
    // iv_teacher_avatar.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_resource_name;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Several parameters share a type (three Guidelines, two ImageViews and four TextViews), so
      // the argument order must follow the constructor exactly; a swap would still compile but
      // wire the wrong view to a field.
      return new LayoutResourceShareQrcodeBinding((ConstraintLayout) rootView, clRoot, guideline3,
          guideline4, guideline5, ivQrcode, ivTeacherAvatar, tvResourceName, tvTeacherName, tvTip,
          tvTip2);
    }
    // Reached only after a break; resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
