/*
 * Binds the item_evaluation_student_group layout: a ConstraintLayout root, one avatar ImageView
 * and five TextViews. clRoot is not a separate child but the root itself, so rootView and clRoot
 * refer to the same view. inflate produces the tree, and bind resolves the children, throwing a
 * NullPointerException that names the first id it cannot find.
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

public final class ItemEvaluationStudentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); bind sets it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCriticismNum;

  @NonNull
  public final TextView tvGroupMember;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvScore;

  private ItemEvaluationStudentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAvatar,
      @NonNull TextView tvCriticismNum, @NonNull TextView tvGroupMember,
      @NonNull TextView tvGroupName, @NonNull TextView tvPraiseNum, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.tvCriticismNum = tvCriticismNum;
    this.tvGroupMember = tvGroupMember;
    this.tvGroupName = tvGroupName;
    this.tvPraiseNum = tvPraiseNum;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationStudentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationStudentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects, not the
    // parent. The manual addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluation_student_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationStudentGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a wrong root type fails with
      // ClassCastException even if every child is present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Six lookups follow in the order iv_avatar, tv_criticism_num, tv_GroupMember, tv_GroupName,
      // tv_praise_num, tv_score. The first one that returns null decides which id the error names.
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

      id = R.id.tv_GroupMember;
      TextView tvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMember == null) {
        break missingId;
      }

      id = R.id.tv_GroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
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

      // This second cast repeats the one used for clRoot, so both fields hold the same instance.
      return new ItemEvaluationStudentGroupBinding((ConstraintLayout) rootView, clRoot, ivAvatar,
          tvCriticismNum, tvGroupMember, tvGroupName, tvPraiseNum, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
