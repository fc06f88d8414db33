/*
 * Binds the activity_auth layout to typed fields: a ConstraintLayout root, a WebView and an
 * included error layout wrapped in its own LayoutLoadErrorBinding. Both inflate() overloads end in
 * bind(), which also accepts an existing view tree. bind() resolves each child by id once and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.brasavia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.login.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoadErrorBinding layoutLoadError;

  @NonNull
  public final WebView mWebView;

  private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadErrorBinding layoutLoadError, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.layoutLoadError = layoutLoadError;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams, and the view is not
    // attached here. Attaching happens in addView below, which throws a NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = R.id.layout_load_error;
      View layoutLoadError = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadError == null) {
        break missingId;
      }
      // The found view is passed to LayoutLoadErrorBinding.bind, so callers reach the error
      // layout's children through layoutLoadError instead of looking them up again.
      LayoutLoadErrorBinding binding_layoutLoadError = LayoutLoadErrorBinding.bind(layoutLoadError);

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here,
      // after both lookups have succeeded.
      return new ActivityAuthBinding((ConstraintLayout) rootView, binding_layoutLoadError, mWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
