/*
 * Gives typed access to the nineteen child views of the activity_login_new layout plus its
 * ConstraintLayout root. These are two EditTexts for user name and password, images, SuperTextView
 * and TextView labels, a nested ConstraintLayout and three untyped View elements. Each inflate
 * overload creates the tree and hands its root to bind, which resolves every id in declaration
 * order and stops at the first one absent. Success yields a holder of final references. Failure
 * raises a NullPointerException carrying the resource name of that id, so a layout edit that drops
 * or renames a view shows up the first time the screen is built.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.drabelia.c30Online.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLogin;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final SuperTextView forgetpsw;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivPassChange;

  @NonNull
  public final SuperTextView register;

  @NonNull
  public final SuperTextView stvCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final SuperTextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final SuperTextView tvRememberPwd;

  @NonNull
  public final TextView tvUserAgree;

  @NonNull
  public final TextView tvUserAgreeRemark;

  @NonNull
  public final TextView tvUserRegisterRemark;

  /**
   * Nested ConstraintLayout with the id view, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * the two underline fields below.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewUnderlineAccount;

  @NonNull
  public final View viewUnderlinePhone;

  /**
   * Private: the only caller is bind, which guarantees all twenty arguments are non-null.
   * Parameter order matches the field order and bind passes them by position, so reordering one
   * list without the other silently swaps same-typed views such as tvAccount and tvPhone.
   */
  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLogin,
      @NonNull EditText etPwd, @NonNull EditText etUsername, @NonNull SuperTextView forgetpsw,
      @NonNull ImageView ivBox, @NonNull ImageView ivPassChange, @NonNull SuperTextView register,
      @NonNull SuperTextView stvCode, @NonNull TextView tvAccount, @NonNull SuperTextView tvLogin,
      @NonNull TextView tvPhone, @NonNull SuperTextView tvRememberPwd,
      @NonNull TextView tvUserAgree, @NonNull TextView tvUserAgreeRemark,
      @NonNull TextView tvUserRegisterRemark, @NonNull ConstraintLayout view,
      @NonNull View viewBg, @NonNull View viewUnderlineAccount, @NonNull View viewUnderlinePhone) {
    this.rootView = rootView;
    this.bgLogin = bgLogin;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.forgetpsw = forgetpsw;
    this.ivBox = ivBox;
    this.ivPassChange = ivPassChange;
    this.register = register;
    this.stvCode = stvCode;
    this.tvAccount = tvAccount;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvRememberPwd = tvRememberPwd;
    this.tvUserAgree = tvUserAgree;
    this.tvUserAgreeRemark = tvUserAgreeRemark;
    this.tvUserRegisterRemark = tvUserRegisterRemark;
    this.view = view;
    this.viewBg = viewBg;
    this.viewUnderlineAccount = viewUnderlineAccount;
    this.viewUnderlinePhone = viewUnderlinePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root. Attaching is done by addView
    // below, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, so on break the variable names the view that failed.
    // With tv_account missing, the message reports that id even if later ids are also absent.
    missingId: {
      id = R.id.bg_login;
      ImageView bgLogin = ViewBindings.findChildViewById(rootView, id);
      if (bgLogin == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.forgetpsw;
      SuperTextView forgetpsw = ViewBindings.findChildViewById(rootView, id);
      if (forgetpsw == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_pass_change;
      ImageView ivPassChange = ViewBindings.findChildViewById(rootView, id);
      if (ivPassChange == null) {
        break missingId;
      }

      id = R.id.register;
      SuperTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.stv_code;
      SuperTextView stvCode = ViewBindings.findChildViewById(rootView, id);
      if (stvCode == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // Looks up tv_Login, spelled with a capital L, unlike the other lowercase ids.
      id = R.id.tv_Login;
      SuperTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remember_pwd;
      SuperTextView tvRememberPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberPwd == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.tv_user_agree_remark;
      TextView tvUserAgreeRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreeRemark == null) {
        break missingId;
      }

      id = R.id.tv_user_register_remark;
      TextView tvUserRegisterRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRegisterRemark == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // These three lookups ask for plain View, so any widget class in the layout satisfies them
      // as long as the id exists.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_underline_account;
      View viewUnderlineAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineAccount == null) {
        break missingId;
      }

      id = R.id.view_underline_phone;
      View viewUnderlinePhone = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlinePhone == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ActivityLoginNewBinding((ConstraintLayout) rootView, bgLogin, etPwd, etUsername,
          forgetpsw, ivBox, ivPassChange, register, stvCode, tvAccount, tvLogin, tvPhone,
          tvRememberPwd, tvUserAgree, tvUserAgreeRemark, tvUserRegisterRemark, view, viewBg,
          viewUnderlineAccount, viewUnderlinePhone);
    }
    // Only reachable via break; the name comes back as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
