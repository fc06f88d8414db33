/*
 * Connects the report layout to typed fields. inflate builds the tree from the layout resource and
 * hands it to bind, which can also take a tree inflated elsewhere. bind resolves eight required
 * child views by id and wraps them with the RelativeLayout root, and it throws if any of them is
 * absent.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;

/**
 * Every field is final and set in the private constructor, so the references never change after
 * bind returns.
 */
public final class FragmentAutoHomeWorkReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgScore;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final NoDataTipView noDataTipView;

  @NonNull
  public final RecyclerView quesRecyclerView;

  @NonNull
  public final SuperTextView stvInfo;

  @NonNull
  public final SuperTextView stvRefresh;

  @NonNull
  public final SuperTextView stvScore;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FragmentAutoHomeWorkReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView imgScore,
      @NonNull CommonHeaderView mHeaderView, @NonNull NoDataTipView noDataTipView,
      @NonNull RecyclerView quesRecyclerView, @NonNull SuperTextView stvInfo,
      @NonNull SuperTextView stvRefresh, @NonNull SuperTextView stvScore) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.imgScore = imgScore;
    this.mHeaderView = mHeaderView;
    this.noDataTipView = noDataTipView;
    this.quesRecyclerView = quesRecyclerView;
    this.stvInfo = stvInfo;
    this.stvRefresh = stvRefresh;
    this.stvScore = stvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoHomeWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoHomeWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added on the next
    // line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auto_home_work_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoHomeWorkReportBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    // Lookups run in field order and stop at the first miss, so if both fl_title and stv_score are
    // absent, only fl_title is reported.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_score;
      ImageView imgScore = ViewBindings.findChildViewById(rootView, id);
      if (imgScore == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.noDataTipView;
      NoDataTipView noDataTipView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipView == null) {
        break missingId;
      }

      id = R.id.quesRecyclerView;
      RecyclerView quesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quesRecyclerView == null) {
        break missingId;
      }

      id = R.id.stv_info;
      // The generic lookup casts its result to the declared type, so a view of another type under
      // stv_info throws ClassCastException at this assignment.
      SuperTextView stvInfo = ViewBindings.findChildViewById(rootView, id);
      if (stvInfo == null) {
        break missingId;
      }

      id = R.id.stv_refresh;
      SuperTextView stvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (stvRefresh == null) {
        break missingId;
      }

      id = R.id.stv_score;
      SuperTextView stvScore = ViewBindings.findChildViewById(rootView, id);
      if (stvScore == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentAutoHomeWorkReportBinding((RelativeLayout) rootView, flTitle, imgScore,
          mHeaderView, noDataTipView, quesRecyclerView, stvInfo, stvRefresh, stvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name, so callers must
    // catch that type to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
