/*
 * Binds the activity_login_land layout, which has the same fields as ActivityLoginBinding except
 * tvSwitchLogin. bind() looks up six children below a ConstraintLayout root in a fixed order and
 * returns a binding only when all are found. The first miss raises a NullPointerException naming
 * that id.
 */
package com.brasavia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.login.R;

public final class ActivityLoginLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView ivLogoApp;

  @NonNull
  public final SuperTextView tvCheckUpdate;

  @NonNull
  public final SuperTextView tvNetworkAuth;

  @NonNull
  public final SuperTextView tvNetworkSetting;

  @NonNull
  public final TextView tvVersion;

  private ActivityLoginLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout fragmentContent,
      @NonNull ImageView ivLogoApp, @NonNull SuperTextView tvCheckUpdate,
      @NonNull SuperTextView tvNetworkAuth, @NonNull SuperTextView tvNetworkSetting,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.fragmentContent = fragmentContent;
    this.ivLogoApp = ivLogoApp;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvNetworkAuth = tvNetworkAuth;
    this.tvNetworkSetting = tvNetworkSetting;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's LayoutParams. The
    // attach happens in addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      // clRoot comes from casting the root rather than from a lookup, so clRoot and getRoot() are
      // one view. A root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_logo_app;
      ImageView ivLogoApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoApp == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      SuperTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_network_auth;
      SuperTextView tvNetworkAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkAuth == null) {
        break missingId;
      }

      id = R.id.tv_network_setting;
      SuperTextView tvNetworkSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSetting == null) {
        break missingId;
      }

      // This is the last lookup. It follows tv_network_setting directly because this layout has no
      // tv_switch_login step, so a missing tv_version is reported only after the five earlier
      // children pass.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, so each @NonNull field
      // holds a real view.
      return new ActivityLoginLandBinding((ConstraintLayout) rootView, clRoot, fragmentContent,
          ivLogoApp, tvCheckUpdate, tvNetworkAuth, tvNetworkSetting, tvVersion);
    }
    // id still holds the lookup that failed, for example R.id.iv_logo_app when that view is
    // absent, and its resource name forms the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
