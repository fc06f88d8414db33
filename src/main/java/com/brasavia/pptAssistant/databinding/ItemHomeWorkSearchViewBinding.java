/*
 * Wraps the item_home_work_search_view layout, exposing its text field, two image views, a text
 * view and two plain views as fields of a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind, and bind may also be called on a root inflated elsewhere. bind resolves
 * all six children by id in declaration order. At the first one absent it throws a
 * NullPointerException carrying that id's resource name, so a built binding always holds six
 * non-null views.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

/**
 * View binding for the item_home_work_search_view layout.
 */
public final class ItemHomeWorkSearchViewBinding implements ViewBinding {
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

  /**
   * Plain View fields accept any view type under their id, unlike the typed fields above.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewLine;

  private ItemHomeWorkSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtTxtSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivRealSearch, @NonNull TextView tvCancel, @NonNull View viewBackground,
      @NonNull View viewLine) {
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
  public static ItemHomeWorkSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so root is always the layout's root; addView below does the
    // attaching when requested.
    View root = inflater.inflate(R.layout.item_home_work_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkSearchViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the exception.
    int id;
    missingId: {
      // Each id is set before its lookup so that, after a break, it names exactly the view that
      // was missing. For example, if iv_clear is absent, id still holds R.id.iv_clear when the
      // throw runs.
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

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemHomeWorkSearchViewBinding((ConstraintLayout) rootView, edtTxtSearch, ivClear,
          ivRealSearch, tvCancel, viewBackground, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
