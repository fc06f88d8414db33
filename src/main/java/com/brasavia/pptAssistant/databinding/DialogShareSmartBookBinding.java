/*
 * Wraps the dialog_share_smart_book layout with a ConstraintLayout root. inflate creates the
 * views, and bind finds eight children by ID: a nested ConstraintLayout, three SuperTextViews,
 * three TextViews and a plain View. The private constructor stores them as final public fields.
 * Callers get a binding only if every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing ID.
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

public final class DialogShareSmartBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, bound from R.id.cl_share. It is separate from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final SuperTextView stvLinkShare;

  @NonNull
  public final SuperTextView stvQqShare;

  @NonNull
  public final SuperTextView stvWeixinShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so the layout element behind R.id.view_driver2 can be any view class.
   */
  @NonNull
  public final View viewDriver2;

  /**
   * Only bind calls this, and its arguments arrive in the same order as the lookups.
   */
  private DialogShareSmartBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull SuperTextView stvLinkShare,
      @NonNull SuperTextView stvQqShare, @NonNull SuperTextView stvWeixinShare,
      @NonNull TextView tvCancel, @NonNull TextView tvShareContent, @NonNull TextView tvTitle,
      @NonNull View viewDriver2) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.stvLinkShare = stvLinkShare;
    this.stvQqShare = stvQqShare;
    this.stvWeixinShare = stvWeixinShare;
    this.tvCancel = tvCancel;
    this.tvShareContent = tvShareContent;
    this.tvTitle = tvTitle;
    this.viewDriver2 = viewDriver2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSmartBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, so the caller sets layout
    // params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSmartBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent.
    // The parent adds it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_smart_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSmartBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failed view. If both
    // stv_qq_share and tv_title are missing, only stv_qq_share is reported, since it is checked
    // first.
    missingId: {
      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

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

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_driver2;
      View viewDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver2 == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogShareSmartBookBinding((ConstraintLayout) rootView, clShare, stvLinkShare,
          stvQqShare, stvWeixinShare, tvCancel, tvShareContent, tvTitle, viewDriver2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
