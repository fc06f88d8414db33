/*
 * Binds the user_function_me_info layout: a ConstraintLayout root also exposed as clMyClass, with
 * two text views, tvInfo and tvTitle, found under it by id. bind casts the root, then looks up
 * tv_info and tv_title in that order, returning a binding only when both exist; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing view.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class UserFunctionMeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyClass;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private UserFunctionMeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyClass, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMyClass = clMyClass;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachment happens only through the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_function_me_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionMeInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // For a layout with tv_title but no tv_info, the first check breaks with id set to
    // R.id.tv_info and tv_title is never searched; the message names tv_info.
    missingId: {
      // clMyClass is the root itself; a root of another type throws ClassCastException before
      // either lookup.
      ConstraintLayout clMyClass = (ConstraintLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserFunctionMeInfoBinding((ConstraintLayout) rootView, clMyClass, tvInfo, tvTitle);
    }
    // Only a break lands here, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
