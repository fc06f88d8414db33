/*
 * Binds the dialog_homework_audio_record_view_land layout the same way, with the same eleven ids
 * and view types. inflate loads the layout and then bind resolves each required child. A root that
 * is not a LinearLayout, or any missing or wrongly typed child, ends binding with an exception.
 * Otherwise every view, along with the root, goes into final fields through the private
 * constructor. Code that picks between the two layouts can therefore read the same field names
 * from either binding class.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.record.AudioLevelView;
import com.brasavia.common.view.CircleProgressView;
import com.brasavia.homework.R;

public final class DialogHomeworkAudioRecordViewLandBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioLevelView audioLevelLeft;

  @NonNull
  public final AudioLevelView audioLevelRight;

  @NonNull
  public final CircleProgressView cpvStop;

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
  public final RecyclerView rvAudio;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvNotice;

  /**
   * Only bind calls this, once every view has been found, so no field is ever null.
   */
  private DialogHomeworkAudioRecordViewLandBinding(@NonNull LinearLayout rootView,
      @NonNull AudioLevelView audioLevelLeft, @NonNull AudioLevelView audioLevelRight,
      @NonNull CircleProgressView cpvStop, @NonNull Group groupAudioLevel,
      @NonNull Group groupStop, @NonNull ImageView imgAudioStart, @NonNull ImageView ivPause,
      @NonNull ImageView ivStop, @NonNull RecyclerView rvAudio, @NonNull TextView tvAudioTime,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.audioLevelLeft = audioLevelLeft;
    this.audioLevelRight = audioLevelRight;
    this.cpvStop = cpvStop;
    this.groupAudioLevel = groupAudioLevel;
    this.groupStop = groupStop;
    this.imgAudioStart = imgAudioStart;
    this.ivPause = ivPause;
    this.ivStop = ivStop;
    this.rvAudio = rvAudio;
    this.tvAudioTime = tvAudioTime;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach; the caller adds the
   * root later.
   */
  @NonNull
  public static DialogHomeworkAudioRecordViewLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkAudioRecordViewLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root and not the parent;
    // otherwise bind would cast the parent.
    View root = inflater.inflate(R.layout.dialog_homework_audio_record_view_land, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, not only one made by inflate here.
   */
  @NonNull
  public static DialogHomeworkAudioRecordViewLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the exception below; id then still names the
    // view whose lookup returned null.
    missingId: {
      id = R.id.audio_level_left;
      // The search runs beneath rootView, and the result is cast to the variable's type, so a
      // same-id view of another class throws ClassCastException.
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

      id = R.id.rv_audio;
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      // tv_notice is the last check; reaching the return below means all eleven views were found.
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new DialogHomeworkAudioRecordViewLandBinding((LinearLayout) rootView, audioLevelLeft,
          audioLevelRight, cpvStop, groupAudioLevel, groupStop, imgAudioStart, ivPause, ivStop,
          rvAudio, tvAudioTime, tvNotice);
    }
    // getResourceName gives the full package:type/entry name, which is more readable than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
