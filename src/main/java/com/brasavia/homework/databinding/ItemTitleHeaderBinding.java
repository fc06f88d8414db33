/*
 * Binds the item_title_header layout, which is inflated into a required parent that then serves as
 * the binding's root. bind looks up a ConstraintLayout, seven TextViews and a plain View by ID in
 * a fixed order and stores them as final fields. If any of them is absent it throws a
 * NullPointerException carrying that view's resource name instead of returning a partial binding.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemTitleHeaderBinding implements ViewBinding {
  /**
   * Holds whatever parent was passed to inflate, or the view given to bind, with no cast to a
   * layout type.
   */
  @NonNull
  private final View rootView;

  /**
   * A container found inside the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  @NonNull
  public final TextView tvViewHonor;

  @NonNull
  public final TextView tvWorkDetailsTime;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final View view1;

  private ItemTitleHeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout clTitle,
      @NonNull TextView tvScore, @NonNull TextView tvScoreName, @NonNull TextView tvTime,
      @NonNull TextView tvTimeName, @NonNull TextView tvViewHonor,
      @NonNull TextView tvWorkDetailsTime, @NonNull TextView tvWorkTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.tvScore = tvScore;
    this.tvScoreName = tvScoreName;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.tvViewHonor = tvViewHonor;
    this.tvWorkDetailsTime = tvWorkDetailsTime;
    this.tvWorkTitle = tvWorkTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent explicitly because inflation attaches into it and it doubles as the root
    // handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate puts the layout's children under parent and returns parent, so bind
    // searches parent's descendants for the IDs below.
    inflater.inflate(R.layout.item_title_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTitleHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failed ID; e.g. if tv_time
    // is absent, clTitle, tvScore and tvScoreName are found, then the break skips every remaining
    // lookup.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_name;
      TextView tvScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_name;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.tv_view_honor;
      TextView tvViewHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHonor == null) {
        break missingId;
      }

      id = R.id.tv_work_details_time;
      TextView tvWorkDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDetailsTime == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemTitleHeaderBinding(rootView, clTitle, tvScore, tvScoreName, tvTime, tvTimeName,
          tvViewHonor, tvWorkDetailsTime, tvWorkTitle, view1);
    }
    // getResourceName gives the package:id/entry form of the ID, which the message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
