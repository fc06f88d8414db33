/*
 * Binds the password-change dialog layout to typed fields, so callers reach its close icon, action
 * button and three password inputs without doing their own id lookups. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind resolves every child once and builds a holder whose fields
 * are all final, so they stay non-null for the life of the instance. A layout that lacks any child
 * fails when bind runs, not when the field is first used.
 */
package com.brasavia.common.databinding;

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

import com.brasavia.common.R;

public final class DialogModifyPwdBinding implements ViewBinding {
  /**
   * Holds the same object as viewRoot, so getRoot can return it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnModifyPassword;

  @NonNull
  public final EditText etCnewpassword;

  @NonNull
  public final EditText etNewpassword;

  @NonNull
  public final EditText etOldpassword;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is not looked up by id: bind casts the root itself, so it is the same ConstraintLayout as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private DialogModifyPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnModifyPassword, @NonNull EditText etCnewpassword,
      @NonNull EditText etNewpassword, @NonNull EditText etOldpassword, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.btnModifyPassword = btnModifyPassword;
    this.etCnewpassword = etCnewpassword;
    this.etNewpassword = etNewpassword;
    this.etOldpassword = etOldpassword;
    this.ivClose = ivClose;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and attaching happens below.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyPwdBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id and is reported below.
    int id;
    // Children are checked in the order below, and the first missing one is the id reported. For
    // example, if both et_oldpassword and iv_close are absent, the message names et_oldpassword.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new DialogModifyPwdBinding((ConstraintLayout) rootView, btnModifyPassword,
          etCnewpassword, etNewpassword, etOldpassword, ivClose, viewRoot);
    }
    // This is reached only through a break, so id still holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
