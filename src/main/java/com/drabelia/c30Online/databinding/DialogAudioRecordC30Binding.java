/*
 * Gives typed access to the dialog_audio_record_c30 layout: two AudioLevelView instances, a
 * CircleProgressView, two ConstraintLayout Group helpers, two images and a time text, all under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which looks up the
 * eight children in a fixed order. It either returns the holder or throws, naming the first
 * missing id. No state is kept besides the final view references.
 */
package com.drabelia.c30Online.databinding;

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

import com.brasavia.common.audio.record.AudioLevelView;
import com.brasavia.common.view.CircleProgressView;
import com.drabelia.c30Online.R;

public final class DialogAudioRecordC30Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioLevelView audioLevelLeft;

  @NonNull
  public final AudioLevelView audioLevelRight;

  @NonNull
  public final CircleProgressView cpvStop;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so setting these on this field affects several views at once; the same goes for groupStop.
   */
  @NonNull
  public final Group groupAudioLevel;

  @NonNull
  public final Group groupStop;

  @NonNull
  public final ImageView imgAudioStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvAudioTime;

  /**
   * Private so only bind, after all eight lookups succeed, can create instances.
   */
  private DialogAudioRecordC30Binding(@NonNull ConstraintLayout rootView,
      @NonNull AudioLevelView audioLevelLeft, @NonNull AudioLevelView audioLevelRight,
      @NonNull CircleProgressView cpvStop, @NonNull Group groupAudioLevel,
      @NonNull Group groupStop, @NonNull ImageView imgAudioStart, @NonNull ImageView ivStop,
      @NonNull TextView tvAudioTime) {
    this.rootView = rootView;
    this.audioLevelLeft = audioLevelLeft;
    this.audioLevelRight = audioLevelRight;
    this.cpvStop = cpvStop;
    this.groupAudioLevel = groupAudioLevel;
    this.groupStop = groupStop;
    this.imgAudioStart = imgAudioStart;
    this.ivStop = ivStop;
    this.tvAudioTime = tvAudioTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioRecordC30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioRecordC30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. Parent, if given, only
    // supplies layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.dialog_audio_record_c30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioRecordC30Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Groups are looked up like any other child, so each must carry its own id in the layout or
    // bind fails on it.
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

      // Casting assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new DialogAudioRecordC30Binding((ConstraintLayout) rootView, audioLevelLeft,
          audioLevelRight, cpvStop, groupAudioLevel, groupStop, imgAudioStart, ivStop, tvAudioTime);
    }
    // Reached only via break, with id set to the first view not found. For example, it holds
    // cpv_stop when both audio level views exist but cpv_stop does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
