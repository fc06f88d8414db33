/*
 * Binds the activity_take_video_review layout, with a ConstraintLayout root, to final fields for a
 * play/pause button, a VideoView preview and two text actions. inflate passes the inflated root to
 * bind, which finds the four required children in order and throws with the first missing id.
 */
package com.brasavia.lib_camera.databinding;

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

import com.brasavia.lib_camera.R;

public final class ActivityTakeVideoReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResumeOrPause;

  /**
   * Typed as VideoView; bind's implicit cast throws ClassCastException if preview_view in this
   * layout is another view type.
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
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what comes back; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_take_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeVideoReviewBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    // Each id is stored before its lookup, so if tv_complete and tv_re_take are both absent, the
    // exception names tv_complete.
    missingId: {
      id = R.id.iv_resume_or_pause;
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

      // Built only when all four views exist; the root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityTakeVideoReviewBinding((ConstraintLayout) rootView, ivResumeOrPause,
          previewView, tvComplete, tvReTake);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
