/*
 * Binds the common_progress_dialog_layout layout, exposing a ProgressBar, three TextViews for
 * message, number and percent, and the LinearLayout progressMessageLayout under a FrameLayout
 * root. Both inflate overloads end in bind, which looks up all five children and either returns a
 * complete binding or throws an exception naming the first missing id. Nothing here changes the
 * views, so setting progress or text is left to whoever holds the binding.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;

public final class CommonProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final LinearLayout progressMessageLayout;

  @NonNull
  public final TextView progressNumber;

  @NonNull
  public final TextView progressPercent;

  /**
   * Stores references only; it does not touch view state such as text or progress values.
   */
  private CommonProgressDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView progressMessage,
      @NonNull LinearLayout progressMessageLayout, @NonNull TextView progressNumber,
      @NonNull TextView progressPercent) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressMessage = progressMessage;
    this.progressMessageLayout = progressMessageLayout;
    this.progressNumber = progressNumber;
    this.progressPercent = progressPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is a separate step, so
    // root is always the layout's top FrameLayout.
    View root = inflater.inflate(R.layout.common_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // When a lookup fails, control leaves the labeled block with id set to that lookup's id, which
    // the code after the block turns into a message.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      // progress_message_layout is looked up after progress_message, so if both were absent the
      // error would name progress_message.
      id = R.id.progress_message_layout;
      LinearLayout progressMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressMessageLayout == null) {
        break missingId;
      }

      id = R.id.progress_number;
      TextView progressNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other type throws
      // ClassCastException.
      return new CommonProgressDialogLayoutBinding((FrameLayout) rootView, progress,
          progressMessage, progressMessageLayout, progressNumber, progressPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
