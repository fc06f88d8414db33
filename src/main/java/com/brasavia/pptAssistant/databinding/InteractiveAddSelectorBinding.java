/*
 * Wraps the interactive_add_selector layout, a ConstraintLayout root with four ImageViews. Fresh
 * inflation and existing roots both go through bind, which requires all four ids. It checks them
 * in the order album, cloud micro, photo, record micro, and throws naming the first one missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class InteractiveAddSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgCloudMicro;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgRecordMicro;

  /**
   * Private, so instances come only from bind after every view was found, which keeps all four
   * fields non-null.
   */
  private InteractiveAddSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAlbum,
      @NonNull ImageView imgCloudMicro, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgRecordMicro) {
    this.rootView = rootView;
    this.imgAlbum = imgAlbum;
    this.imgCloudMicro = imgCloudMicro;
    this.imgPhoto = imgPhoto;
    this.imgRecordMicro = imgRecordMicro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveAddSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveAddSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.interactive_add_selector, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveAddSelectorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_album;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.img_cloud_micro;
      ImageView imgCloudMicro = ViewBindings.findChildViewById(rootView, id);
      if (imgCloudMicro == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // Last check: reaching the constructor means img_album, img_cloud_micro, img_photo and
      // img_record_micro were all found.
      id = R.id.img_record_micro;
      ImageView imgRecordMicro = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordMicro == null) {
        break missingId;
      }

      return new InteractiveAddSelectorBinding((ConstraintLayout) rootView, imgAlbum,
          imgCloudMicro, imgPhoto, imgRecordMicro);
    }
    // id still holds the value from the failed lookup, for example R.id.img_photo when only that
    // view is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
