/*
 * Inflates the item_device_layout layout, or wraps a view inflated from it, and keeps typed
 * references to its FrameLayout root and the children iv_Device, tv_class_name and tv_connect. The
 * two inflate overloads funnel into bind, which either returns a binding with every field filled
 * or throws.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ItemDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvConnect;

  private ItemDeviceLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDevice,
      @NonNull TextView tvClassName, @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvClassName = tvClassName;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The inflater uses parent only for
    // the root's layout params, and the explicit addView attaches it. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is spelled iv_Device with a capital letter, and resource names are case-sensitive,
      // so the layout must use that exact name.
      id = R.id.iv_Device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      return new ItemDeviceLayoutBinding((FrameLayout) rootView, ivDevice, tvClassName, tvConnect);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
