/*
 * Gives typed access to the layout_bind_pen_micro layout through thirteen public view fields: four
 * ImageViews, four TextViews, four plain Views, and the root again as clUnBindPen. Both inflate
 * overloads finish in bind. bind casts the root first, then looks up twelve ids in a fixed order,
 * and builds the holder only when every one is found. Because clUnBindPen is the root itself, it
 * and rootView are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class LayoutBindPenMicroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind sets it by casting the root, so it is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clUnBindPen;

  @NonNull
  public final ImageView ivFirstTitle;

  @NonNull
  public final ImageView ivSecondImg;

  @NonNull
  public final ImageView ivSecondTitle;

  @NonNull
  public final ImageView ivYanshitu;

  @NonNull
  public final TextView tvBindPenTitle4;

  @NonNull
  public final TextView tvUnBindPenTitle1;

  @NonNull
  public final TextView tvUnBindPenTitle2;

  @NonNull
  public final TextView tvUnBindPenTitle4;

  /**
   * The four dot fields are typed as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View viewDot1;

  @NonNull
  public final View viewDot2;

  @NonNull
  public final View viewDot3;

  @NonNull
  public final View viewDot4;

  /**
   * Private, so instances come only from bind, which passes each reference after checking that it
   * is non-null.
   */
  private LayoutBindPenMicroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnBindPen, @NonNull ImageView ivFirstTitle,
      @NonNull ImageView ivSecondImg, @NonNull ImageView ivSecondTitle,
      @NonNull ImageView ivYanshitu, @NonNull TextView tvBindPenTitle4,
      @NonNull TextView tvUnBindPenTitle1, @NonNull TextView tvUnBindPenTitle2,
      @NonNull TextView tvUnBindPenTitle4, @NonNull View viewDot1, @NonNull View viewDot2,
      @NonNull View viewDot3, @NonNull View viewDot4) {
    this.rootView = rootView;
    this.clUnBindPen = clUnBindPen;
    this.ivFirstTitle = ivFirstTitle;
    this.ivSecondImg = ivSecondImg;
    this.ivSecondTitle = ivSecondTitle;
    this.ivYanshitu = ivYanshitu;
    this.tvBindPenTitle4 = tvBindPenTitle4;
    this.tvUnBindPenTitle1 = tvUnBindPenTitle1;
    this.tvUnBindPenTitle2 = tvUnBindPenTitle2;
    this.tvUnBindPenTitle4 = tvUnBindPenTitle4;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
    this.viewDot3 = viewDot3;
    this.viewDot4 = viewDot4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindPenMicroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params built by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindPenMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not the parent, is returned and bound. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bind_pen_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindPenMicroBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in 'id' for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present.
      ConstraintLayout clUnBindPen = (ConstraintLayout) rootView;

      // Lookups follow the constructor's field order and end at the first miss. For example, if
      // every view is present except view_dot3, id holds R.id.view_dot3 when the block is left,
      // and the message names it.
      id = R.id.iv_firstTitle;
      ImageView ivFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTitle == null) {
        break missingId;
      }

      id = R.id.iv_secondImg;
      ImageView ivSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondImg == null) {
        break missingId;
      }

      id = R.id.iv_secondTitle;
      ImageView ivSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondTitle == null) {
        break missingId;
      }

      id = R.id.iv_yanshitu;
      ImageView ivYanshitu = ViewBindings.findChildViewById(rootView, id);
      if (ivYanshitu == null) {
        break missingId;
      }

      id = R.id.tv_bind_pen_title4;
      TextView tvBindPenTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPenTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_un_bind_pen_title1;
      TextView tvUnBindPenTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBindPenTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_un_bind_pen_title2;
      TextView tvUnBindPenTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBindPenTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_un_bind_pen_title4;
      TextView tvUnBindPenTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBindPenTitle4 == null) {
        break missingId;
      }

      id = R.id.view_dot1;
      View viewDot1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = R.id.view_dot2;
      View viewDot2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot2 == null) {
        break missingId;
      }

      id = R.id.view_dot3;
      View viewDot3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot3 == null) {
        break missingId;
      }

      id = R.id.view_dot4;
      View viewDot4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot4 == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned non-null views.
      return new LayoutBindPenMicroBinding((ConstraintLayout) rootView, clUnBindPen, ivFirstTitle,
          ivSecondImg, ivSecondTitle, ivYanshitu, tvBindPenTitle4, tvUnBindPenTitle1,
          tvUnBindPenTitle2, tvUnBindPenTitle4, viewDot1, viewDot2, viewDot3, viewDot4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
