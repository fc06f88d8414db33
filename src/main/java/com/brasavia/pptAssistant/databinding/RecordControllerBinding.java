/*
 * Holds the views of record_controller: a LinearLayout root, an ImageView, a nested LinearLayout,
 * four SuperTextViews and two plain Views. inflate builds the layout and passes its root to bind,
 * which resolves each child by id in field order and throws naming the first one absent. One
 * field, llControllerParent, is not looked up at all but set to the root itself, so it and
 * getRoot() return the same object.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class RecordControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShowOrDismiss;

  @NonNull
  public final LinearLayout llControllerFun;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout llControllerParent;

  @NonNull
  public final SuperTextView stvStart;

  @NonNull
  public final SuperTextView stvStop;

  @NonNull
  public final SuperTextView stvTime;

  @NonNull
  public final SuperTextView stvWb;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private RecordControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgShowOrDismiss, @NonNull LinearLayout llControllerFun,
      @NonNull LinearLayout llControllerParent, @NonNull SuperTextView stvStart,
      @NonNull SuperTextView stvStop, @NonNull SuperTextView stvTime, @NonNull SuperTextView stvWb,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imgShowOrDismiss = imgShowOrDismiss;
    this.llControllerFun = llControllerFun;
    this.llControllerParent = llControllerParent;
    this.stvStart = stvStart;
    this.stvStop = stvStop;
    this.stvTime = stvTime;
    this.stvWb = stvWb;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root rather than parent.
    // The root is attached afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.record_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id on the missing view for the
      // message below.
      id = R.id.img_show_or_dismiss;
      ImageView imgShowOrDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgShowOrDismiss == null) {
        break missingId;
      }

      id = R.id.ll_controller_fun;
      LinearLayout llControllerFun = ViewBindings.findChildViewById(rootView, id);
      if (llControllerFun == null) {
        break missingId;
      }

      // No null check or id change here: the root is used directly rather than searched for among
      // its children. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llControllerParent = (LinearLayout) rootView;

      id = R.id.stv_start;
      SuperTextView stvStart = ViewBindings.findChildViewById(rootView, id);
      if (stvStart == null) {
        break missingId;
      }

      id = R.id.stv_stop;
      SuperTextView stvStop = ViewBindings.findChildViewById(rootView, id);
      if (stvStop == null) {
        break missingId;
      }

      id = R.id.stv_time;
      SuperTextView stvTime = ViewBindings.findChildViewById(rootView, id);
      if (stvTime == null) {
        break missingId;
      }

      id = R.id.stv_wb;
      SuperTextView stvWb = ViewBindings.findChildViewById(rootView, id);
      if (stvWb == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // viewLine1 and viewLine2 are kept as plain View, so any view type with these ids passes the
      // lookup.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new RecordControllerBinding((LinearLayout) rootView, imgShowOrDismiss, llControllerFun,
          llControllerParent, stvStart, stvStop, stvTime, stvWb, viewLine1, viewLine2);
    }
    // If stv_time is missing, id holds R.id.stv_time here and the message ends with its resource
    // name, whatever the state of stv_wb and the later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
