/*
 * Binds the dialog_class_comment layout, rooted in a RelativeLayout, to thirteen typed child
 * fields: three ImageViews, two nested RelativeLayouts and eight TextViews. Both inflate overloads
 * build the view tree and pass its root to bind. bind checks every id one after another and either
 * returns a fully populated binding or throws at the first id it cannot find. Each field is final
 * and set only by the private constructor, which only bind calls, so a binding never holds a null
 * view.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

/**
 * A view binding for the layout declared in <code>dialog_class_comment.xml</code>.
 */
public final class DialogClassCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; its RelativeLayout type matches the cast that bind applies to the root it
   * is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivTypeComment;

  @NonNull
  public final RelativeLayout rlCommentView;

  @NonNull
  public final RelativeLayout rlGoodView;

  @NonNull
  public final TextView tvMineQuick;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNum;

  @NonNull
  public final TextView tvTypeComment;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeScore;

  @NonNull
  public final TextView tvTypeScoreComment;

  /**
   * The constructor only stores references and all checking happens in bind, so any new view must
   * be added both here and as a lookup there.
   */
  private DialogClassCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivType, @NonNull ImageView ivTypeComment,
      @NonNull RelativeLayout rlCommentView, @NonNull RelativeLayout rlGoodView,
      @NonNull TextView tvMineQuick, @NonNull TextView tvScore, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentNum, @NonNull TextView tvTypeComment,
      @NonNull TextView tvTypeName, @NonNull TextView tvTypeScore,
      @NonNull TextView tvTypeScoreComment) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivType = ivType;
    this.ivTypeComment = ivTypeComment;
    this.rlCommentView = rlCommentView;
    this.rlGoodView = rlGoodView;
    this.tvMineQuick = tvMineQuick;
    this.tvScore = tvScore;
    this.tvStudentName = tvStudentName;
    this.tvStudentNum = tvStudentNum;
    this.tvTypeComment = tvTypeComment;
    this.tvTypeName = tvTypeName;
    this.tvTypeScore = tvTypeScore;
    this.tvTypeScoreComment = tvTypeScoreComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent means no container supplies layout params to the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // Attaching by hand afterwards keeps bind working on the layout's own root, and it requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_class_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassCommentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Ids are tried in the same order as the fields, starting here with iv_avatar, and the first
      // absent one is the id reported.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_type_comment;
      ImageView ivTypeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeComment == null) {
        break missingId;
      }

      id = R.id.rl_comment_view;
      RelativeLayout rlCommentView = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentView == null) {
        break missingId;
      }

      id = R.id.rl_good_view;
      RelativeLayout rlGoodView = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodView == null) {
        break missingId;
      }

      id = R.id.tv_mine_quick;
      TextView tvMineQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvMineQuick == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_num;
      TextView tvStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNum == null) {
        break missingId;
      }

      id = R.id.tv_type_comment;
      TextView tvTypeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeComment == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_score;
      TextView tvTypeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeScore == null) {
        break missingId;
      }

      id = R.id.tv_type_score_comment;
      TextView tvTypeScoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeScoreComment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout,
      // even when all thirteen children are present.
      return new DialogClassCommentBinding((RelativeLayout) rootView, ivAvatar, ivType,
          ivTypeComment, rlCommentView, rlGoodView, tvMineQuick, tvScore, tvStudentName,
          tvStudentNum, tvTypeComment, tvTypeName, tvTypeScore, tvTypeScoreComment);
    }
    // For instance, if the first eight views are found but tv_student_num is not, id holds
    // R.id.tv_student_num and the message names it by its full resource name,
    // package:id/tv_student_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
