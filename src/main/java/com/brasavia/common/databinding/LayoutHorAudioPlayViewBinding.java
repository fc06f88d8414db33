/*
 * Wraps a horizontal audio-player layout and exposes its time label, seek bar, seek background
 * view, play button and progress bar. inflate builds the tree and hands it to bind. bind looks up
 * each child in a fixed order, stops at the first one that is absent, and builds the binding only
 * when all are found. clAudioRoot is not looked up: it is the root view itself, so it is the same
 * object that getRoot returns.
 */
package com.brasavia.common.databinding;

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

import com.brasavia.common.R;

public final class LayoutHorAudioPlayViewBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed view to ConstraintLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioPlayTime;

  @NonNull
  public final View audioSeekBg;

  @NonNull
  public final SeekBar audioSeekbar;

  /**
   * Holds the same object as rootView, so any change made through it, such as visibility or
   * padding, applies to the whole player.
   */
  @NonNull
  public final ConstraintLayout clAudioRoot;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutHorAudioPlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioPlayTime, @NonNull View audioSeekBg, @NonNull SeekBar audioSeekbar,
      @NonNull ConstraintLayout clAudioRoot, @NonNull ImageButton playBtn,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.audioPlayTime = audioPlayTime;
    this.audioSeekBg = audioSeekBg;
    this.audioSeekbar = audioSeekbar;
    this.clAudioRoot = clAudioRoot;
    this.playBtn = playBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorAudioPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes get no LayoutParams. The
    // caller must set them when it adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorAudioPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens only through addView, so a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_hor_audio_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorAudioPlayViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it still holds the failed ID. For example, with
    // play_btn missing, the first three lookups pass and the error names play_btn.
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

      // ViewBindings.findChildViewById searches only the root's descendants, so the root is cast
      // rather than found. No null check is needed here, but a root that is not a ConstraintLayout
      // throws before play_btn is checked.
      ConstraintLayout clAudioRoot = (ConstraintLayout) rootView;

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

      return new LayoutHorAudioPlayViewBinding((ConstraintLayout) rootView, audioPlayTime,
          audioSeekBg, audioSeekbar, clAudioRoot, playBtn, progressBar);
    }
    // The int ID becomes its "package:id/name" resource name, so the NullPointerException message
    // names the layout entry to look at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
