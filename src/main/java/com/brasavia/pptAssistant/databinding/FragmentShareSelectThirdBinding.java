/*
 * Inflates a layout with a ConstraintLayout root and binds twelve required children: a
 * ConstraintLayout container, six SuperTextView items, three text views and two plain Views. Both
 * inflate overloads lead to bind, which resolves every child before constructing the binding
 * through the private constructor. A missing child makes bind throw instead of returning, so a
 * held instance has every field set to a non-null view. All fields are final, so the binding is
 * fixed once built.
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

public final class FragmentShareSelectThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * The six SuperTextView fields are bound by type only. The lookup accepts a view with each id
   * only if it really is a SuperTextView.
   */
  @NonNull
  public final SuperTextView stvLinkShare;

  @NonNull
  public final SuperTextView stvQqShare;

  @NonNull
  public final SuperTextView stvQqzoneShare;

  @NonNull
  public final SuperTextView stvQrcodeShare;

  @NonNull
  public final SuperTextView stvWeixinShare;

  @NonNull
  public final SuperTextView stvWeixinZoneShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewDriver and viewDriver2 are typed as plain View, so any widget with these ids satisfies
   * bind.
   */
  @NonNull
  public final View viewDriver;

  @NonNull
  public final View viewDriver2;

  private FragmentShareSelectThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull SuperTextView stvLinkShare,
      @NonNull SuperTextView stvQqShare, @NonNull SuperTextView stvQqzoneShare,
      @NonNull SuperTextView stvQrcodeShare, @NonNull SuperTextView stvWeixinShare,
      @NonNull SuperTextView stvWeixinZoneShare, @NonNull TextView tvCancel,
      @NonNull TextView tvShareTip, @NonNull TextView tvTitle, @NonNull View viewDriver,
      @NonNull View viewDriver2) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.stvLinkShare = stvLinkShare;
    this.stvQqShare = stvQqShare;
    this.stvQqzoneShare = stvQqzoneShare;
    this.stvQrcodeShare = stvQrcodeShare;
    this.stvWeixinShare = stvWeixinShare;
    this.stvWeixinZoneShare = stvWeixinZoneShare;
    this.tvCancel = tvCancel;
    this.tvShareTip = tvShareTip;
    this.tvTitle = tvTitle;
    this.viewDriver = viewDriver;
    this.viewDriver2 = viewDriver2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSelectThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and remains detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSelectThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is done by addView below, so bind
    // scans the layout's own top view in both branches.
    View root = inflater.inflate(R.layout.fragment_share_select_third, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSelectThirdBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups follow field order, starting with cl_share. If stv_qq_share and tv_cancel are both
      // absent, the lookup of stv_qq_share fails first, and the message names it.
      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      // An id that exists but sits on a view of another class fails at this assignment with
      // ClassCastException, because the generic lookup result is cast to SuperTextView here.
      id = R.id.stv_link_share;
      SuperTextView stvLinkShare = ViewBindings.findChildViewById(rootView, id);
      if (stvLinkShare == null) {
        break missingId;
      }

      id = R.id.stv_qq_share;
      SuperTextView stvQqShare = ViewBindings.findChildViewById(rootView, id);
      if (stvQqShare == null) {
        break missingId;
      }

      id = R.id.stv_qqzone_share;
      SuperTextView stvQqzoneShare = ViewBindings.findChildViewById(rootView, id);
      if (stvQqzoneShare == null) {
        break missingId;
      }

      id = R.id.stv_qrcode_share;
      SuperTextView stvQrcodeShare = ViewBindings.findChildViewById(rootView, id);
      if (stvQrcodeShare == null) {
        break missingId;
      }

      id = R.id.stv_weixin_share;
      SuperTextView stvWeixinShare = ViewBindings.findChildViewById(rootView, id);
      if (stvWeixinShare == null) {
        break missingId;
      }

      id = R.id.stv_weixin_zone_share;
      SuperTextView stvWeixinZoneShare = ViewBindings.findChildViewById(rootView, id);
      if (stvWeixinZoneShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_tip;
      TextView tvShareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both divider-style Views are only checked for presence. Their type is never constrained
      // beyond View.
      id = R.id.view_driver;
      View viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      id = R.id.view_driver2;
      View viewDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. It is checked only after all
      // twelve children were found.
      return new FragmentShareSelectThirdBinding((ConstraintLayout) rootView, clShare,
          stvLinkShare, stvQqShare, stvQqzoneShare, stvQrcodeShare, stvWeixinShare,
          stvWeixinZoneShare, tvCancel, tvShareTip, tvTitle, viewDriver, viewDriver2);
    }
    // Only a break reaches this line. The id of the first missing child becomes a package:id/entry
    // name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
