/*
 * Binds the fragment_datedu_login layout: a ConstraintLayout root with an ImageView, two InputView
 * fields, a CommonHeaderView, two RelativeLayout groups and two TextView fields. inflate() builds
 * the tree and hands it to bind(), which casts the root first and then resolves eight children in
 * declaration order. If any child is absent, the remaining lookups are skipped and a
 * NullPointerException names the first missing id.
 */
package com.brasavia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.login.R;
import com.brasavia.login.view.InputView;

public final class FragmentDateduLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an alias of the root view, set from the same cast.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final InputView llNameInput;

  @NonNull
  public final InputView llPsdInput;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  /**
   * rlCenter and tvForgetPassword exist only in this binding, not in
   * FragmentDateduLoginLandBinding, so code that handles both bindings must treat them as
   * optional.
   */
  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  private FragmentDateduLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLogo, @NonNull InputView llNameInput,
      @NonNull InputView llPsdInput, @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.llNameInput = llNameInput;
    this.llPsdInput = llPsdInput;
    this.mCommonHeaderView = mCommonHeaderView;
    this.rlCenter = rlCenter;
    this.rlTitle = rlTitle;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateduLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateduLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes parent only for LayoutParams. The root is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_datedu_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateduLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_NameInput;
      // The lookup is typed to InputView. A view of another type at ll_NameInput fails with a
      // ClassCastException at this assignment, before the null check, instead of producing the
      // missing-id message.
      InputView llNameInput = ViewBindings.findChildViewById(rootView, id);
      if (llNameInput == null) {
        break missingId;
      }

      id = R.id.ll_PsdInput;
      InputView llPsdInput = ViewBindings.findChildViewById(rootView, id);
      if (llPsdInput == null) {
        break missingId;
      }

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // As an example of the order, if tv_forget_password is absent, the six earlier lookups
      // succeed and id is set to R.id.tv_forget_password. The break then skips tv_login, and the
      // exception names tv_forget_password.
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

      // This line is reached only when all eight lookups found a view. The root is cast again for
      // the private rootView field.
      return new FragmentDateduLoginBinding((ConstraintLayout) rootView, clRoot, ivLogo,
          llNameInput, llPsdInput, mCommonHeaderView, rlCenter, rlTitle, tvForgetPassword,
          tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
