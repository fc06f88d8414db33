/*
 * Binds layout_notice_audio_single_view, a ConstraintLayout root holding a time label, a
 * background view, a seek bar, a play button and a progress bar. Both inflate overloads lead into
 * bind, which looks up each child by id. It then either builds the holder or throws with the
 * resource name of the first id it could not find. Callers reach the widgets through the public
 * final fields, fixed at bind time.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_schoolmessage.R;

public final class LayoutNoticeAudioSingleViewBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout, and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioPlayTime;

  @NonNull
  public final View audioSeekBg;

  @NonNull
  public final SeekBar audioSeekbar;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutNoticeAudioSingleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioPlayTime, @NonNull View audioSeekBg, @NonNull SeekBar audioSeekbar,
      @NonNull ImageButton playBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.audioPlayTime = audioPlayTime;
    this.audioSeekBg = audioSeekBg;
    this.audioSeekbar = audioSeekbar;
    this.playBtn = playBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeAudioSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeAudioSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so a given parent only supplies layout params
    // and attaching is done by hand below. A true attachToParent therefore needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_notice_audio_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeAudioSingleViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // lookup's id. For example, if audio_seek_bg is absent, the text view already found is dropped
    // and the message names audio_seek_bg.
    missingId: {
      id = R.id.audio_play_time;
      TextView audioPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayTime == null) {
        break missingId;
      }

      id = R.id.audio_seek_bg;
      View audioSeekBg = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBg == null) {
        break missingId;
      }

      id = R.id.audio_seekbar;
      SeekBar audioSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekbar == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; if rootView is not a ConstraintLayout this
      // cast throws ClassCastException.
      return new LayoutNoticeAudioSingleViewBinding((ConstraintLayout) rootView, audioPlayTime,
          audioSeekBg, audioSeekbar, playBtn, progressBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
