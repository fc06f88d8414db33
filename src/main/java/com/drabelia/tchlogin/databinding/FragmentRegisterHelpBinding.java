/*
 * Gives typed access to the five id'd views of fragment_register_help under a ConstraintLayout
 * root. Unlike the other register bindings shown here, its view under rl_title is a plain
 * RelativeLayout, with its own ImageView under iv_back, not a CommonHeaderView. inflate builds the
 * view tree and bind checks each id in turn, returning a binding only when all five are present.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.tchlogin.R;

public final class FragmentRegisterHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the same id as the header fields of the other bindings, but in this binding it is
   * typed and cast as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvHelpNumber;

  @NonNull
  public final TextView tvHelpOne;

  @NonNull
  public final TextView tvHelpTwo;

  /**
   * Only bind calls this, after all five views have been found.
   */
  private FragmentRegisterHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvHelpNumber, @NonNull TextView tvHelpOne,
      @NonNull TextView tvHelpTwo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvHelpNumber = tvHelpNumber;
    this.tvHelpOne = tvHelpOne;
    this.tvHelpTwo = tvHelpTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params here; attaching the root is left to
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_register_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_help_number;
      TextView tvHelpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpNumber == null) {
        break missingId;
      }

      id = R.id.tv_help_one;
      TextView tvHelpOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpOne == null) {
        break missingId;
      }

      id = R.id.tv_help_two;
      TextView tvHelpTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTwo == null) {
        break missingId;
      }

      // The root cast comes last, after all five child lookups.
      return new FragmentRegisterHelpBinding((ConstraintLayout) rootView, ivBack, rlTitle,
          tvHelpNumber, tvHelpOne, tvHelpTwo);
    }
    // If tv_help_one is missing, the first three lookups pass and the message names tv_help_one in
    // package:id/entry form; tv_help_two is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
