/*
 * Binds the three child views of the input layout (an edit text, a clear icon and a leading icon)
 * to typed final fields, so callers reach them without repeated lookups. inflate adds the layout's
 * views directly into the given parent and then binds against that parent, so the parent itself
 * becomes the root. bind can also be called on a hierarchy that already exists. Each field is
 * looked up once, in bind, and never changes afterward.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.tchlogin.R;

public final class LayoutInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final AppCompatImageView ivIcon;

  private LayoutInputViewBinding(@NonNull View rootView, @NonNull EditText edtInput,
      @NonNull ImageView ivClear, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivClear = ivClear;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated children go straight into it and it serves as
    // the binding root; this class offers no detached inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.edt_Input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.iv_Clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_Icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new LayoutInputViewBinding(rootView, edtInput, ivClear, ivIcon);
    }
    // Reached only through a break, when one lookup returned null. id still holds the id that
    // failed, so the message names the first missing view: if the edit text is found but the clear
    // icon is not, it reports iv_Clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
