/*
 * Holds the three ImageViews of item_feedback_image together with its RelativeLayout root, which
 * is also exposed publicly as rlRoot. inflate creates the tree and bind fills the fields, failing
 * with a NullPointerException that names the first missing image id.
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

public final class ItemFeedbackImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgIllustrate;

  @NonNull
  public final ImageView imgPic;

  /**
   * Refers to the root itself, not a child; bind sets it from the same cast as rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ItemFeedbackImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDel,
      @NonNull ImageView imgIllustrate, @NonNull ImageView imgPic,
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
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching is a separate step, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks img_del, img_illustrate and img_pic in that order and stops at the first null.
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

      // This cast cannot yield null: it either succeeds or throws ClassCastException when the root
      // is not a RelativeLayout. Because it comes after the lookups, a missing image is reported
      // before a wrong root type would be.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemFeedbackImageBinding((RelativeLayout) rootView, imgDel, imgIllustrate, imgPic,
          rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
