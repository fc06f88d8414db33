/*
 * Binds the activity_select_ppt layout: a ConstraintLayout root holding a guideline, two
 * FrameLayouts, a CommonHeaderView and two TextViews. inflate builds the tree and bind looks up
 * each required child by id in a fixed order, stopping at the first that is absent. The root is
 * cast to ConstraintLayout only after all six children are found, and a missing child ends in a
 * NullPointerException that names its resource.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

/**
 * Use this instance of the inflated binding, for example:
 *   final ActivitySelectPptBinding binding = ActivitySelectPptBinding.inflate(...);
 */
public final class ActivitySelectPptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final FrameLayout retry;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final FrameLayout whiteBoard;

  private ActivitySelectPptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull FrameLayout retry,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull FrameLayout whiteBoard) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.retry = retry;
    this.rlTitle = rlTitle;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.whiteBoard = whiteBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_select_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPptBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the labeled block is left early it still
    // names the view that was not found.
    int id;
    // Each break skips the return and falls through to the error code; reaching the return means
    // every child was found.
    missingId: {
      id = R.id.guideline3;
      // findChildViewById searches the root's children, not the root itself, and a view found with
      // the wrong class fails with ClassCastException at this assignment.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.retry;
      FrameLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.white_board;
      FrameLayout whiteBoard = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoard == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong class
      // would be.
      return new ActivitySelectPptBinding((ConstraintLayout) rootView, guideline3, retry, rlTitle,
          textView5, textView6, whiteBoard);
    }
    // Example: with guideline3 and retry present but rl_title absent, id holds R.id.rl_title and
    // the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
