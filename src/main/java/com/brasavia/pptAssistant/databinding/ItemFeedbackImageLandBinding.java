/*
 * Binds item_feedback_image_land, which is looked up by the same ids as ItemFeedbackImageBinding:
 * img_del, img_illustrate, img_pic, and a RelativeLayout root published as rlRoot. It inflates a
 * different layout resource. bind throws a NullPointerException naming the first absent id, and it
 * can be reached from inflate or called on its own.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemFeedbackImageLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgIllustrate;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemFeedbackImageLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDel, @NonNull ImageView imgIllustrate, @NonNull ImageView imgPic,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgIllustrate = imgIllustrate;
    this.imgPic = imgPic;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from ItemFeedbackImageBinding's inflate. The
    // attach-then-bind steps are the same, including the need for a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_image_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If img_pic alone is missing, id still equals R.id.img_pic when the break leaves the block,
    // and that name is reported.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_illustrate;
      ImageView imgIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustrate == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemFeedbackImageLandBinding((RelativeLayout) rootView, imgDel, imgIllustrate,
          imgPic, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
