/*
 * Binds the fragment_pen_track layout, whose ConstraintLayout root holds a header, two ImageViews,
 * a SeekBar, a TextView and a TouchView. inflate always goes through bind, which checks these six
 * IDs in order and throws a NullPointerException naming the first one absent. Otherwise bind
 * builds the binding through the private constructor, leaving every field non-null.
 */
package com.drabelia.paperpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.graffiti2.TouchView;
import com.drabelia.paperpen.R;

public final class FragmentPenTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView clHeader;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final SeekBar seekbarPro;

  /**
   * Bound from seekbar_speed but typed as TextView, so it has text methods and not SeekBar ones.
   */
  @NonNull
  public final TextView seekbarSpeed;

  /**
   * Same TouchView type and touchView ID as in FragmentPenCorrectBinding.
   */
  @NonNull
  public final TouchView touchView;

  /**
   * Private: only bind calls it, after each view has passed its null check.
   */
  private FragmentPenTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView clHeader, @NonNull ImageView imgNext, @NonNull ImageView imgPre,
      @NonNull SeekBar seekbarPro, @NonNull TextView seekbarSpeed, @NonNull TouchView touchView) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.seekbarPro = seekbarPro;
    this.seekbarSpeed = seekbarSpeed;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so bind receives the inflated root; parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pen_track, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenTrackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the last ID tried, which is the one reported after a break.
    missingId: {
      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.seekbar_pro;
      SeekBar seekbarPro = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPro == null) {
        break missingId;
      }

      id = R.id.seekbar_speed;
      TextView seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.touchView;
      TouchView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      // The cast requires the root of fragment_pen_track to be a ConstraintLayout.
      return new FragmentPenTrackBinding((ConstraintLayout) rootView, clHeader, imgNext, imgPre,
          seekbarPro, seekbarSpeed, touchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
