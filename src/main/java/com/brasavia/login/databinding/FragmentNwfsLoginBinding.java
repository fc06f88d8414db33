/*
 * Binds the fragment_nwfs_login layout to eleven typed fields under a ConstraintLayout root. These
 * include a Guideline, two ImageViews, two InputViews, a LinearLayout, a CommonHeaderView, two
 * TextViews, an AppCompatTextView and a nested ConstraintLayout. inflate creates the tree from the
 * layout resource and always routes it through bind. bind finds each view by id, in declaration
 * order, and builds an object whose fields stay fixed. The first view it cannot find aborts the
 * whole bind with a NullPointerException naming that id. A partly filled binding is never
 * returned.
 */
package com.brasavia.login.databinding;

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
import com.brasavia.login.R;
import com.brasavia.login.view.InputView;

public final class FragmentNwfsLoginBinding implements ViewBinding {
  /**
   * Returned from getRoot; every other field is a descendant found by id within it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Though only a layout guide, it is looked up like any other view. A layout without the
   * guideline2 id makes bind fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final InputView llNameInput;

  @NonNull
  public final LinearLayout llPsd;

  @NonNull
  public final InputView llPsdInput;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout viewInputBg;

  private FragmentNwfsLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivLoginBg, @NonNull ImageView ivLogo,
      @NonNull InputView llNameInput, @NonNull LinearLayout llPsd, @NonNull InputView llPsdInput,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLogin, @NonNull AppCompatTextView tvLoginTitle,
      @NonNull ConstraintLayout viewInputBg) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivLoginBg = ivLoginBg;
    this.ivLogo = ivLogo;
    this.llNameInput = llNameInput;
    this.llPsd = llPsd;
    this.llPsdInput = llPsdInput;
    this.rlTitle = rlTitle;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginTitle = tvLoginTitle;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNwfsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNwfsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root. With true it would return the parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_nwfs_login, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNwfsLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each break skips the return and leaves id at the failed lookup. With both iv_logo and
    // tv_login absent, the message names iv_logo, because it comes first.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The lookup result is cast to AppCompatTextView on assignment. The layout element must be
      // that class or a subclass, or ClassCastException is thrown instead of a missing-view error.
      id = R.id.tv_LoginTitle;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      ConstraintLayout viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new FragmentNwfsLoginBinding((ConstraintLayout) rootView, guideline2, ivLoginBg, ivLogo,
          llNameInput, llPsd, llPsdInput, rlTitle, tvForgetPassword, tvLogin, tvLoginTitle,
          viewInputBg);
    }
    // Turns the failed id into its full package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
