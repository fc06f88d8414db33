/*
 * Binds the fragment_edit_password layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind finds eight child views by id and stores them,
 * together with the root, in one object whose fields never change. Callers can also call bind
 * directly on a tree they already hold, provided its root is a ConstraintLayout. If a child is
 * missing, bind throws a NullPointerException that names it, so a binding never exists with a
 * field unset.
 */
package com.brasavia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.login.R;
import com.brasavia.login.view.InputView;

public final class FragmentEditPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final InputView llPasswordOne;

  @NonNull
  public final InputView llPasswordTwo;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvUserName;

  private FragmentEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivHeader,
      @NonNull InputView llPasswordOne, @NonNull InputView llPasswordTwo,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvFinish, @NonNull TextView tvRealName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivHeader = ivHeader;
    this.llPasswordOne = llPasswordOne;
    this.llPasswordTwo = llPasswordTwo;
    this.rlTitle = rlTitle;
    this.tvFinish = tvFinish;
    this.tvRealName = tvRealName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the returned view. Passing true would
    // return the parent instead, and bind would search the wrong tree; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still set to the view that
    // was not found. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_Password_One;
      InputView llPasswordOne = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordOne == null) {
        break missingId;
      }

      id = R.id.ll_Password_Two;
      InputView llPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTwo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_Finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing child is reported before
      // a root of the wrong type raises ClassCastException.
      return new FragmentEditPasswordBinding((ConstraintLayout) rootView, clUserInfo, ivHeader,
          llPasswordOne, llPasswordTwo, rlTitle, tvFinish, tvRealName, tvUserName);
    }
    // getResourceName gives the full package:type/name form, so a missing tv_user_name is reported
    // by that name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
