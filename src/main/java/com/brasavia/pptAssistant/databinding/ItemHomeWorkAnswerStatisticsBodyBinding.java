/*
 * Holds typed references to the six required children of the item_home_work_answer_statistics_body
 * layout, plus its ConstraintLayout root. Both inflate overloads inflate that layout detached and
 * pass the root to bind. bind resolves ids in declared order, from img_next through view_line, and
 * either constructs the holder or throws naming the first absent id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkAnswerStatisticsBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAnswerStatisticsOrder;

  @NonNull
  public final TextView tvAnswerSublistOrder;

  @NonNull
  public final TextView tvPercent;

  /**
   * Typed as plain View, so a widget of any class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemHomeWorkAnswerStatisticsBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNext, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAnswerStatisticsOrder, @NonNull TextView tvAnswerSublistOrder,
      @NonNull TextView tvPercent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.progressBar = progressBar;
    this.tvAnswerStatisticsOrder = tvAnswerStatisticsOrder;
    this.tvAnswerSublistOrder = tvAnswerSublistOrder;
    this.tvPercent = tvPercent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no container; the view it returns is not attached anywhere.
   */
  @NonNull
  public static ItemHomeWorkAnswerStatisticsBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkAnswerStatisticsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false yields the layout root rather than the parent, which is
    // what bind expects. The manual addView then attaches it only on request, and a null parent
    // with attachToParent true fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_home_work_answer_statistics_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkAnswerStatisticsBodyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_answer_statistics_order;
      TextView tvAnswerStatisticsOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerStatisticsOrder == null) {
        break missingId;
      }

      id = R.id.tv_answer_sublist_order;
      TextView tvAnswerSublistOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSublistOrder == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemHomeWorkAnswerStatisticsBodyBinding((ConstraintLayout) rootView, imgNext,
          progressBar, tvAnswerStatisticsOrder, tvAnswerSublistOrder, tvPercent, viewLine);
    }
    // id still holds the value assigned just before the failed lookup, so its resource name, in
    // package:type/entry form, identifies exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
