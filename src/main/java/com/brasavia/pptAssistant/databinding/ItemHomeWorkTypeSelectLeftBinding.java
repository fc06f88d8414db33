/*
 * Wraps the item_home_work_type_select_left layout, holding its ConstraintLayout root and four
 * child views in final fields. Both inflate overloads build the view tree and end in bind. bind
 * looks up each child by id and either constructs the binding or throws, so an instance exists
 * only when every view was found.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkTypeSelectLeftBinding implements ViewBinding {

  private final ConstraintLayout rootView;



  public final Guideline guideline5;

  public final ImageView imgSelected;

  public final TextView tvGradeName;

  public final View viewLine;

  private ItemHomeWorkTypeSelectLeftBinding(ConstraintLayout rootView, Guideline guideline5,
      ImageView imgSelected, TextView tvGradeName, View viewLine) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imgSelected = imgSelected;
    this.tvGradeName = tvGradeName;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeWorkTypeSelectLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build layout params suited to that parent, while
   * attaching is done by hand below. attachToParent true with a null parent fails in addView.
   */
  public static ItemHomeWorkTypeSelectLeftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_work_type_select_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeWorkTypeSelectLeftBinding bind(View rootView) {

    int id;
    // id keeps the last id tried, so a break leaves it naming the first absent view. If
    // img_selected is missing, the message names img_selected, and tv_grade_name and view_line are
    // never checked.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHomeWorkTypeSelectLeftBinding((ConstraintLayout) rootView, guideline5,
          imgSelected, tvGradeName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
