/*
 * Binds the activity_about_video layout, whose RelativeLayout root holds a back image, an
 * end-frame image, a progress bar, a VideoView and a title RelativeLayout. inflate creates the
 * view tree and hands it to bind. bind resolves the five children in a fixed order and stops at
 * the first absent one. The resulting object only holds final references and keeps no other state.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ActivityAboutVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivEndFrame;

  @NonNull
  public final ProgressBar mProBar;

  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This is always the same object as rootView, because bind passes the root itself for both.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private ActivityAboutVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivEndFrame,
      @NonNull ProgressBar mProBar, @NonNull VideoView mVideoView,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEndFrame = ivEndFrame;
    this.mProBar = mProBar;
    this.mVideoView = mVideoView;
    this.rlTitle = rlTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens separately below. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_about_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutVideoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, starting with iv_back. The break exits with id still set to the
    // failed lookup, and the code after the block turns that id into a resource name for the
    // exception message.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_end_frame;
      ImageView ivEndFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivEndFrame == null) {
        break missingId;
      }

      id = R.id.mProBar;
      ProgressBar mProBar = ViewBindings.findChildViewById(rootView, id);
      if (mProBar == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // This view is not searched for by id, because the root itself serves as it. A root that is
      // not a RelativeLayout fails here with a ClassCastException, not with the missing-view
      // exception.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ActivityAboutVideoBinding((RelativeLayout) rootView, ivBack, ivEndFrame, mProBar,
          mVideoView, rlTitle, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
