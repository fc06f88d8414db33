/*
 * Gives typed access to the three children of the audio-comment recording layout: a circular
 * progress view, a finish image and a recording-time text. inflate creates the layout, adds it to
 * a parent when asked, and passes the root to bind; bind can also be called on an existing root.
 * bind checks the children in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, otherwise it builds the instance through the private constructor.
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

import com.brasavia.common.view.CircleProgressView;
import com.brasavia.pptAssistant.R;

public final class LayoutHomeWorkCommentAudioRecordBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root to that type before calling the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpvAudioFinishRecord;

  @NonNull
  public final ImageView ivAudioFinishRecord;

  @NonNull
  public final TextView tvAudioRecordTime;

  private LayoutHomeWorkCommentAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpvAudioFinishRecord, @NonNull ImageView ivAudioFinishRecord,
      @NonNull TextView tvAudioRecordTime) {
    this.rootView = rootView;
    this.cpvAudioFinishRecord = cpvAudioFinishRecord;
    this.ivAudioFinishRecord = ivAudioFinishRecord;
    this.tvAudioRecordTime = tvAudioRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout attributes are not
    // resolved into parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply while keeping the returned
    // view the inflated root.
    View root = inflater.inflate(R.layout.layout_home_work_comment_audio_record, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Order of lookups decides which id is reported: with both the progress view and the time text
    // missing, the progress view's id is the one named.
    missingId: {
      id = R.id.cpv_audio_finish_record;
      CircleProgressView cpvAudioFinishRecord = ViewBindings.findChildViewById(rootView, id);
      if (cpvAudioFinishRecord == null) {
        break missingId;
      }

      id = R.id.iv_audio_finish_record;
      ImageView ivAudioFinishRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioFinishRecord == null) {
        break missingId;
      }

      id = R.id.tv_audio_record_time;
      TextView tvAudioRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioRecordTime == null) {
        break missingId;
      }

      // All three children were found; the cast to ConstraintLayout is the last check.
      return new LayoutHomeWorkCommentAudioRecordBinding((ConstraintLayout) rootView,
          cpvAudioFinishRecord, ivAudioFinishRecord, tvAudioRecordTime);
    }
    // Turns the int id held when the block was left into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
