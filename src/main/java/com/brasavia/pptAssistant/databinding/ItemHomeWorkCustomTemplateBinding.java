/*
 * Gives typed access to the item_home_work_custom_template layout: a ConstraintLayout root with
 * five children, among them a SuperTextView stvUse and two TextViews. inflate creates the views
 * and hands the root to bind. bind looks each child up by id in order and builds the holder, or
 * throws a NullPointerException naming the first missing id.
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

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCustomTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SuperTextView stvUse;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateTime;

  @NonNull
  public final View viewTop;

  private ItemHomeWorkCustomTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull SuperTextView stvUse, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTemplateTime, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.stvUse = stvUse;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateTime = tvTemplateTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Attaching happens in the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_work_custom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCustomTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, iv_more first and view_top last. When several views are
    // absent, the error always reports the earliest one in that order.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.stv_use;
      SuperTextView stvUse = ViewBindings.findChildViewById(rootView, id);
      if (stvUse == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_template_time;
      TextView tvTemplateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached once all five views are found; a root that is not a ConstraintLayout fails this
      // cast.
      return new ItemHomeWorkCustomTemplateBinding((ConstraintLayout) rootView, ivMore, stvUse,
          tvTemplateName, tvTemplateTime, viewTop);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
