/*
 * Gives typed access to the views of the fragment_web_login layout, rooted in a RelativeLayout: a
 * button, two text views and several containers including a CommonHeaderView. Callers inflate
 * through either overload or call bind on an existing root, and every path ends in bind, which
 * resolves eight ids in a fixed order. The instance is built only when all eight are found, and
 * its fields never change afterwards.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentWebLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout flTitle;

  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvUserInfo;

  private FragmentWebLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull LinearLayout flTitle, @NonNull ConstraintLayout llInfo,
      @NonNull LinearLayout llRefresh, @NonNull TextView loginTip,
      @NonNull RelativeLayout rlContent, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.flTitle = flTitle;
    this.llInfo = llInfo;
    this.llRefresh = llRefresh;
    this.loginTip = loginTip;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root; attaching, when asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_web_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.fl_title;
      LinearLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_info;
      ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.login_tip;
      TextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Each lookup's result is cast to the declared type on assignment, so a view under rl_title
      // that is not a CommonHeaderView throws ClassCastException rather than taking the missing-id
      // path.
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root cast needs a RelativeLayout.
      return new FragmentWebLoginBinding((RelativeLayout) rootView, btnLogin, flTitle, llInfo,
          llRefresh, loginTip, rlContent, rlTitle, tvUserInfo);
    }
    // getResourceName gives the qualified package:type/entry form, so a missing tv_user_info is
    // reported with its package and id type, not just the bare name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
