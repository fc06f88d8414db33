/*
 * inflate loads fragment_njedu_login_tchlogin and passes its root to bind, which resolves eight
 * ids in the order of the fields and builds the binding only when each one is found. The first
 * missing id stops the lookups and becomes a NullPointerException that carries the id's resource
 * name.
 */
package com.drabelia.tchlogin.databinding;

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
import com.drabelia.tchlogin.R;

/**
 * Holds non-null references to the views of fragment_njedu_login_tchlogin that have ids. The root is
 * a RelativeLayout.
 */
public final class FragmentNjeduLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout flTitle;

  /**
   * bind assigns the view found under ll_info to this ConstraintLayout field, so that element must
   * be a ConstraintLayout even though it sits inside the RelativeLayout root.
   */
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

  /**
   * Reached only from bind, after each argument has been checked against null.
   */
  private FragmentNjeduLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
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
  public static FragmentNjeduLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNjeduLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params for the root; passing attach as
    // false keeps the returned view the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_njedu_login_tchlogin, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNjeduLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from btn_login to tv_user_info. If both ll_info and rl_content are absent, only
    // ll_info is named, since the block is left at the first miss.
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
      // rl_title is also looked up by the other bindings in this package; here the view found must
      // be a CommonHeaderView.
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found.
      return new FragmentNjeduLoginBinding((RelativeLayout) rootView, btnLogin, flTitle, llInfo,
          llRefresh, loginTip, rlContent, rlTitle, tvUserInfo);
    }
    // getResourceName yields the package:id/entry form, so the name ends in :id/login_tip when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
