/*
 * Maps the item_home_work_class_overview layout onto ten public fields inside a ConstraintLayout
 * root. Nine are TextViews, several named in pairs such as tv_average and tv_average_title, and
 * one is a plain View. The inflate overloads create the root and delegate to bind, which resolves
 * the ten ids in a fixed order. It either returns a fully populated holder or throws for the first
 * id it cannot find. The holder keeps only references; setting text on the views is left to
 * callers.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkClassOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageTitle;

  @NonNull
  public final TextView tvClassOverview;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvHighestTitle;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvLowestTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Declared as View, so the lookup accepts a view of any class for view_mark_header.
   */
  @NonNull
  public final View viewMarkHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemHomeWorkClassOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAverage, @NonNull TextView tvAverageTitle,
      @NonNull TextView tvClassOverview, @NonNull TextView tvHighest,
      @NonNull TextView tvHighestTitle, @NonNull TextView tvLowest,
      @NonNull TextView tvLowestTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull View viewMarkHeader) {
    this.rootView = rootView;
    this.tvAverage = tvAverage;
    this.tvAverageTitle = tvAverageTitle;
    this.tvClassOverview = tvClassOverview;
    this.tvHighest = tvHighest;
    this.tvHighestTitle = tvHighestTitle;
    this.tvLowest = tvLowest;
    this.tvLowestTitle = tvLowestTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.viewMarkHeader = viewMarkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkClassOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are generated for a container and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkClassOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout root is returned; when attachToParent is true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_work_class_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkClassOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Order matters only for the error message. With tv_highest and tv_time both missing, the
      // lookups for tv_average, tv_average_title and tv_class_overview succeed, then stop at
      // tv_highest, and the exception names tv_highest.
      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_average_title;
      TextView tvAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_overview;
      TextView tvClassOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvClassOverview == null) {
        break missingId;
      }

      id = R.id.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tv_highest_title;
      TextView tvHighestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestTitle == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_lowest_title;
      TextView tvLowestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown even though all ten lookups succeeded.
      return new ItemHomeWorkClassOverviewBinding((ConstraintLayout) rootView, tvAverage,
          tvAverageTitle, tvClassOverview, tvHighest, tvHighestTitle, tvLowest, tvLowestTitle,
          tvTime, tvTimeTitle, viewMarkHeader);
    }
    // Resources.getResourceName turns the numeric id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
