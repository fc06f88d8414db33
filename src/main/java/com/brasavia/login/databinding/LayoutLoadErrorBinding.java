/*
 * Binds the load-error layout, whose root FrameLayout holds two text views, one of which is named
 * reloadTv and the other tvRefresh. Callers inflate through either inflate overload, which always
 * builds a detached view and attaches it only on request. bind looks both text views up and throws
 * with the missing view's resource name if either is absent.
 */
package com.brasavia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.login.R;

public final class LayoutLoadErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadErrorLayout;

  @NonNull
  public final TextView reloadTv;

  @NonNull
  public final TextView tvRefresh;

  private LayoutLoadErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadErrorLayout, @NonNull TextView reloadTv, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.loadErrorLayout = loadErrorLayout;
    this.reloadTv = reloadTv;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, the usual case when the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens in exactly one place
    // below. Passing true here requires a non-null parent, since parent.addView is called on it.
    View root = inflater.inflate(R.layout.layout_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is itself the error layout, so no lookup is needed for it; a root that is
      // not a FrameLayout fails here with a ClassCastException.
      FrameLayout loadErrorLayout = (FrameLayout) rootView;

      // As in the other bindings, id is set before each search so the failure path can report
      // which view was missing.
      id = R.id.reload_tv;
      TextView reloadTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTv == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new LayoutLoadErrorBinding((FrameLayout) rootView, loadErrorLayout, reloadTv,
          tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
