/*
 * Binds the dialog_hw_comment layout, whose root is a ConstraintLayout, to ten typed view fields.
 * inflate loads the layout and passes the root to bind. bind looks up nine children in a fixed
 * order and takes the tenth, clContent, to be the root itself. The first missing child ends
 * binding with an exception that names its id; otherwise the private constructor stores every
 * view. The result exposes the root through getRoot and the children through public final fields.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.common.view.MaxHeightScrollView;
import com.brasavia.homework.R;

public final class DialogHwCommentBinding implements ViewBinding {
  /**
   * The same object as clContent, kept here for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bigRecyclerView;

  @NonNull
  public final ConstraintLayout clChange;

  /**
   * Refers to the root view rather than a child, so it is never looked up and cannot be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final View line;

  @NonNull
  public final HorAudioPlayView mAudioPlayView;

  @NonNull
  public final MaxHeightScrollView svWord;

  @NonNull
  public final TextView tvCommentWord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMarkHeader;

  /**
   * Private, so instances exist only after bind has checked each looked-up view for null.
   */
  private DialogHwCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bigRecyclerView, @NonNull ConstraintLayout clChange,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivCancle, @NonNull View line,
      @NonNull HorAudioPlayView mAudioPlayView, @NonNull MaxHeightScrollView svWord,
      @NonNull TextView tvCommentWord, @NonNull TextView tvTitle, @NonNull View viewMarkHeader) {
    this.rootView = rootView;
    this.bigRecyclerView = bigRecyclerView;
    this.clChange = clChange;
    this.clContent = clContent;
    this.ivCancle = ivCancle;
    this.line = line;
    this.mAudioPlayView = mAudioPlayView;
    this.svWord = svWord;
    this.tvCommentWord = tvCommentWord;
    this.tvTitle = tvTitle;
    this.viewMarkHeader = viewMarkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHwCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here rather than inside the inflater so that the root, not the parent, is
   * what reaches bind; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogHwCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hw_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHwCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leads to the error path after this block, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.bigRecyclerView;
      RecyclerView bigRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bigRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_change;
      ConstraintLayout clChange = ViewBindings.findChildViewById(rootView, id);
      if (clChange == null) {
        break missingId;
      }

      // The root is cast and taken directly rather than searched for, because findChildViewById
      // searches only beneath the root; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // id still held cl_change until this point, but no break can happen in between, so errors
      // always name the right view.
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mAudioPlayView;
      HorAudioPlayView mAudioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (mAudioPlayView == null) {
        break missingId;
      }

      id = R.id.sv_word;
      MaxHeightScrollView svWord = ViewBindings.findChildViewById(rootView, id);
      if (svWord == null) {
        break missingId;
      }

      id = R.id.tv_comment_word;
      TextView tvCommentWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentWord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      // Both rootView and clContent are passed as the same object, so getRoot and clContent return
      // one view.
      return new DialogHwCommentBinding((ConstraintLayout) rootView, bigRecyclerView, clChange,
          clContent, ivCancle, line, mAudioPlayView, svWord, tvCommentWord, tvTitle,
          viewMarkHeader);
    }
    // If, say, tv_title is missing, the message ends with a name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
