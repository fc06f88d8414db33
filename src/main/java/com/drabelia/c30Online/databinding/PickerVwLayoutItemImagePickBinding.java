/*
 * Wraps an image-pick item layout in typed fields: a RelativeLayout root holding three ImageViews,
 * a TextView and a plain View. inflate inflates the layout, attaches it if asked and delegates to
 * bind. bind looks up cbx, image_name, iv_camera, iv_thumbnail and shadow in that order and stops
 * at the first one not found. It then throws a NullPointerException that names the missing ID.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PickerVwLayoutItemImagePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbx;

  @NonNull
  public final TextView imageName;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * This field is typed only as View, so any view class placed under the shadow ID satisfies the
   * lookup.
   */
  @NonNull
  public final View shadow;

  private PickerVwLayoutItemImagePickBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbx, @NonNull TextView imageName, @NonNull ImageView ivCamera,
      @NonNull ImageView ivThumbnail, @NonNull View shadow) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.imageName = imageName;
    this.ivCamera = ivCamera;
    this.ivThumbnail = ivThumbnail;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerVwLayoutItemImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerVwLayoutItemImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picker_vw_layout_item_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerVwLayoutItemImagePickBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks to the shared error path with id set to the ID just tried. For example, if
    // cbx and image_name are present but iv_camera is not, the exception names iv_camera and the
    // last two views are never looked up.
    missingId: {
      id = R.id.cbx;
      ImageView cbx = ViewBindings.findChildViewById(rootView, id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.image_name;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new PickerVwLayoutItemImagePickBinding((RelativeLayout) rootView, cbx, imageName,
          ivCamera, ivThumbnail, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
