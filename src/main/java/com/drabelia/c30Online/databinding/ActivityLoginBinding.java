/*
 * Holds typed references to the views of the activity_login layout: images, user name and password
 * EditTexts, several SuperTextView labels, a TextView and a nested ConstraintLayout. Both inflate
 * overloads funnel into bind, which looks up eleven children in a fixed order. It either returns a
 * filled holder or throws, naming the first id it could not find. The object keeps no state beyond
 * these final references, so one instance stays valid as long as its view tree does.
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

public final class ActivityLoginBinding implements ViewBinding {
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
  public final ImageView ivSign;

  @NonNull
  public final SuperTextView register;

  @NonNull
  public final SuperTextView tvLogin;

  @NonNull
  public final SuperTextView tvRememberPwd;

  @NonNull
  public final TextView tvUserAgree;

  /**
   * A child ConstraintLayout found by the id view; it is distinct from rootView, which is the
   * layout's top element.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Private so only bind creates instances, after all eleven lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLogin,
      @NonNull EditText etPwd, @NonNull EditText etUsername, @NonNull SuperTextView forgetpsw,
      @NonNull ImageView ivBox, @NonNull ImageView ivSign, @NonNull SuperTextView register,
      @NonNull SuperTextView tvLogin, @NonNull SuperTextView tvRememberPwd,
      @NonNull TextView tvUserAgree, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.bgLogin = bgLogin;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.forgetpsw = forgetpsw;
    this.ivBox = ivBox;
    this.ivSign = ivSign;
    this.register = register;
    this.tvLogin = tvLogin;
    this.tvRememberPwd = tvRememberPwd;
    this.tvUserAgree = tvUserAgree;
    this.view = view;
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
    // Passing false keeps the return value as the inflated root instead of parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in this order, so if several ids are absent only the first one is reported. For
    // example, et_pwd is reported when bg_login exists but et_pwd does not.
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

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.register;
      SuperTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The id used here is tv_Login with a capital L, so the layout's id must match that spelling
      // exactly.
      id = R.id.tv_Login;
      SuperTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgLogin, etPwd, etUsername,
          forgetpsw, ivBox, ivSign, register, tvLogin, tvRememberPwd, tvUserAgree, view);
    }
    // Reached only through break. getResourceName turns the int id into a name of the form
    // package:id/entry so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
