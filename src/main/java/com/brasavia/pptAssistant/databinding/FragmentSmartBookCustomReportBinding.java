/*
 * Wraps the fragment_smart_book_custom_report layout and exposes six of its child views as final
 * fields. inflate creates the view tree and passes it straight to bind. bind looks each view up by
 * ID in turn and builds the binding only when all six are present. Otherwise it throws with the
 * name of the first one it could not find, so callers never see a partly filled binding. The root
 * stays as the ConstraintLayout at the top of the layout, and where it is attached is left to the
 * caller.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentSmartBookCustomReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CommonHeaderView chHeader;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final RecyclerView rvAnswerSheet;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; the fields can
   * then be final and non-null.
   */
  private FragmentSmartBookCustomReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull CommonHeaderView chHeader,
      @NonNull ConstraintLayout clTotal, @NonNull RecyclerView rvAnswerSheet,
      @NonNull TextView tvTip, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.chHeader = chHeader;
    this.clTotal = clTotal;
    this.rvAnswerSheet = rvAnswerSheet;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartBookCustomReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes get no container to generate parameters from,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartBookCustomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters; a true
    // attachToParent then adds the view itself, and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_book_custom_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartBookCustomReportBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if btn_sure and
    // ch_header are found but cl_total is not, id equals R.id.cl_total when the block is left, and
    // the last three lookups never run.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ch_header;
      CommonHeaderView chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.cl_total;
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.rv_answer_sheet;
      RecyclerView rvAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerSheet == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast assumes the top-level view of the layout is a ConstraintLayout; another root type
      // throws ClassCastException.
      return new FragmentSmartBookCustomReportBinding((ConstraintLayout) rootView, btnSure,
          chHeader, clTotal, rvAnswerSheet, tvTip, tvTotal);
    }
    // Only reached through a break, so id names the first missing view, shown in its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
