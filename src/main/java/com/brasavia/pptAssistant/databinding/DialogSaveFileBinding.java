/*
 * Binds dialog_save_file: a FrameLayout root holding an input field, a cancel image, a RadioGroup
 * with two RadioButtons, cancel, confirm, tip and title texts, and two plain views. bind resolves
 * the eleven children in field order, and the first one it fails to find ends the lookup with a
 * NullPointerException that names its id. Because the constructor is private and only bind calls
 * it, every public field of a returned binding is non-null and stays fixed for the binding's
 * lifetime.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogSaveFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtInput;

  /**
   * ivCancel (iv_cancel) and tvCancel (tv_Cancel) are separate required views, and bind throws
   * unless both exist.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbStudent;

  @NonNull
  public final RadioGroup rgScope;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewH;

  private DialogSaveFileBinding(@NonNull FrameLayout rootView, @NonNull EditText edtInput,
      @NonNull ImageView ivCancel, @NonNull RadioButton rbAll, @NonNull RadioButton rbStudent,
      @NonNull RadioGroup rgScope, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View viewH) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivCancel = ivCancel;
    this.rbAll = rbAll;
    this.rbStudent = rbStudent;
    this.rgScope = rgScope;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewH = viewH;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated FrameLayout as the root passed to bind, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.dialog_save_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      // Resource names are case-sensitive: edt_Input, tv_Cancel, tv_Sure and tv_Title are distinct
      // from lowercase forms such as tv_cancel, and the layout must use these spellings.
      id = R.id.edt_Input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      // iv_cancel is lowercase, unlike tv_Cancel further down, so the two lookups never resolve to
      // the same id.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_student;
      RadioButton rbStudent = ViewBindings.findChildViewById(rootView, id);
      if (rbStudent == null) {
        break missingId;
      }

      // The group is looked up on its own from rootView, so bind does not check that rbAll and
      // rbStudent are inside it.
      id = R.id.rg_scope;
      RadioGroup rgScope = ViewBindings.findChildViewById(rootView, id);
      if (rgScope == null) {
        break missingId;
      }

      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_Sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_h;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new DialogSaveFileBinding((FrameLayout) rootView, edtInput, ivCancel, rbAll, rbStudent,
          rgScope, tvCancel, tvSure, tvTip, tvTitle, view, viewH);
    }
    // For example, a layout missing only view_h passes the ten earlier checks and then throws with
    // a message ending "com.brasavia.pptAssistant:id/view_h".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
