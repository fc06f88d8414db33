/*
 * Wraps the dialog_class_code layout so callers get its root FrameLayout and four child views as
 * typed, non-null fields instead of looking them up by id. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each child in a fixed order and either returns
 * the binding or throws, naming the first id it could not find. Callers holding an existing tree
 * rooted in a FrameLayout can call bind directly.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

/**
 * A view binding for the layout declared in <code>dialog_class_code.xml</code>.
 */
public final class DialogClassCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as FrameLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SuperTextView stvStartConnect;

  @NonNull
  public final SuperTextView stvWifiName;

  private DialogClassCodeBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull SuperTextView stvStartConnect,
      @NonNull SuperTextView stvWifiName) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.stvStartConnect = stvStartConnect;
    this.stvWifiName = stvWifiName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while returning the
    // inflated root rather than the parent, so bind searches the right tree. Attaching is then
    // done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_class_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassCodeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stv_start_connect;
      SuperTextView stvStartConnect = ViewBindings.findChildViewById(rootView, id);
      if (stvStartConnect == null) {
        break missingId;
      }

      id = R.id.stv_wifi_name;
      SuperTextView stvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (stvWifiName == null) {
        break missingId;
      }

      return new DialogClassCodeBinding((FrameLayout) rootView, etInput, ivClose, stvStartConnect,
          stvWifiName);
    }
    // For example, with iv_close absent, id still holds R.id.iv_close here and the message ends
    // with its full resource name in package:id/iv_close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
