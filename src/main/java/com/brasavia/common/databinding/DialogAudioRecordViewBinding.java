/*
 * Binds the dialog_audio_record_view layout: a ConstraintLayout root with two AudioLevelView
 * instances, a CircleProgressView, two Group helpers, three image views, a TextView and a
 * SuperTextView. inflate produces the tree, and bind resolves all ten ids in declaration order,
 * throwing on the first one absent, so callers can use every field without null checks. The
 * binding keeps view references only and holds no recording state.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.R;
import com.brasavia.common.audio.record.AudioLevelView;
import com.brasavia.common.view.CircleProgressView;

public final class DialogAudioRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioLevelView audioLevelLeft;

  @NonNull
  public final AudioLevelView audioLevelRight;

  @NonNull
  public final CircleProgressView cpvStop;

  /**
   * A Group is a ConstraintLayout helper; changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupAudioLevel;

  @NonNull
  public final Group groupStop;

  @NonNull
  public final ImageView imgAudioStart;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final SuperTextView tvPause;

  /**
   * Called only from bind, once all ten lookups have returned non-null views.
   */
  private DialogAudioRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioLevelView audioLevelLeft, @NonNull AudioLevelView audioLevelRight,
      @NonNull CircleProgressView cpvStop, @NonNull Group groupAudioLevel, @NonNull Group groupStop,
      @NonNull ImageView imgAudioStart, @NonNull ImageView ivPause, @NonNull ImageView ivStop,
      @NonNull TextView tvAudioTime, @NonNull SuperTextView tvPause) {
    this.rootView = rootView;
    this.audioLevelLeft = audioLevelLeft;
    this.audioLevelRight = audioLevelRight;
    this.cpvStop = cpvStop;
    this.groupAudioLevel = groupAudioLevel;
    this.groupStop = groupStop;
    this.imgAudioStart = imgAudioStart;
    this.ivPause = ivPause;
    this.ivStop = ivStop;
    this.tvAudioTime = tvAudioTime;
    this.tvPause = tvPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view even when a
    // parent is given; when attachToParent is true, the later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioRecordViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.audio_level_left;
      AudioLevelView audioLevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (audioLevelLeft == null) {
        break missingId;
      }

      id = R.id.audio_level_right;
      AudioLevelView audioLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (audioLevelRight == null) {
        break missingId;
      }

      id = R.id.cpv_stop;
      CircleProgressView cpvStop = ViewBindings.findChildViewById(rootView, id);
      if (cpvStop == null) {
        break missingId;
      }

      // Group helpers are found by id like drawn views, so the layout must give them ids for these
      // lookups to succeed.
      id = R.id.group_audio_level;
      Group groupAudioLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupAudioLevel == null) {
        break missingId;
      }

      id = R.id.group_stop;
      Group groupStop = ViewBindings.findChildViewById(rootView, id);
      if (groupStop == null) {
        break missingId;
      }

      id = R.id.img_audio_start;
      ImageView imgAudioStart = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStart == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      SuperTextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new DialogAudioRecordViewBinding((ConstraintLayout) rootView, audioLevelLeft,
          audioLevelRight, cpvStop, groupAudioLevel, groupStop, imgAudioStart, ivPause, ivStop,
          tvAudioTime, tvPause);
    }
    // Converts the failing id into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
