/*
 * Binds the user_function_multi_subject_setting layout, exposing the root only through getRoot and
 * two children, ivRightIcon and tvValue, found by id. bind looks up iv_right_icon and then
 * tv_value; when both exist it casts the root to ConstraintLayout and builds the binding, and when
 * either is missing it throws a NullPointerException naming the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class UserFunctionMultiSubjectSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvValue;

  private UserFunctionMultiSubjectSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionMultiSubjectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionMultiSubjectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below is the only place it joins parent, and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.user_function_multi_subject_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionMultiSubjectSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With no container field, the root is not cast up front: child lookups run first, so a
    // missing child is reported before a wrong root type would be.
    missingId: {
      // If iv_right_icon is absent, id stays R.id.iv_right_icon at the break and tv_value is never
      // looked up.
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast happens only here, after both children are found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new UserFunctionMultiSubjectSettingBinding((ConstraintLayout) rootView, ivRightIcon,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
