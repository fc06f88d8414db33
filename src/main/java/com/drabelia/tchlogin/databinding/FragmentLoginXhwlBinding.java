/*
 * Wraps the views of the fragment_login_xhwl layout, rooted in a ConstraintLayout, in one object
 * whose public final fields give typed access to them. Both inflate overloads build the view tree
 * and end in bind, and a caller that already holds an inflated root can call bind directly. bind
 * looks up fourteen ids below the root in a fixed order. It either returns a binding with every
 * field set or throws NullPointerException naming the first id it did not find.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.tchlogin.R;
import com.brasavia.login.view.InputView;

public final class FragmentLoginXhwlBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOpenClose;

  @NonNull
  public final InputView llNameInput;

  @NonNull
  public final LinearLayout llPsd;

  @NonNull
  public final InputView llPsdInput;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterTip;

  @NonNull
  public final ConstraintLayout viewInputBg;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * view; that is what keeps the NonNull promise on each public field.
   */
  private FragmentLoginXhwlBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOpenClose, @NonNull InputView llNameInput,
      @NonNull LinearLayout llPsd, @NonNull InputView llPsdInput, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView textView, @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin,
      @NonNull AppCompatTextView tvLoginTitle, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterTip, @NonNull ConstraintLayout viewInputBg) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivIcon = ivIcon;
    this.ivOpenClose = ivOpenClose;
    this.llNameInput = llNameInput;
    this.llPsd = llPsd;
    this.llPsdInput = llPsdInput;
    this.rlTitle = rlTitle;
    this.textView = textView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginTitle = tvLoginTitle;
    this.tvRegister = tvRegister;
    this.tvRegisterTip = tvRegisterTip;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout params from the root's layout_
   * attributes, so a container that later adds the view falls back on its own defaults.
   */
  @NonNull
  public static FragmentLoginXhwlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginXhwlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, when given, only supplies layout params for the
    // root, and the root rather than the parent comes back, which bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_login_xhwl, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginXhwlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id holding that view's id; only a full
    // pass reaches the return inside it.
    missingId: {
      id = R.id.guideline2;
      // The generic result is cast on assignment, so a view with this id but of another class
      // fails here with ClassCastException, not with the NullPointerException below.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_close;
      ImageView ivOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClose == null) {
        break missingId;
      }

      id = R.id.ll_NameInput;
      InputView llNameInput = ViewBindings.findChildViewById(rootView, id);
      if (llNameInput == null) {
        break missingId;
      }

      id = R.id.ll_Psd;
      LinearLayout llPsd = ViewBindings.findChildViewById(rootView, id);
      if (llPsd == null) {
        break missingId;
      }

      id = R.id.ll_PsdInput;
      InputView llPsdInput = ViewBindings.findChildViewById(rootView, id);
      if (llPsdInput == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_Login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_LoginTitle;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_tip;
      TextView tvRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      ConstraintLayout viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // This cast runs after all fourteen lookups, so a missing child is reported before a root of
      // the wrong class would fail here.
      return new FragmentLoginXhwlBinding((ConstraintLayout) rootView, guideline2, ivIcon,
          ivOpenClose, llNameInput, llPsd, llPsdInput, rlTitle, textView, tvForgetPassword, tvLogin,
          tvLoginTitle, tvRegister, tvRegisterTip, viewInputBg);
    }
    // For example, if guideline2 and iv_icon are found but iv_open_close is not, id holds
    // R.id.iv_open_close and the message ends in the package-qualified name :id/iv_open_close; the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
