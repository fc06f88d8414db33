/*
 * Binds dialog_home_work_comment_input, a ConstraintLayout root holding an EditText and a
 * TextView, to typed fields. The inflate overloads inflate and optionally attach the layout, then
 * call bind, which looks up both children and throws naming the first one absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogHomeWorkCommentInputBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it must be added to a parent by the caller when
   * inflate did not attach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCommentInput;

  @NonNull
  public final TextView tvWordConfirm;

  private DialogHomeWorkCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtCommentInput, @NonNull TextView tvWordConfirm) {
    this.rootView = rootView;
    this.edtCommentInput = edtCommentInput;
    this.tvWordConfirm = tvWordConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeWorkCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeWorkCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view. When attachToParent is true, addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_work_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeWorkCommentInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      // If edt_comment_input is absent, the break fires before tv_word_confirm is searched, so the
      // message names only edt_comment_input, even if both are missing.
      id = R.id.edt_comment_input;
      EditText edtCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (edtCommentInput == null) {
        break missingId;
      }

      id = R.id.tv_word_confirm;
      TextView tvWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWordConfirm == null) {
        break missingId;
      }

      // Reached with both children found; the cast throws ClassCastException for a root that is
      // not a ConstraintLayout.
      return new DialogHomeWorkCommentInputBinding((ConstraintLayout) rootView, edtCommentInput,
          tvWordConfirm);
    }
    // Turns the id of the failed lookup into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
