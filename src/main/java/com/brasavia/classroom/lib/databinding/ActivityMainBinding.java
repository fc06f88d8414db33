/*
 * Binds the activity_main layout, a LinearLayout root with ten required children: a
 * ConstraintLayout Group and Guideline, an ImageView, a ClassRoomHeaderView, a RelativeLayout, a
 * RecyclerView, a SuperTextView and three TextViews. inflate creates the tree, and bind turns it
 * into this holder by checking the children one at a time in field order. Any absent child stops
 * the search and throws, so bind never returns a partial binding.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.common.view.ClassRoomHeaderView;
import com.brasavia.classroom.lib.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Group and Guideline are views too, so they are looked up and required like the other children.
   */
  @NonNull
  public final Group groupConnect;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNetAnimator;

  @NonNull
  public final ClassRoomHeaderView mHeaderView;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final SuperTextView stvClassCode;

  @NonNull
  public final TextView tvGotoTextNetwork;

  @NonNull
  public final TextView tvSwitchNetwork;

  @NonNull
  public final TextView tvWifiState;

  /**
   * Private, so instances come only from bind, which checks every argument for null before passing
   * it.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Group groupConnect,
      @NonNull Guideline guideline, @NonNull ImageView ivNetAnimator,
      @NonNull ClassRoomHeaderView mHeaderView, @NonNull RelativeLayout rlConnect,
      @NonNull RecyclerView rvDeviceList, @NonNull SuperTextView stvClassCode,
      @NonNull TextView tvGotoTextNetwork, @NonNull TextView tvSwitchNetwork,
      @NonNull TextView tvWifiState) {
    this.rootView = rootView;
    this.groupConnect = groupConnect;
    this.guideline = guideline;
    this.ivNetAnimator = ivNetAnimator;
    this.mHeaderView = mHeaderView;
    this.rlConnect = rlConnect;
    this.rvDeviceList = rvDeviceList;
    this.stvClassCode = stvClassCode;
    this.tvGotoTextNetwork = tvGotoTextNetwork;
    this.tvSwitchNetwork = tvSwitchNetwork;
    this.tvWifiState = tvWifiState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params for it.
    // The separate addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and each assigns id first. If the tree lacks rv_deviceList,
    // the four later lookups are skipped and id stays at rv_deviceList for the message.
    missingId: {
      id = R.id.group_connect;
      Group groupConnect = ViewBindings.findChildViewById(rootView, id);
      if (groupConnect == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_net_animator;
      ImageView ivNetAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivNetAnimator == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      ClassRoomHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      RelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rv_deviceList;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.stv_class_code;
      SuperTextView stvClassCode = ViewBindings.findChildViewById(rootView, id);
      if (stvClassCode == null) {
        break missingId;
      }

      id = R.id.tv_goto_text_network;
      TextView tvGotoTextNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTextNetwork == null) {
        break missingId;
      }

      id = R.id.tv_switch_network;
      TextView tvSwitchNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchNetwork == null) {
        break missingId;
      }

      id = R.id.tv_wifi_state;
      TextView tvWifiState = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiState == null) {
        break missingId;
      }

      // Reached only after all ten children were found. The cast requires the root of the tree to
      // be a LinearLayout; otherwise it throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, groupConnect, guideline,
          ivNetAnimator, mHeaderView, rlConnect, rvDeviceList, stvClassCode, tvGotoTextNetwork,
          tvSwitchNetwork, tvWifiState);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
