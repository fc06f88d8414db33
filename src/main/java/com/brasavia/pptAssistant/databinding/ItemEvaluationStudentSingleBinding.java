/*
 * Exposes the views of item_evaluation_student_single: the ConstraintLayout root (also published
 * as clRoot), two FrameLayouts, two ImageViews and four TextViews. A binding is built through
 * inflate, or directly through bind on an existing root. bind casts the root, then resolves the
 * eight children one by one, and builds the binding only when none is missing. Every field is
 * final and non-null, so code holding a binding can use any view without null checks.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemEvaluationStudentSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up as a child: bind assigns it the root itself, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCriticismNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvScore;

  private ItemEvaluationStudentSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flTop, @NonNull ImageView imageView3, @NonNull ImageView ivAvatar,
      @NonNull TextView tvCriticismNum, @NonNull TextView tvName, @NonNull TextView tvPraiseNum,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.imageView3 = imageView3;
    this.ivAvatar = ivAvatar;
    this.tvCriticismNum = tvCriticismNum;
    this.tvName = tvName;
    this.tvPraiseNum = tvPraiseNum;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationStudentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves placing getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationStudentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is set, the root is added afterwards with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_evaluation_student_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationStudentSingleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups go fl_bottom, fl_top, imageView3, iv_avatar, tv_criticism_num, tv_name,
      // tv_praise_num, tv_score. If, say, fl_top and tv_name are both absent, the error names
      // fl_top, because the break leaves at the first null.
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_criticism_num;
      TextView tvCriticismNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticismNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemEvaluationStudentSingleBinding((ConstraintLayout) rootView, clRoot, flBottom,
          flTop, imageView3, ivAvatar, tvCriticismNum, tvName, tvPraiseNum, tvScore);
    }
    // Reached only through a break, so id still holds the view that was not found; getResourceName
    // converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
