/*
 * Wraps the fragment_smart_book_selet layout: a search container with its text field and two image
 * views, a header, and a refreshable list, all under a LinearLayout root. inflate creates the tree
 * and delegates to bind. bind resolves the six views one after another and constructs the binding
 * only when all exist, throwing with the first missing view's name otherwise. How the text field,
 * the image views and the list interact is up to the binding's users; this class only supplies the
 * non-null views.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentSmartBookSeletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RefreshRecyclerView smRecyclerview;

  /**
   * Private so that bind, after finding every view, is the only caller, which keeps every field
   * non-null.
   */
  private FragmentSmartBookSeletBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull CommonHeaderView rlTitle,
      @NonNull RefreshRecyclerView smRecyclerview) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.rlTitle = rlTitle;
    this.smRecyclerview = smRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartBookSeletBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent, so it is unattached and has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartBookSeletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent is used for layout parameters alone, and
    // attachToParent being true adds the view afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_smart_book_selet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartBookSeletBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    // Six lookups run in order and the first miss ends them. For example, with cl_search,
    // et_search and iv_clear present but iv_search absent, id stays R.id.iv_search and rl_title
    // and sm_recyclerview are never looked up.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sm_recyclerview;
      RefreshRecyclerView smRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (smRecyclerview == null) {
        break missingId;
      }

      // The top-level view of the layout must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentSmartBookSeletBinding((LinearLayout) rootView, clSearch, etSearch, ivClear,
          ivSearch, rlTitle, smRecyclerview);
    }
    // Reached only by a break, so id is the first missing view, converted to its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
