/*
 * Binds the connect test list item, whose FrameLayout root doubles as flContent and contains one
 * text view. bind needs to find only tv_device_info; without it, binding throws an exception
 * naming that id.
 */
package com.brasavia.lib_connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_connect.R;

public final class ItemConnectTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvDeviceInfo;

  private ItemConnectTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView tvDeviceInfo) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvDeviceInfo = tvDeviceInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connect_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContent is the root itself, cast rather than looked up, since the child search does not
      // inspect the root. A root that is not a FrameLayout throws here, before any lookup runs.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      // rootView and flContent receive the same object, so getRoot() and flContent are
      // interchangeable.
      return new ItemConnectTestBinding((FrameLayout) rootView, flContent, tvDeviceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
