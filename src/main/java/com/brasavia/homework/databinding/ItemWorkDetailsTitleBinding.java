/*
 * Binds the views of the item_work_details_title layout into final fields so callers can use them
 * without repeated lookups. The root is a RelativeLayout that holds a ConstraintLayout and four
 * TextViews. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so a binding exists only once all five child views have been found.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemWorkDetailsTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTrack;

  @NonNull
  public final TextView tvHandwriting;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvWorkDetailsDate;

  @NonNull
  public final TextView tvWorkDetailsTitle;

  private ItemWorkDetailsTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTrack, @NonNull TextView tvHandwriting, @NonNull TextView tvTrack,
      @NonNull TextView tvWorkDetailsDate, @NonNull TextView tvWorkDetailsTitle) {
    this.rootView = rootView;
    this.clTrack = clTrack;
    this.tvHandwriting = tvHandwriting;
    this.tvTrack = tvTrack;
    this.tvWorkDetailsDate = tvWorkDetailsDate;
    this.tvWorkDetailsTitle = tvWorkDetailsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when not attaching, so the inflater can build layout
    // params for the parent's type. The view is then added by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkDetailsTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent id. If tv_track is missing, for
    // example, id stays R.id.tv_track, the break skips everything below, and tv_work_details_date
    // is never searched.
    missingId: {
      id = R.id.cl_track;
      ConstraintLayout clTrack = ViewBindings.findChildViewById(rootView, id);
      if (clTrack == null) {
        break missingId;
      }

      id = R.id.tv_handwriting;
      TextView tvHandwriting = ViewBindings.findChildViewById(rootView, id);
      if (tvHandwriting == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tv_work_details_date;
      TextView tvWorkDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDetailsDate == null) {
        break missingId;
      }

      id = R.id.tv_work_details_title;
      TextView tvWorkDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDetailsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new ItemWorkDetailsTitleBinding((RelativeLayout) rootView, clTrack, tvHandwriting,
          tvTrack, tvWorkDetailsDate, tvWorkDetailsTitle);
    }
    // getResourceName turns the numeric id of the first failed lookup into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
