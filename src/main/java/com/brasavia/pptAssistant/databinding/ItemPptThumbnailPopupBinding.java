/*
 * Holds direct references to the three children of the item_ppt_thumbnail_popup layout, a
 * thumbnail image, an order label and a frame view, under a ConstraintLayout root. Both inflate
 * methods build the view tree and pass it to bind. bind looks up each child and either returns a
 * full binding or throws, so an instance never holds a missing child.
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

public final class ItemPptThumbnailPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final View viewFrame;

  private ItemPptThumbnailPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgThumbnail, @NonNull TextView tvOrder, @NonNull View viewFrame) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.tvOrder = tvOrder;
    this.viewFrame = viewFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptThumbnailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptThumbnailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. The root is added to parent afterwards, and only when attachToParent is true; that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ppt_thumbnail_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptThumbnailPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null result breaks out with id still naming that
    // child. For example, if img_thumbnail is found but tv_order is not, the error names tv_order
    // and view_frame is never searched.
    missingId: {
      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.view_frame;
      View viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      return new ItemPptThumbnailPopupBinding((ConstraintLayout) rootView, imgThumbnail, tvOrder,
          viewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
