/*
 * Binds the fragment_njedu_login layout, whose root is a RelativeLayout, to ten typed fields.
 * inflate builds the tree and passes it to bind. bind looks up eight children by id and reuses the
 * root itself as one more field. All views are then stored in a final object whose getRoot returns
 * the root. A missing child makes bind throw a NullPointerException naming it. A root that is not
 * a RelativeLayout throws ClassCastException instead.
 */
package com.brasavia.login.databinding;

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
import com.brasavia.login.R;

public final class FragmentNjeduLoginBinding implements ViewBinding {
  /**
   * The same view is also held as rlWebRoot, so both names refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWebRoot;

  @NonNull
  public final TextView tvUserInfo;

  private FragmentNjeduLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout llInfo, @NonNull LinearLayout llRefresh,
      @NonNull TextView loginTip, @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWebRoot, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llInfo = llInfo;
    this.llRefresh = llRefresh;
    this.loginTip = loginTip;
    this.mCommonHeaderView = mCommonHeaderView;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.rlWebRoot = rlWebRoot;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNjeduLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNjeduLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects. A parent, if
    // given, only lends layout params.
    View root = inflater.inflate(R.layout.fragment_njedu_login, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNjeduLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first id that cannot be found is the only one reported; each break leaves id at the
    // failing lookup.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // In this layout rl_title is read as a RelativeLayout. An element of another class here
      // makes the typed assignment throw ClassCastException.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // No lookup, so rlWebRoot can never be the missing view, and id still holds rl_title's
      // value. The cast runs before tv_user_info is checked. A root that is not a RelativeLayout
      // therefore throws ClassCastException even when tv_user_info is also absent.
      RelativeLayout rlWebRoot = (RelativeLayout) rootView;

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all eight searched views were found. rootView and rlWebRoot are passed
      // as the same object.
      return new FragmentNjeduLoginBinding((RelativeLayout) rootView, btnLogin, llInfo, llRefresh,
          loginTip, mCommonHeaderView, rlContent, rlTitle, rlWebRoot, tvUserInfo);
    }
    // Resolves the failed id to its package:type/name string so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
