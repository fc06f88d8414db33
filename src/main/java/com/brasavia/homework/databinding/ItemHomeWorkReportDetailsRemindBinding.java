/*
 * Binds the report details remind item, exposing three TextViews and three plain Views along with
 * the root. Unlike the other bindings, bind does not look up clRemind: it is the root view itself
 * cast to ConstraintLayout, so clRemind and getRoot() return the same object. The six remaining
 * children are looked up in a fixed order. inflate reaches the same checks by passing the freshly
 * built tree to bind.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemHomeWorkReportDetailsRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changing properties through either field affects one single view.
   */
  @NonNull
  public final ConstraintLayout clRemind;

  @NonNull
  public final TextView tvTikuBaidui;

  @NonNull
  public final TextView tvTikuError;

  @NonNull
  public final TextView tvTikuRight;

  @NonNull
  public final View viewTikuBaidui;

  @NonNull
  public final View viewTikuError;

  @NonNull
  public final View viewTikuRight;

  private ItemHomeWorkReportDetailsRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemind, @NonNull TextView tvTikuBaidui,
      @NonNull TextView tvTikuError, @NonNull TextView tvTikuRight, @NonNull View viewTikuBaidui,
      @NonNull View viewTikuError, @NonNull View viewTikuRight) {
    this.rootView = rootView;
    this.clRemind = clRemind;
    this.tvTikuBaidui = tvTikuBaidui;
    this.tvTikuError = tvTikuError;
    this.tvTikuRight = tvTikuRight;
    this.viewTikuBaidui = viewTikuBaidui;
    this.viewTikuError = viewTikuError;
    this.viewTikuRight = viewTikuRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkReportDetailsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkReportDetailsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false. The addView
    // below attaches the view only when the caller asks for it, and asking with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_work_report_details_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkReportDetailsRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout clRemind = (ConstraintLayout) rootView;

      id = R.id.tv_tiku_baidui;
      TextView tvTikuBaidui = ViewBindings.findChildViewById(rootView, id);
      if (tvTikuBaidui == null) {
        break missingId;
      }

      id = R.id.tv_tiku_error;
      TextView tvTikuError = ViewBindings.findChildViewById(rootView, id);
      if (tvTikuError == null) {
        break missingId;
      }

      id = R.id.tv_tiku_right;
      TextView tvTikuRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTikuRight == null) {
        break missingId;
      }

      // These three are typed as plain View, so any view class with these ids satisfies them. Only
      // their presence is checked.
      id = R.id.view_tiku_baidui;
      View viewTikuBaidui = ViewBindings.findChildViewById(rootView, id);
      if (viewTikuBaidui == null) {
        break missingId;
      }

      id = R.id.view_tiku_error;
      View viewTikuError = ViewBindings.findChildViewById(rootView, id);
      if (viewTikuError == null) {
        break missingId;
      }

      id = R.id.view_tiku_right;
      View viewTikuRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTikuRight == null) {
        break missingId;
      }

      // The same root instance is passed twice, once as rootView and once as clRemind.
      return new ItemHomeWorkReportDetailsRemindBinding((ConstraintLayout) rootView, clRemind,
          tvTikuBaidui, tvTikuError, tvTikuRight, viewTikuBaidui, viewTikuError, viewTikuRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
