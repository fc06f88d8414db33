/*
 * Binds the activity_input layout: a ScrollView root with three buttons, an EditText, a
 * CommonHeaderView title and a plain View, all required. inflate builds the tree and delegates to
 * bind. bind checks the six ids in a fixed order and builds the instance only if every one is
 * found. Otherwise it throws with the name of the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final CommonHeaderView rlTitle;

  /**
   * Held as a plain View under the id view, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private ActivityInputBinding(@NonNull ScrollView rootView, @NonNull Button btnDelete,
      @NonNull Button btnEnter, @NonNull Button btnSend, @NonNull EditText edtInput,
      @NonNull CommonHeaderView rlTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEnter = btnEnter;
    this.btnSend = btnSend;
    this.edtInput = edtInput;
    this.rlTitle = rlTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the ScrollView root, which bind needs for the lookups and its
    // final cast.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    // parent is nullable, yet it is used here. A true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The R.id field names, such as btn_Delete, are Java identifiers and so case-sensitive. A
      // layout id spelled btn_delete would be a different resource and fail this lookup.
      id = R.id.btn_Delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_Enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_Send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The result is assigned to an EditText. A view of another class under edt_Input throws
      // ClassCastException here instead of taking the missing-id path.
      id = R.id.edt_Input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind is given a root of another type.
      return new ActivityInputBinding((ScrollView) rootView, btnDelete, btnEnter, btnSend, edtInput,
          rlTitle, view);
    }
    // id holds the last id tried, which is the missing one. For example, if only rl_title is
    // absent, the first three buttons and the EditText resolve and the message names rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
