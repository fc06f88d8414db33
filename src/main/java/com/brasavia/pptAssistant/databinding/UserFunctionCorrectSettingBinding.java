/*
 * Holds the views of user_function_correct_setting: a ConstraintLayout root, also exposed as
 * clCorrectSetting, plus ivCorrectSetting, an ImageView, and tvCorrectSetting, a TextView. inflate
 * builds the layout and hands its root to bind. bind assigns the root-backed field first, then
 * looks up the two children in order and throws on the first that is absent.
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

public final class UserFunctionCorrectSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; never looked up by id.
   */
  @NonNull
  public final ConstraintLayout clCorrectSetting;

  @NonNull
  public final ImageView ivCorrectSetting;

  @NonNull
  public final TextView tvCorrectSetting;

  private UserFunctionCorrectSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCorrectSetting, @NonNull ImageView ivCorrectSetting,
      @NonNull TextView tvCorrectSetting) {
    this.rootView = rootView;
    this.clCorrectSetting = clCorrectSetting;
    this.ivCorrectSetting = ivCorrectSetting;
    this.tvCorrectSetting = tvCorrectSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionCorrectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionCorrectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. parent, if passed, supplies
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_function_correct_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionCorrectSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout clCorrectSetting = (ConstraintLayout) rootView;

      // id is updated before each lookup. If iv_correct_setting is missing, the block exits here
      // and tv_correct_setting is never checked.
      id = R.id.iv_correct_setting;
      ImageView ivCorrectSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectSetting == null) {
        break missingId;
      }

      id = R.id.tv_correct_setting;
      // Because of the variable type, a view with this id that is not a TextView throws
      // ClassCastException instead of reaching the message below.
      TextView tvCorrectSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectSetting == null) {
        break missingId;
      }

      return new UserFunctionCorrectSettingBinding((ConstraintLayout) rootView, clCorrectSetting,
          ivCorrectSetting, tvCorrectSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
