/*
 * Holds typed references into dialog_invite_student: three SuperTextView share entries, cancel and
 * title texts, and a view with id view_driver2. bind checks all six ids in field order and builds
 * the binding only when every one is present. Otherwise it throws an exception that names the
 * first missing id. inflate always routes through bind, so both entry points enforce the same
 * checks.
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

public final class DialogInviteStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SuperTextView comes from the com.coorchice library. The lookup result is cast on assignment,
   * so a view of another class under this id fails in bind with ClassCastException instead of
   * being returned as null.
   */
  @NonNull
  public final SuperTextView stvQqShare;

  @NonNull
  public final SuperTextView stvQrShare;

  @NonNull
  public final SuperTextView stvWeixinShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any kind of widget with id view_driver2 is accepted.
   */
  @NonNull
  public final View viewDriver2;

  private DialogInviteStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvQqShare, @NonNull SuperTextView stvQrShare,
      @NonNull SuperTextView stvWeixinShare, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View viewDriver2) {
    this.rootView = rootView;
    this.stvQqShare = stvQqShare;
    this.stvQrShare = stvQrShare;
    this.stvWeixinShare = stvWeixinShare;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewDriver2 = viewDriver2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated layout as the root given to bind, even when it is
    // added to parent on the next line.
    View root = inflater.inflate(R.layout.dialog_invite_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      id = R.id.stv_qq_share;
      SuperTextView stvQqShare = ViewBindings.findChildViewById(rootView, id);
      if (stvQqShare == null) {
        break missingId;
      }

      id = R.id.stv_qr_share;
      SuperTextView stvQrShare = ViewBindings.findChildViewById(rootView, id);
      if (stvQrShare == null) {
        break missingId;
      }

      id = R.id.stv_weixin_share;
      SuperTextView stvWeixinShare = ViewBindings.findChildViewById(rootView, id);
      if (stvWeixinShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This lookup is checked last, so when both tv_title and view_driver2 are missing, the
      // message names only tv_title.
      id = R.id.view_driver2;
      View viewDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver2 == null) {
        break missingId;
      }

      return new DialogInviteStudentBinding((ConstraintLayout) rootView, stvQqShare, stvQrShare,
          stvWeixinShare, tvCancel, tvTitle, viewDriver2);
    }
    // For example, a layout without the QR entry produces "Missing required view with ID:
    // com.brasavia.pptAssistant:id/stv_qr_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
