/*
 * Binds the item_home_work_correct_sign layout: four TextViews and four plain Views under a
 * ConstraintLayout root. inflate inflates that layout and passes it to bind. bind resolves the
 * eight ids in a fixed order, the four text views first, and builds the binding only when all of
 * them are present. The first missing id is reported through a NullPointerException carrying its
 * resource name, and no partial binding is ever returned.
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

public final class ItemHomeWorkCorrectSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind resolves all four text view fields before any viewLine field, so a layout missing one of
   * each reports the text view id.
   */
  @NonNull
  public final TextView tvMarkExcellent;

  @NonNull
  public final TextView tvMarkRevise;

  @NonNull
  public final TextView tvMarkWrong;

  @NonNull
  public final TextView tvReturnHw;

  /**
   * viewLine1 to viewLine4 are typed as plain View, so a view of any class at those ids satisfies
   * bind.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  private ItemHomeWorkCorrectSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMarkExcellent, @NonNull TextView tvMarkRevise,
      @NonNull TextView tvMarkWrong, @NonNull TextView tvReturnHw, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.tvMarkExcellent = tvMarkExcellent;
    this.tvMarkRevise = tvMarkRevise;
    this.tvMarkWrong = tvMarkWrong;
    this.tvReturnHw = tvReturnHw;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params, for callers that attach the view
    // themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than parent,
    // which bind must be able to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_home_work_correct_sign, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check in this labeled block jumps past the return to the single throw, so one
    // error path serves all eight lookups.
    missingId: {
      id = R.id.tv_mark_excellent;
      TextView tvMarkExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkExcellent == null) {
        break missingId;
      }

      id = R.id.tv_mark_revise;
      TextView tvMarkRevise = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkRevise == null) {
        break missingId;
      }

      id = R.id.tv_mark_wrong;
      TextView tvMarkWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkWrong == null) {
        break missingId;
      }

      id = R.id.tv_return_hw;
      TextView tvReturnHw = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHw == null) {
        break missingId;
      }

      // For example, if view_line1 is absent, id is left as R.id.view_line1 and view_line2 through
      // view_line4 are never searched.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemHomeWorkCorrectSignBinding((ConstraintLayout) rootView, tvMarkExcellent,
          tvMarkRevise, tvMarkWrong, tvReturnHw, viewLine1, viewLine2, viewLine3, viewLine4);
    }
    // Turns the failed id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
