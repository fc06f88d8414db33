/*
 * Binds the fragment_datedu_login_land layout, which has the fields of FragmentDateduLoginBinding
 * minus rlCenter and tvForgetPassword. bind() casts the ConstraintLayout root and then resolves
 * six children in order. It returns a binding only when all of them exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentDateduLoginLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same view as rootView; it comes from the root cast, not from a lookup.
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

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLogin;

  private FragmentDateduLoginLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLogo, @NonNull InputView llNameInput,
      @NonNull InputView llPsdInput, @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.llNameInput = llNameInput;
    this.llPsdInput = llPsdInput;
    this.mCommonHeaderView = mCommonHeaderView;
    this.rlTitle = rlTitle;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateduLoginLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateduLoginLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams without attaching it. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_datedu_login_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateduLoginLandBinding bind(@NonNull View rootView) {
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
      // This lookup is typed as InputView, so a view of another type at ll_NameInput throws a
      // ClassCastException at this assignment, before the null check.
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

      // With no rl_center step here, rl_title follows mCommonHeaderView directly. So if both
      // rl_title and tv_login are absent, the exception names rl_title.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Every view passed here is non-null, because each lookup was checked above before this line
      // could be reached.
      return new FragmentDateduLoginLandBinding((ConstraintLayout) rootView, clRoot, ivLogo,
          llNameInput, llPsdInput, mCommonHeaderView, rlTitle, tvLogin);
    }
    // The resource name comes from the last id assigned. Because each assignment comes before its
    // check, that id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
