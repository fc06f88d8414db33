/*
 * Wraps the item_home_work_type_select_right layout: a ConstraintLayout root plus three child
 * views, set once through the private constructor. inflate creates the tree and hands it to bind,
 * which resolves the children in order and fails on the first one that is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkTypeSelectRightBinding implements ViewBinding {

  private final ConstraintLayout rootView;



  public final ImageView imgSelected;

  public final TextView tvGradeName;

  public final View viewLine;

  private ItemHomeWorkTypeSelectRightBinding(ConstraintLayout rootView, ImageView imgSelected,
      TextView tvGradeName, View viewLine) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.tvGradeName = tvGradeName;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  public static ItemHomeWorkTypeSelectRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeWorkTypeSelectRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The manual addView below takes the place of the inflater's own attach step; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_work_type_select_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeWorkTypeSelectRightBinding bind(View rootView) {

    int id;
    // Same lookup chain as the left variant but without guideline5. On a break, id still holds the
    // failed id, which getResourceName turns into the resource name used in the
    // NullPointerException message.
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemHomeWorkTypeSelectRightBinding((ConstraintLayout) rootView, imgSelected,
          tvGradeName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
