/*
 * Binds the item_audio_record_view layout: a ConstraintLayout root containing a HorAudioPlayView,
 * two AudioLevelViews, two ConstraintLayout Groups, an ImageView, a RelativeLayout, three
 * TextViews and two plain Views. inflate creates the tree, attaches it only on request, and passes
 * it to bind. bind checks twelve ids in declaration order and stops at the first absent one. A
 * binding therefore exists only when all twelve children were found, so callers can use any field
 * without null checks.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.common.audio.record.AudioLevelView;
import com.brasavia.lib_schoolmessage.R;

public final class ItemAudioRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorAudioPlayView apPlayView;

  @NonNull
  public final AudioLevelView audioLevelLeft;

  @NonNull
  public final AudioLevelView audioLevelRight;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so changing this field's visibility shows or hides those views together rather than a
   * container.
   */
  @NonNull
  public final Group groupAudioLevel;

  @NonNull
  public final Group groupBottomBar;

  @NonNull
  public final ImageView imgAudioStart;

  /**
   * Typed RelativeLayout despite its name, because bind assigns the img_audio_stop view to this
   * type. The layout element must be a RelativeLayout or a subclass, or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout imgAudioStop;

  @NonNull
  public final TextView tvAudioCancel;

  @NonNull
  public final TextView tvAudioSend;

  @NonNull
  public final TextView tvAudioTime;

  /**
   * Typed only as View, so bind accepts any view class for view_h and view_v, and callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View viewH;

  @NonNull
  public final View viewV;

  /**
   * Takes all twelve views in the same order bind finds them. Adding a view means extending this
   * parameter list, the field set and the call in bind together.
   */
  private ItemAudioRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView apPlayView, @NonNull AudioLevelView audioLevelLeft,
      @NonNull AudioLevelView audioLevelRight, @NonNull Group groupAudioLevel,
      @NonNull Group groupBottomBar, @NonNull ImageView imgAudioStart,
      @NonNull RelativeLayout imgAudioStop, @NonNull TextView tvAudioCancel,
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
    this.tvAudioCancel = tvAudioCancel;
    this.tvAudioSend = tvAudioSend;
    this.tvAudioTime = tvAudioTime;
    this.viewH = viewH;
    this.viewV = viewV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params, while
    // attachToParent alone decides whether addView runs. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_audio_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioRecordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned just before its lookup. If audio_level_right is absent, for example,
      // the first two checks pass, the third breaks out with id equal to R.id.audio_level_right,
      // and the exception names that view.
      id = R.id.ap_play_view;
      HorAudioPlayView apPlayView = ViewBindings.findChildViewById(rootView, id);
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
      // findChildViewById is generic, so the cast to Group happens at this assignment; a view of
      // another class under group_audio_level throws ClassCastException here.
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

      // This is the same id as in item_audio_play_view, but it is resolved within this root only
      // and bound as a RelativeLayout.
      id = R.id.img_audio_stop;
      RelativeLayout imgAudioStop = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStop == null) {
        break missingId;
      }

      id = R.id.tv_audio_cancel;
      TextView tvAudioCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCancel == null) {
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

      // The cast requires a ConstraintLayout root, or it throws ClassCastException. The argument
      // order must match the constructor's parameters, and several of them share a type, so a swap
      // would still compile.
      return new ItemAudioRecordViewBinding((ConstraintLayout) rootView, apPlayView, audioLevelLeft,
          audioLevelRight, groupAudioLevel, groupBottomBar, imgAudioStart, imgAudioStop,
          tvAudioCancel, tvAudioSend, tvAudioTime, viewH, viewV);
    }
    // Only reachable after a break; id is still the first view not found, and getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
