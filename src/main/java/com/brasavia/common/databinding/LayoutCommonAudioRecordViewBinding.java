/*
 * Binds the twelve child views of the layout_common_audio_record_view layout, which cover
 * playback, level meters, grouped sections, recording controls and labels. inflate puts the layout
 * into a required parent and binds that parent as the root, while bind can be called on any view
 * that already contains these ids. Lookups run in declaration order and stop at the first missing
 * id, which is reported by its resource name.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;
import com.brasavia.common.audio.play.CircleNoDurationAudioPlayView;
import com.brasavia.common.audio.record.AudioLevelView;

public final class LayoutCommonAudioRecordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleNoDurationAudioPlayView apPlayView;

  @NonNull
  public final AudioLevelView audioLevelLeft;

  @NonNull
  public final AudioLevelView audioLevelRight;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to the views it references in the
   * layout, not only to itself.
   */
  @NonNull
  public final Group groupAudioLevel;

  @NonNull
  public final Group groupBottomBar;

  @NonNull
  public final ImageView imgAudioStart;

  /**
   * Typed RelativeLayout, not ImageView: bind finds img_audio_stop as a RelativeLayout, so
   * ImageView methods are not available through this field.
   */
  @NonNull
  public final RelativeLayout imgAudioStop;

  @NonNull
  public final TextView tvAudioDelete;

  @NonNull
  public final TextView tvAudioSend;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final View viewH;

  @NonNull
  public final View viewV;

  private LayoutCommonAudioRecordViewBinding(@NonNull View rootView,
      @NonNull CircleNoDurationAudioPlayView apPlayView, @NonNull AudioLevelView audioLevelLeft,
      @NonNull AudioLevelView audioLevelRight, @NonNull Group groupAudioLevel,
      @NonNull Group groupBottomBar, @NonNull ImageView imgAudioStart,
      @NonNull RelativeLayout imgAudioStop, @NonNull TextView tvAudioDelete,
      @NonNull TextView tvAudioSend, @NonNull TextView tvAudioTime, @NonNull View viewH,
      @NonNull View viewV) {
    this.rootView = rootView;
    this.apPlayView = apPlayView;
    this.audioLevelLeft = audioLevelLeft;
    this.audioLevelRight = audioLevelRight;
    this.groupAudioLevel = groupAudioLevel;
    this.groupBottomBar = groupBottomBar;
    this.imgAudioStart = imgAudioStart;
    this.imgAudioStop = imgAudioStop;
    this.tvAudioDelete = tvAudioDelete;
    this.tvAudioSend = tvAudioSend;
    this.tvAudioTime = tvAudioTime;
    this.viewH = viewH;
    this.viewV = viewV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonAudioRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check ahead of the inflater, giving a NullPointerException with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation makes parent the container of the layout's views, so parent is
    // what bind receives and what getRoot returns.
    inflater.inflate(R.layout.layout_common_audio_record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonAudioRecordViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Twelve lookups follow in a fixed order, and each failure breaks out before the later ids
      // are tried; with both audio_level_right and view_v absent, the message names only
      // audio_level_right.
      id = R.id.ap_play_view;
      CircleNoDurationAudioPlayView apPlayView = ViewBindings.findChildViewById(rootView, id);
      if (apPlayView == null) {
        break missingId;
      }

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

      id = R.id.group_audio_level;
      // findChildViewById is generic in its return type, so a view of another class stored under
      // this id would fail with a ClassCastException at assignment rather than be reported as
      // missing.
      Group groupAudioLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupAudioLevel == null) {
        break missingId;
      }

      id = R.id.group_bottom_bar;
      Group groupBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomBar == null) {
        break missingId;
      }

      id = R.id.img_audio_start;
      ImageView imgAudioStart = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStart == null) {
        break missingId;
      }

      id = R.id.img_audio_stop;
      RelativeLayout imgAudioStop = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStop == null) {
        break missingId;
      }

      id = R.id.tv_audio_delete;
      TextView tvAudioDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDelete == null) {
        break missingId;
      }

      id = R.id.tv_audio_send;
      TextView tvAudioSend = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSend == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.view_h;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so every field of the binding is non-null.
      return new LayoutCommonAudioRecordViewBinding(rootView, apPlayView, audioLevelLeft,
          audioLevelRight, groupAudioLevel, groupBottomBar, imgAudioStart, imgAudioStop,
          tvAudioDelete, tvAudioSend, tvAudioTime, viewH, viewV);
    }
    // id still holds the last id assigned, which is the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
