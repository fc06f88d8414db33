/*
 * Binds a search-bar layout that is inflated straight into a caller-supplied container, so the
 * container itself becomes the binding root. There is no detached inflate here: inflate adds the
 * layout's children to parent and then binds parent. bind can also be called on any view that
 * already holds those children. It resolves the six children (search input, clear and search
 * icons, cancel label, background and line views) once, in a fixed order, and the first one
 * missing aborts binding with its resource name.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;

public final class ItemCommonSearchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtTxtSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRealSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewLine;

  private ItemCommonSearchViewBinding(@NonNull View rootView, @NonNull EditText edtTxtSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivRealSearch, @NonNull TextView tvCancel,
      @NonNull View viewBackground, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtTxtSearch = edtTxtSearch;
    this.ivClear = ivClear;
    this.ivRealSearch = ivRealSearch;
    this.tvCancel = tvCancel;
    this.viewBackground = viewBackground;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because this inflate cannot work without a container. A null parent fails
    // here with the message "parent" rather than deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's children end up inside parent.
    inflater.inflate(R.layout.item_common_search_view, parent);
    // Binds parent rather than the inflated result, so getRoot later returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ItemCommonSearchViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id and is reported below.
    int id;
    // The first null ends the block with id naming that child. For example, if both iv_clear and
    // view_line are absent, the error names iv_clear.
    missingId: {
      id = R.id.edtTxt_search;
      EditText edtTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_real_search;
      ImageView ivRealSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivRealSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // There is no root cast here, so any View that holds all six children is accepted as the
      // root.
      return new ItemCommonSearchViewBinding(rootView, edtTxtSearch, ivClear, ivRealSearch, tvCancel,
          viewBackground, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
