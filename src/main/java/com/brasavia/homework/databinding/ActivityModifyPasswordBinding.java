/*
 * Binds the activity_modify_password layout: a RelativeLayout root with a title header, three
 * password fields and a confirm button. bind finds each of the five children by id in a fixed
 * order and builds the binding only when every one is present. The inflate methods inflate the
 * layout and delegate to bind.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnModifyPassword;

  @NonNull
  public final EditText etCnewpassword;

  @NonNull
  public final EditText etNewpassword;

  @NonNull
  public final EditText etOldpassword;

  @NonNull
  public final CommonHeaderView rlTitle;

  private ActivityModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnModifyPassword, @NonNull EditText etCnewpassword,
      @NonNull EditText etNewpassword, @NonNull EditText etOldpassword,
      @NonNull CommonHeaderView rlTitle) {
    this.rootView = rootView;
    this.btnModifyPassword = btnModifyPassword;
    this.etCnewpassword = etCnewpassword;
    this.etNewpassword = etNewpassword;
    this.etOldpassword = etOldpassword;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It is added afterwards only when attachToParent
    // is true, and gets the parent's layout params in both cases.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_modify_password, et_cnewpassword, et_newpassword,
    // et_oldpassword, rl_title. If, for example, et_newpassword is absent, id stays at
    // R.id.et_newpassword when the block exits, so the exception names that view and the last two
    // lookups never run.
    missingId: {
      id = R.id.btn_modify_password;
      TextView btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPassword == null) {
        break missingId;
      }

      id = R.id.et_cnewpassword;
      EditText etCnewpassword = ViewBindings.findChildViewById(rootView, id);
      if (etCnewpassword == null) {
        break missingId;
      }

      id = R.id.et_newpassword;
      EditText etNewpassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewpassword == null) {
        break missingId;
      }

      id = R.id.et_oldpassword;
      EditText etOldpassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldpassword == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The binding is built only after all five lookups succeed. The root cast assumes the
      // layout's top element is a RelativeLayout.
      return new ActivityModifyPasswordBinding((RelativeLayout) rootView, btnModifyPassword,
          etCnewpassword, etNewpassword, etOldpassword, rlTitle);
    }
    // The id left from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
