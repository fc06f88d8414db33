/*
 * Collects the root RelativeLayout of the fragment_connect_datedu layout and twelve of its child
 * views into final fields, so callers can reach them without their own id lookups. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by id in a
 * fixed order and calls the private constructor only once all twelve are found. If one is absent
 * it throws, so no instance ever holds an empty field.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.WaterRippleView;

public final class FragmentConnectDateduBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to RelativeLayout to
   * match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WaterRippleView mWaterRippleView;

  @NonNull
  public final RelativeLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlSearchRipple;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final SuperTextView stvGetBigScreen;

  @NonNull
  public final TextView tvChangeNet;

  @NonNull
  public final TextView tvCurrentNet;

  @NonNull
  public final TextView tvDeviceScanTip1;

  @NonNull
  public final TextView tvDeviceScanTip2;

  @NonNull
  public final TextView tvHowToUse;

  @NonNull
  public final TextView tvNetName;

  /**
   * Private so that only bind creates instances, and bind passes only views it has already checked
   * for null.
   */
  private FragmentConnectDateduBinding(@NonNull RelativeLayout rootView,
      @NonNull WaterRippleView mWaterRippleView, @NonNull RelativeLayout rlNetwork,
      @NonNull RelativeLayout rlSearchRipple, @NonNull CommonHeaderView rlTitle,
      @NonNull RecyclerView rvDeviceList, @NonNull SuperTextView stvGetBigScreen,
      @NonNull TextView tvChangeNet, @NonNull TextView tvCurrentNet,
      @NonNull TextView tvDeviceScanTip1, @NonNull TextView tvDeviceScanTip2,
      @NonNull TextView tvHowToUse, @NonNull TextView tvNetName) {
    this.rootView = rootView;
    this.mWaterRippleView = mWaterRippleView;
    this.rlNetwork = rlNetwork;
    this.rlSearchRipple = rlSearchRipple;
    this.rlTitle = rlTitle;
    this.rvDeviceList = rvDeviceList;
    this.stvGetBigScreen = stvGetBigScreen;
    this.tvChangeNet = tvChangeNet;
    this.tvCurrentNet = tvCurrentNet;
    this.tvDeviceScanTip1 = tvDeviceScanTip1;
    this.tvDeviceScanTip2 = tvDeviceScanTip2;
    this.tvHowToUse = tvHowToUse;
    this.tvNetName = tvNetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectDateduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectDateduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from parent without adding the root to it. With attachToRoot true the inflater
    // would return parent itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_connect_datedu, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectDateduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block past the return, leaving id set to the id that
    // failed. Lookups run in declaration order, so a layout lacking both rl_title and tv_net_name
    // is reported as missing rl_title.
    missingId: {
      id = R.id.mWaterRippleView;
      // The result type is inferred from the variable, so a view that has this id but another
      // class fails here with ClassCastException rather than being reported as missing.
      WaterRippleView mWaterRippleView = ViewBindings.findChildViewById(rootView, id);
      if (mWaterRippleView == null) {
        break missingId;
      }

      id = R.id.rl_network;
      RelativeLayout rlNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_SearchRipple;
      RelativeLayout rlSearchRipple = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRipple == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.stv_get_big_screen;
      SuperTextView stvGetBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (stvGetBigScreen == null) {
        break missingId;
      }

      id = R.id.tv_change_net;
      TextView tvChangeNet = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNet == null) {
        break missingId;
      }

      id = R.id.tv_current_net;
      TextView tvCurrentNet = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNet == null) {
        break missingId;
      }

      id = R.id.tv_device_scan_tip1;
      TextView tvDeviceScanTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceScanTip1 == null) {
        break missingId;
      }

      id = R.id.tv_device_scan_tip2;
      TextView tvDeviceScanTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceScanTip2 == null) {
        break missingId;
      }

      id = R.id.tv_how_to_use;
      TextView tvHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUse == null) {
        break missingId;
      }

      id = R.id.tv_net_name;
      TextView tvNetName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout, even after
      // all twelve children were found.
      return new FragmentConnectDateduBinding((RelativeLayout) rootView, mWaterRippleView, rlNetwork,
          rlSearchRipple, rlTitle, rvDeviceList, stvGetBigScreen, tvChangeNet, tvCurrentNet,
          tvDeviceScanTip1, tvDeviceScanTip2, tvHowToUse, tvNetName);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
