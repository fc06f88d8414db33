/*
 * Binds the pen_tool_bar layout, which is inflated directly into a caller-supplied parent that
 * then serves as the binding's root. The layout carries twenty typed children: a ConstraintLayout,
 * a RelativeLayout, LinearLayouts, ImageViews, two SuperTextViews, a StuLikeView, a TextView and a
 * plain View. inflate places the views into the parent and calls bind on it. bind resolves the ids
 * one by one in a fixed order and builds the binding only when each one is present. Nothing is
 * cached or shared between bindings; each field is a final reference into the view tree.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.interaction.view.StuLikeView;
import com.brasavia.classroom.lib.R;

public final class PenToolBarBinding implements ViewBinding {
  /**
   * Declared as View, not a layout subclass, because it is the parent passed to inflate or any
   * view handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPenBody;

  @NonNull
  public final LinearLayout eraser;

  @NonNull
  public final ImageView eraserImg;

  @NonNull
  public final LinearLayout groupEvaluation;

  @NonNull
  public final RelativeLayout groupPenFunction;

  @NonNull
  public final SuperTextView imgPen;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView ivLevelA;

  @NonNull
  public final ImageView ivLevelB;

  @NonNull
  public final ImageView ivLevelC;

  @NonNull
  public final ImageView ivLevelD;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout shot;

  @NonNull
  public final ImageView shotImg;

  @NonNull
  public final StuLikeView slvLike;

  @NonNull
  public final SuperTextView stvPenSelectMode;

  @NonNull
  public final TextView tvEraserText;

  @NonNull
  public final LinearLayout undo;

  @NonNull
  public final ImageView undoImg;

  @NonNull
  public final View viewLine;

  private PenToolBarBinding(@NonNull View rootView, @NonNull ConstraintLayout clPenBody,
      @NonNull LinearLayout eraser, @NonNull ImageView eraserImg,
      @NonNull LinearLayout groupEvaluation, @NonNull RelativeLayout groupPenFunction,
      @NonNull SuperTextView imgPen, @NonNull ImageView indicator, @NonNull ImageView ivLevelA,
      @NonNull ImageView ivLevelB, @NonNull ImageView ivLevelC, @NonNull ImageView ivLevelD,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout shot, @NonNull ImageView shotImg,
      @NonNull StuLikeView slvLike, @NonNull SuperTextView stvPenSelectMode,
      @NonNull TextView tvEraserText, @NonNull LinearLayout undo, @NonNull ImageView undoImg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clPenBody = clPenBody;
    this.eraser = eraser;
    this.eraserImg = eraserImg;
    this.groupEvaluation = groupEvaluation;
    this.groupPenFunction = groupPenFunction;
    this.imgPen = imgPen;
    this.indicator = indicator;
    this.ivLevelA = ivLevelA;
    this.ivLevelB = ivLevelB;
    this.ivLevelC = ivLevelC;
    this.ivLevelD = ivLevelD;
    this.llIndicator = llIndicator;
    this.shot = shot;
    this.shotImg = shotImg;
    this.slvLike = slvLike;
    this.stvPenSelectMode = stvPenSelectMode;
    this.tvEraserText = tvEraserText;
    this.undo = undo;
    this.undoImg = undoImg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PenToolBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the views are added straight into parent, which also becomes the
    // root; a null parent fails here with the message parent instead of inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the new views to parent, so the
    // following bind finds them under parent.
    inflater.inflate(R.layout.pen_tool_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static PenToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id. Reordering them changes
      // which name the exception reports when several views are missing.
      id = R.id.cl_pen_body;
      ConstraintLayout clPenBody = ViewBindings.findChildViewById(rootView, id);
      if (clPenBody == null) {
        break missingId;
      }

      id = R.id.eraser;
      LinearLayout eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      // eraserImg, shotImg and undoImg use camel-case ids, unlike most others here, so the layout
      // must keep that exact spelling for the lookup to succeed.
      id = R.id.eraserImg;
      ImageView eraserImg = ViewBindings.findChildViewById(rootView, id);
      if (eraserImg == null) {
        break missingId;
      }

      id = R.id.group_evaluation;
      LinearLayout groupEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (groupEvaluation == null) {
        break missingId;
      }

      id = R.id.group_pen_function;
      RelativeLayout groupPenFunction = ViewBindings.findChildViewById(rootView, id);
      if (groupPenFunction == null) {
        break missingId;
      }

      id = R.id.img_pen;
      // The lookup is generic, so the declared type decides the cast. A view with this id that is
      // not a SuperTextView throws ClassCastException instead of yielding null.
      SuperTextView imgPen = ViewBindings.findChildViewById(rootView, id);
      if (imgPen == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_level_a;
      ImageView ivLevelA = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelA == null) {
        break missingId;
      }

      id = R.id.iv_level_b;
      ImageView ivLevelB = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelB == null) {
        break missingId;
      }

      id = R.id.iv_level_c;
      ImageView ivLevelC = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelC == null) {
        break missingId;
      }

      id = R.id.iv_level_d;
      ImageView ivLevelD = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelD == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.shot;
      LinearLayout shot = ViewBindings.findChildViewById(rootView, id);
      if (shot == null) {
        break missingId;
      }

      id = R.id.shotImg;
      ImageView shotImg = ViewBindings.findChildViewById(rootView, id);
      if (shotImg == null) {
        break missingId;
      }

      id = R.id.slv_like;
      StuLikeView slvLike = ViewBindings.findChildViewById(rootView, id);
      if (slvLike == null) {
        break missingId;
      }

      id = R.id.stv_pen_select_mode;
      SuperTextView stvPenSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (stvPenSelectMode == null) {
        break missingId;
      }

      id = R.id.tv_eraser_text;
      TextView tvEraserText = ViewBindings.findChildViewById(rootView, id);
      if (tvEraserText == null) {
        break missingId;
      }

      id = R.id.undo;
      LinearLayout undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.undoImg;
      ImageView undoImg = ViewBindings.findChildViewById(rootView, id);
      if (undoImg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View subclass is accepted as the root.
      return new PenToolBarBinding(rootView, clPenBody, eraser, eraserImg, groupEvaluation,
          groupPenFunction, imgPen, indicator, ivLevelA, ivLevelB, ivLevelC, ivLevelD, llIndicator,
          shot, shotImg, slvLike, stvPenSelectMode, tvEraserText, undo, undoImg, viewLine);
    }
    // For example, when only slv_like is absent, the fourteen earlier lookups succeed, id holds
    // slv_like's value at the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
