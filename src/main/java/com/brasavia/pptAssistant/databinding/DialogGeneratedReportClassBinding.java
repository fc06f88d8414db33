/*
 * Binds dialog_generated_report_class to typed fields: an ImageView, a RecyclerView, a TextView
 * and a plain View under a ConstraintLayout root. Inflating goes through bind, which looks up the
 * four children in order, throws naming the first one absent, and otherwise builds the binding
 * through the private constructor. A returned binding has every field non-null.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogGeneratedReportClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only found and stored; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final TextView tvLookReport;

  @NonNull
  public final View viewDriver;

  private DialogGeneratedReportClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvClassList, @NonNull TextView tvLookReport,
      @NonNull View viewDriver) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvClassList = rvClassList;
    this.tvLookReport = tvLookReport;
    this.viewDriver = viewDriver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneratedReportClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneratedReportClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind; when attachToParent
    // is true, addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_generated_report_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneratedReportClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      // Lookups go in this order. With iv_close present and rv_class_list missing, the break fires
      // at the second step and the message names rv_class_list.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_class_list;
      RecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.tv_look_report;
      TextView tvLookReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLookReport == null) {
        break missingId;
      }

      id = R.id.view_driver;
      // Typed as plain View, so any view class with this id passes.
      View viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogGeneratedReportClassBinding((ConstraintLayout) rootView, ivClose,
          rvClassList, tvLookReport, viewDriver);
    }
    // Resolves the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
