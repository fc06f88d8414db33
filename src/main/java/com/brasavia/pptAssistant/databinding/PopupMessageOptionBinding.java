/*
 * Provides typed references to the message option popup's four text options, three views named
 * line1 to line3 and a constraint Group, under a RelativeLayout root. bind is the single path to
 * an instance. It searches each ID in declaration order, builds the binding when all eight are
 * present, and otherwise throws with the name of the first missing ID.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

/**
 * A view binding for a layout resource.
 * <p>
 * It serves as a lightweight substitute of findViewById() boilerplate and provides type-safe and
 * null-safe references to views with assigned IDs.
 * <p>
 * The root view is: R.layout.popup_message_option
 */
public final class PopupMessageOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A constraint Group controls the visibility of the views it references; this field holds only
   * the Group, not those views.
   */
  @NonNull
  public final Group groupCopy;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvMultiChoice;

  private PopupMessageOptionBinding(@NonNull RelativeLayout rootView, @NonNull Group groupCopy,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvForward, @NonNull TextView tvMultiChoice) {
    this.rootView = rootView;
    this.groupCopy = groupCopy;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvForward = tvForward;
    this.tvMultiChoice = tvMultiChoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of parent, which is
    // what bind needs. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.popup_message_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // The Group is looked up like any view, so it must sit under the root with its ID. Trace: if
    // line_2 is missing, group_copy and line_1 pass, id is R.id.line_2 at the break, and the
    // message ends with that name.
    missingId: {
      id = R.id.group_copy;
      Group groupCopy = ViewBindings.findChildViewById(rootView, id);
      if (groupCopy == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_multi_choice;
      TextView tvMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChoice == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check and runs only after all eight children are
      // found.
      return new PopupMessageOptionBinding((RelativeLayout) rootView, groupCopy, line1, line2, line3,
          tvCopy, tvDelete, tvForward, tvMultiChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
