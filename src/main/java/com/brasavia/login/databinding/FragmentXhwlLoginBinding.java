/*
 * Binds the fragment_xhwl_login layout to eleven typed fields under a ConstraintLayout root. The
 * field set matches the nwfs login binding, except that an ImageView with id iv_open_close takes
 * the place of iv_login_bg. inflate produces the view tree from the layout resource and passes it
 * to bind. bind resolves each id in turn and stores the views in a final object. If any id is
 * absent, bind throws a NullPointerException that names the first one missing. No binding is
 * created in that case.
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

public final class FragmentXhwlLoginBinding implements ViewBinding {
  /**
   * getRoot returns this view; the eleven public fields are views located inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Found under iv_open_close; it is required like every other field, so a layout without it
   * cannot be bound.
   */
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
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final ConstraintLayout viewInputBg;

  private FragmentXhwlLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivLogo, @NonNull ImageView ivOpenClose,
      @NonNull InputView llNameInput, @NonNull LinearLayout llPsd, @NonNull InputView llPsdInput,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLogin, @NonNull AppCompatTextView tvLoginTitle,
      @NonNull ConstraintLayout viewInputBg) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivLogo = ivLogo;
    this.ivOpenClose = ivOpenClose;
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
  public static FragmentXhwlLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXhwlLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned view is this layout's root; a parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_xhwl_login, parent, false);
    // With true, the parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXhwlLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups go strictly in the order below, and the first null breaks out with id set to that
    // view. Later views are never searched once one is missing.
    missingId: {
      id = R.id.guideline2;
      // The generic lookup is cast to Guideline on assignment. An element with this id but a
      // different class throws ClassCastException rather than counting as missing.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tv_LoginTitle;
      // The element must be an AppCompatTextView or a subclass, or the typed assignment throws
      // ClassCastException.
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      ConstraintLayout viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Only reached with all eleven views non-null. The root cast throws ClassCastException if
      // the tree was not inflated from a ConstraintLayout root.
      return new FragmentXhwlLoginBinding((ConstraintLayout) rootView, guideline2, ivLogo,
          ivOpenClose, llNameInput, llPsd, llPsdInput, rlTitle, tvForgetPassword, tvLogin,
          tvLoginTitle, viewInputBg);
    }
    // getResourceName maps the failed id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
