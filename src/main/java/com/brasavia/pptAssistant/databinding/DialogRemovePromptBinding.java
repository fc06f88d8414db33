/*
 * Binds dialog_remove_prompt: a ConstraintLayout root with SuperTextView cancel, confirm and
 * top-title views and two tip texts. bind looks up the five ids in field order and builds the
 * binding only when all of them are found, otherwise it throws with the first missing id. inflate
 * only creates the tree and delegates to bind.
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

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class DialogRemovePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvCancel;

  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Typed as SuperTextView rather than TextView. The cast on assignment in bind requires a
   * SuperTextView, or a subclass of it, at tv_top_title.
   */
  @NonNull
  public final SuperTextView tvTopTitle;

  private DialogRemovePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvCancel, @NonNull SuperTextView stvConfirm,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull SuperTextView tvTopTitle) {
    this.rootView = rootView;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the inflated layout as the root given to
    // bind.
    View root = inflater.inflate(R.layout.dialog_remove_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovePromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      id = R.id.stv_cancel;
      SuperTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      SuperTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      // This lookup comes last, so a missing tip text is reported before a missing top title.
      SuperTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogRemovePromptBinding((ConstraintLayout) rootView, stvCancel, stvConfirm,
          tvTips1, tvTips2, tvTopTitle);
    }
    // For example, when only the second tip is absent, the message ends
    // "com.brasavia.pptAssistant:id/tv_tips_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
