/*
 * Binds dialog_lesson_edit: a RelativeLayout root holding an input field, a RadioGroup with two
 * RadioButtons, cancel, confirm, tip and title texts, and two plain views. bind resolves all ten
 * children in a fixed order and either returns a complete binding or throws NullPointerException
 * for the first absent id, so no field is null after construction. The children match those of
 * DialogSaveFileBinding except for that class's extra iv_cancel image and its FrameLayout root.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogLessonEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbStudent;

  /**
   * rbAll and rbStudent are looked up from rootView directly, not through rgScope, so bind does
   * not check that they sit inside this group.
   */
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

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private DialogLessonEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtInput,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbStudent, @NonNull RadioGroup rgScope,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull View viewH) {
    this.rootView = rootView;
    this.edtInput = edtInput;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated RelativeLayout as the root passed to bind, and the
    // cast there depends on that.
    View root = inflater.inflate(R.layout.dialog_lesson_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      // Resource names are case-sensitive. edt_Input, tv_Cancel, tv_Sure and tv_Title are
      // different ids from lowercase forms such as tv_cancel and tv_title used in other bindings,
      // so the layout must declare these exact spellings.
      id = R.id.edt_Input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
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

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new DialogLessonEditBinding((RelativeLayout) rootView, edtInput, rbAll, rbStudent,
          rgScope, tvCancel, tvSure, tvTip, tvTitle, view, viewH);
    }
    // For example, if rb_all is present but rb_student is not, the message ends
    // "com.brasavia.pptAssistant:id/rb_student".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
