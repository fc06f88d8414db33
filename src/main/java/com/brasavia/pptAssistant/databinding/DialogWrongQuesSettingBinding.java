/*
 * Inflates dialog_wrong_ques_setting and binds seven children under a ConstraintLayout root: a
 * text input, cancel, score-rate, confirm and title texts, and two plain Views. inflate always
 * delegates to bind. bind resolves the ids one by one and either builds the binding from all seven
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogWrongQuesSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable child; what the user types is read from here.
   */
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * view and viewH are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewH;

  private DialogWrongQuesSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInput, @NonNull TextView tvCancel, @NonNull TextView tvScoreRate,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View viewH) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.tvCancel = tvCancel;
    this.tvScoreRate = tvScoreRate;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewH = viewH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWrongQuesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWrongQuesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_wrong_ques_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWrongQuesSettingBinding bind(@NonNull View rootView) {
    int id;
    // Order sets the error: if both tv_Sure and view_h are absent, the exception names tv_Sure,
    // because it is checked first.
    missingId: {
      // Several ids here (edt_Input, tv_Cancel, tv_Sure, tv_Title) use mixed case, and each lookup
      // matches only that exact resource name.
      id = R.id.edt_Input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_Sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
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

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new DialogWrongQuesSettingBinding((ConstraintLayout) rootView, edtInput, tvCancel,
          tvScoreRate, tvSure, tvTitle, view, viewH);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
