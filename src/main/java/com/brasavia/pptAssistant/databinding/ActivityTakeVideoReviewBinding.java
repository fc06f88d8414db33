/*
 * Binds the activity_take_video_review layout: a ConstraintLayout root holding an ImageView, a
 * VideoView and two TextViews. inflate builds and optionally attaches the tree, then bind looks up
 * iv_resume_or_pause, preview_view, tv_complete and tv_re_take in that order. The first absent
 * view ends in a NullPointerException naming its id, and the root is cast only after all four are
 * found.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

/**
 * Use this instance of the inflated binding, for example:
 *   final ActivityTakeVideoReviewBinding binding = ActivityTakeVideoReviewBinding.inflate(...);
 */
public final class ActivityTakeVideoReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResumeOrPause;

  /**
   * A platform VideoView; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final VideoView previewView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvReTake;

  private ActivityTakeVideoReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResumeOrPause, @NonNull VideoView previewView,
      @NonNull TextView tvComplete, @NonNull TextView tvReTake) {
    this.rootView = rootView;
    this.ivResumeOrPause = ivResumeOrPause;
    this.previewView = previewView;
    this.tvComplete = tvComplete;
    this.tvReTake = tvReTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_take_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeVideoReviewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the message after the block names the first
    // missing view.
    int id;
    missingId: {
      id = R.id.iv_resume_or_pause;
      // Searches the root's children, not the root itself; a wrong class fails at this assignment.
      ImageView ivResumeOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeOrPause == null) {
        break missingId;
      }

      id = R.id.preview_view;
      VideoView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_re_take;
      TextView tvReTake = ViewBindings.findChildViewById(rootView, id);
      if (tvReTake == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityTakeVideoReviewBinding((ConstraintLayout) rootView, ivResumeOrPause,
          previewView, tvComplete, tvReTake);
    }
    // Example: iv_resume_or_pause, preview_view and tv_complete found but tv_re_take absent leaves
    // id at R.id.tv_re_take, so the exception names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
