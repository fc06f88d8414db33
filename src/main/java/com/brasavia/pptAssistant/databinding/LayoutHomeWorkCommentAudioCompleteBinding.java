/*
 * Gives typed access to the views of the layout_home_work_comment_audio_complete layout: a
 * CircleDurationAudioPlayView, two text views and two plain views. Both inflate overloads finish
 * in bind, which looks up the five ids in a fixed order and builds the holder only when all of
 * them are found. A miss throws a NullPointerException naming the first absent id. The root must
 * be a ConstraintLayout, which a cast checks only after every lookup succeeds.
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

import com.brasavia.common.audio.play.CircleDurationAudioPlayView;
import com.brasavia.pptAssistant.R;

public final class LayoutHomeWorkCommentAudioCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleDurationAudioPlayView, so the generic result of findChildViewById is cast to
   * it. A view of another class under that id would throw ClassCastException.
   */
  @NonNull
  public final CircleDurationAudioPlayView mCircleAudioPlayView;

  @NonNull
  public final TextView tvAudioConfirm;

  @NonNull
  public final TextView tvAudioDelete;

  /**
   * viewLine and viewLineV are plain Views, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineV;

  private LayoutHomeWorkCommentAudioCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleDurationAudioPlayView mCircleAudioPlayView, @NonNull TextView tvAudioConfirm,
      @NonNull TextView tvAudioDelete, @NonNull View viewLine, @NonNull View viewLineV) {
    this.rootView = rootView;
    this.mCircleAudioPlayView = mCircleAudioPlayView;
    this.tvAudioConfirm = tvAudioConfirm;
    this.tvAudioDelete = tvAudioDelete;
    this.viewLine = viewLine;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no layout params made by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root is returned. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_home_work_comment_audio_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioCompleteBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in 'id' for the error message.
    int id;
    // Lookups run in the order mCircleAudioPlayView, tv_audio_confirm, tv_audio_delete, view_line,
    // view_line_v. If both view_line and view_line_v are missing, only view_line is reported.
    missingId: {
      id = R.id.mCircleAudioPlayView;
      CircleDurationAudioPlayView mCircleAudioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (mCircleAudioPlayView == null) {
        break missingId;
      }

      id = R.id.tv_audio_confirm;
      TextView tvAudioConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioConfirm == null) {
        break missingId;
      }

      id = R.id.tv_audio_delete;
      TextView tvAudioDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDelete == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      return new LayoutHomeWorkCommentAudioCompleteBinding((ConstraintLayout) rootView,
          mCircleAudioPlayView, tvAudioConfirm, tvAudioDelete, viewLine, viewLineV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
