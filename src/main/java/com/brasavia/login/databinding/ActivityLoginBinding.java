/*
 * Binds the activity_login layout: a ConstraintLayout root holding a FrameLayout container, an
 * ImageView, a TextView and four SuperTextView fields. inflate() creates the view tree and hands
 * it to bind(), which resolves each child once so callers use these fields instead of
 * findViewById. A missing child stops binding with a NullPointerException, and a root of another
 * type stops it with a ClassCastException.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private rootView, exposed publicly under its layout id.
   */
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

  /**
   * This field exists here but not in ActivityLoginLandBinding, so code that handles both bindings
   * cannot reach it through a shared path.
   */
  @NonNull
  public final SuperTextView tvSwitchLogin;

  @NonNull
  public final TextView tvVersion;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout fragmentContent,
      @NonNull ImageView ivLogoApp, @NonNull SuperTextView tvCheckUpdate,
      @NonNull SuperTextView tvNetworkAuth, @NonNull SuperTextView tvNetworkSetting,
      @NonNull SuperTextView tvSwitchLogin, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.fragmentContent = fragmentContent;
    this.ivLogoApp = ivLogoApp;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvNetworkAuth = tvNetworkAuth;
    this.tvNetworkSetting = tvNetworkSetting;
    this.tvSwitchLogin = tvSwitchLogin;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToParent false lets the inflater size the root from the
    // parent's LayoutParams. The attach step is left to the explicit addView call.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      // clRoot is the root itself, so no lookup is done for it. This cast throws a
      // ClassCastException before any child is checked if the root is not a ConstraintLayout.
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

      // Lookups stop at the first miss. For example, if tv_check_update and tv_version were both
      // absent, id would still hold tv_check_update when the block breaks, and the message would
      // name only that id.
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

      id = R.id.tv_switch_login;
      SuperTextView tvSwitchLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLogin == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, clRoot, fragmentContent,
          ivLogoApp, tvCheckUpdate, tvNetworkAuth, tvNetworkSetting, tvSwitchLogin, tvVersion);
    }
    // getResourceName expands the held id into its full resource name, ending in id/ and the entry
    // name, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
