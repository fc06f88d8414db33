/*
 * Binds the input field, the clear icon and the icon image of the resource search layout. inflate
 * attaches the layout to the caller's parent and binds against that parent. bind then resolves
 * edt_Input, iv_Clear and iv_Icon in that order and throws with the first missing ID's name.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ViewResoureSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIcon;

  private ViewResoureSearchBinding(@NonNull View rootView, @NonNull EditText edtInput,
      @NonNull ImageView ivClear, @NonNull ImageView ivIcon) {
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
  public static ViewResoureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation starts, with an exception whose message is
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_resoure_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResoureSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view under rootView has this ID, findChildViewById returns null and the block is
      // left with id naming edt_Input.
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
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order: input, clear, icon.
      return new ViewResoureSearchBinding((View) rootView, edtInput, ivClear, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
