/*
 * Binds dialog_exam_finish, a ConstraintLayout root with an ImageView, a SuperTextView from the
 * coorchice library and a TextView, to typed fields. The inflate overloads inflate and optionally
 * attach the layout, then call bind, which looks up the three children in order and throws naming
 * the first one missing.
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

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class DialogExamFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinishBg;

  /**
   * The view with id stv_look_report must be a SuperTextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView stvLookReport;

  @NonNull
  public final TextView tvFinishTip;

  private DialogExamFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFinishBg,
      @NonNull SuperTextView stvLookReport, @NonNull TextView tvFinishTip) {
    this.rootView = rootView;
    this.ivFinishBg = ivFinishBg;
    this.stvLookReport = stvLookReport;
    this.tvFinishTip = tvFinishTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own ConstraintLayout; attaching, when asked
    // for, is done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exam_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      // If only tv_finish_tip is absent, the first two lookups succeed, then the break leaves id
      // at R.id.tv_finish_tip for the message.
      id = R.id.iv_finish_bg;
      ImageView ivFinishBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishBg == null) {
        break missingId;
      }

      id = R.id.stv_look_report;
      SuperTextView stvLookReport = ViewBindings.findChildViewById(rootView, id);
      if (stvLookReport == null) {
        break missingId;
      }

      id = R.id.tv_finish_tip;
      TextView tvFinishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTip == null) {
        break missingId;
      }

      // Runs once all three children are found; the cast fails with ClassCastException for a root
      // that is not a ConstraintLayout.
      return new DialogExamFinishBinding((ConstraintLayout) rootView, ivFinishBg, stvLookReport,
          tvFinishTip);
    }
    // The resource name of the id that failed becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
