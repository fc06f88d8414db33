/*
 * Binds the user_function_logout layout, whose RelativeLayout root is also exposed as rlLogout,
 * with a single child text view, tvTitle. bind casts the root, searches it for tv_title and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class UserFunctionLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final TextView tvTitle;

  private UserFunctionLogoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLogout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlLogout = rlLogout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is only added to it when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_function_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionLogoutBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the failure path after the block can turn it into a
    // resource name.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before tv_title is
      // looked up.
      RelativeLayout rlLogout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserFunctionLogoutBinding((RelativeLayout) rootView, rlLogout, tvTitle);
    }
    // With a single lookup, this path always reports tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
