/*
 * Binds the item_connect_device_item layout, a ConstraintLayout root with one ImageView and three
 * TextViews. The public final fields are set once in the private constructor and never reassigned.
 * inflate creates the tree and calls bind, which finds iv_Device, tv_connect, tv_LastConnectTime
 * and tv_ResourceName in that order. A binding is returned only when all four exist; otherwise a
 * NullPointerException names the first missing id.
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

public final class ItemConnectDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvLastConnectTime;

  @NonNull
  public final TextView tvResourceName;

  private ItemConnectDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevice, @NonNull TextView tvConnect,
      @NonNull TextView tvLastConnectTime, @NonNull TextView tvResourceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvConnect = tvConnect;
    this.tvLastConnectTime = tvLastConnectTime;
    this.tvResourceName = tvResourceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the item's root element are not turned into layout
   * params. Use the three-argument overload when the view goes into a container.
   */
  @NonNull
  public static ItemConnectDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connect_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids mix cases (iv_Device, tv_LastConnectTime), and each is referenced here through R.id.
   * Renaming one in the layout means changing the matching reference below, or this stops
   * compiling.
   */
  @NonNull
  public static ItemConnectDeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_Device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_LastConnectTime;
      TextView tvLastConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastConnectTime == null) {
        break missingId;
      }

      id = R.id.tv_ResourceName;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      return new ItemConnectDeviceItemBinding((ConstraintLayout) rootView, ivDevice, tvConnect,
          tvLastConnectTime, tvResourceName);
    }
    // Reached only through a break, when id still holds the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
