/*
 * Binds the item_word_search_view layout, rooted at a ConstraintLayout, to six final fields: an
 * EditText, two ImageViews, a TextView and two plain Views. Callers either inflate the layout
 * through one of the inflate methods or pass an existing view to bind. Both paths end in bind,
 * which resolves the six ids in the declared order and constructs the binding only when each one
 * is present. A missing id stops the search there and is reported as a NullPointerException
 * carrying its resource name.
 */
package com.brasavia.word.databinding;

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

import com.brasavia.word.R;

public final class ItemWordSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Declared as View, so callers get only View methods here, unlike the more specific field types
   * above.
   */
  @NonNull
  public final View viewLine;

  private ItemWordSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtTxtSearch, @NonNull ImageView ivClear, @NonNull ImageView ivRealSearch,
      @NonNull TextView tvCancel, @NonNull View viewBackground, @NonNull View viewLine) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the next lines add the root
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_word_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which id is reported. With both iv_clear and tv_cancel absent, the
    // search stops at iv_clear, the second lookup, and tv_cancel is never checked.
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

      // Reached only if all six views were found; the root cast needs a ConstraintLayout.
      return new ItemWordSearchViewBinding((ConstraintLayout) rootView, edtTxtSearch, ivClear,
          ivRealSearch, tvCancel, viewBackground, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
