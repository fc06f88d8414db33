/*
 * Gives typed access to a toolbar layout with nine SuperTextView views, one TextView and a
 * LinearLayout container. inflate puts the layout's views into the supplied parent and then binds
 * the parent, so getRoot returns that parent rather than a new view. bind resolves the eleven IDs
 * one by one in a fixed order. It either builds the holder with all of them or throws, naming the
 * first ID not found.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ViewVerticalPenToolBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SuperTextView imgArrow;

  @NonNull
  public final SuperTextView imgCusAnswer;

  @NonNull
  public final SuperTextView imgCusQuestion;

  @NonNull
  public final SuperTextView imgEraser;

  @NonNull
  public final SuperTextView imgMaterial;

  @NonNull
  public final SuperTextView imgPaperpenConnect;

  @NonNull
  public final SuperTextView imgPen;

  @NonNull
  public final SuperTextView imgStuAnswer;

  @NonNull
  public final SuperTextView imgTikuQuestion;

  /**
   * A plain TextView, unlike the other img fields, which are SuperTextView. bind assigns whatever
   * view carries img_toggle to this type, so a view of an incompatible class fails there with
   * ClassCastException.
   */
  @NonNull
  public final TextView imgToggle;

  @NonNull
  public final LinearLayout llToolBar;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private ViewVerticalPenToolBarBinding(@NonNull View rootView, @NonNull SuperTextView imgArrow,
      @NonNull SuperTextView imgCusAnswer, @NonNull SuperTextView imgCusQuestion,
      @NonNull SuperTextView imgEraser, @NonNull SuperTextView imgMaterial,
      @NonNull SuperTextView imgPaperpenConnect, @NonNull SuperTextView imgPen,
      @NonNull SuperTextView imgStuAnswer, @NonNull SuperTextView imgTikuQuestion,
      @NonNull TextView imgToggle, @NonNull LinearLayout llToolBar) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCusAnswer = imgCusAnswer;
    this.imgCusQuestion = imgCusQuestion;
    this.imgEraser = imgEraser;
    this.imgMaterial = imgMaterial;
    this.imgPaperpenConnect = imgPaperpenConnect;
    this.imgPen = imgPen;
    this.imgStuAnswer = imgStuAnswer;
    this.imgTikuQuestion = imgTikuQuestion;
    this.imgToggle = imgToggle;
    this.llToolBar = llToolBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views must go into an existing
   * ViewGroup.
   */
  @NonNull
  public static ViewVerticalPenToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is parent itself, so it is ignored
    // and parent is passed to bind.
    inflater.inflate(R.layout.view_vertical_pen_tool_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerticalPenToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor call and falls to the error path with id still set to the
    // failed lookup. For example, with img_arrow through img_material present and
    // img_paperpen_connect absent, six lookups run and the message names img_paperpen_connect.
    missingId: {
      id = R.id.img_arrow;
      SuperTextView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_cus_answer;
      SuperTextView imgCusAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgCusAnswer == null) {
        break missingId;
      }

      id = R.id.img_cus_question;
      SuperTextView imgCusQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgCusQuestion == null) {
        break missingId;
      }

      id = R.id.img_eraser;
      SuperTextView imgEraser = ViewBindings.findChildViewById(rootView, id);
      if (imgEraser == null) {
        break missingId;
      }

      id = R.id.img_material;
      SuperTextView imgMaterial = ViewBindings.findChildViewById(rootView, id);
      if (imgMaterial == null) {
        break missingId;
      }

      id = R.id.img_paperpen_connect;
      SuperTextView imgPaperpenConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgPaperpenConnect == null) {
        break missingId;
      }

      id = R.id.img_pen;
      SuperTextView imgPen = ViewBindings.findChildViewById(rootView, id);
      if (imgPen == null) {
        break missingId;
      }

      id = R.id.img_stu_answer;
      SuperTextView imgStuAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgStuAnswer == null) {
        break missingId;
      }

      id = R.id.img_tiku_question;
      SuperTextView imgTikuQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgTikuQuestion == null) {
        break missingId;
      }

      id = R.id.img_toggle;
      TextView imgToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      return new ViewVerticalPenToolBarBinding(rootView, imgArrow, imgCusAnswer, imgCusQuestion,
          imgEraser, imgMaterial, imgPaperpenConnect, imgPen, imgStuAnswer, imgTikuQuestion,
          imgToggle, llToolBar);
    }
    // Runs only after a break, resolving the integer ID to its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
