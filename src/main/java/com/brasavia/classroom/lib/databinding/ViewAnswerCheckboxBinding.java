/*
 * Binds the view_answer_checkbox layout, a FrameLayout root holding a CheckBox cb_choice and an
 * ImageView imv_result. inflate builds the tree and forwards it to bind. bind requires both
 * children and throws otherwise, and it works just as well on a tree inflated some other way.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ViewAnswerCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbChoice;

  @NonNull
  public final ImageView imvResult;

  private ViewAnswerCheckboxBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbChoice,
      @NonNull ImageView imvResult) {
    this.rootView = rootView;
    this.cbChoice = cbChoice;
    this.imvResult = imvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching happens after inflation, the value passed to bind is the layout's own
    // FrameLayout, even when that root is added to parent.
    View root = inflater.inflate(R.layout.view_answer_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cb_choice first, then imv_result. The first null breaks out with id still naming
    // that view, so the message after the block reports it.
    missingId: {
      id = R.id.cb_choice;
      CheckBox cbChoice = ViewBindings.findChildViewById(rootView, id);
      if (cbChoice == null) {
        break missingId;
      }

      id = R.id.imv_result;
      ImageView imvResult = ViewBindings.findChildViewById(rootView, id);
      if (imvResult == null) {
        break missingId;
      }

      return new ViewAnswerCheckboxBinding((FrameLayout) rootView, cbChoice, imvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
