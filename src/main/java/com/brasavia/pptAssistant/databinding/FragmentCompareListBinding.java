/*
 * Holds typed references to the views of fragment_compare_list, including a RecyclerView, a
 * DrawView and a WBPenToolBarView from the app's widget packages. The one-argument inflate
 * delegates to the three-argument form. That form inflates without attaching, optionally adds the
 * root to parent, and hands the root to bind. bind finds each child by id in field order and
 * returns an instance only when all are present; otherwise it reports the first missing id in a
 * NullPointerException. Every public field is therefore non-null, and getRoot returns the outer
 * RelativeLayout.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.graffiti2.DrawView;
import com.brasavia.pptAssistant.widget.pentool.WBPenToolBarView;

public final class FragmentCompareListBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout btnComment;

  @NonNull
  public final RecyclerView gvCompare;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llPackUp;

  /**
   * DrawView from the graffiti2 widget package, looked up by the id paintView. A view of another
   * class under that id fails the cast in bind.
   */
  @NonNull
  public final DrawView paintView;

  /**
   * WBPenToolBarView from the pentool widget package. bind only finds it and does not connect it
   * to paintView.
   */
  @NonNull
  public final WBPenToolBarView penToolBar;

  @NonNull
  public final RelativeLayout rlFunBar;

  @NonNull
  public final TextView tvBack;

  private FragmentCompareListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnClose, @NonNull LinearLayout btnComment,
      @NonNull RecyclerView gvCompare, @NonNull LinearLayout llExpand,
      @NonNull LinearLayout llPackUp, @NonNull DrawView paintView,
      @NonNull WBPenToolBarView penToolBar, @NonNull RelativeLayout rlFunBar,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnComment = btnComment;
    this.gvCompare = gvCompare;
    this.llExpand = llExpand;
    this.llPackUp = llPackUp;
    this.paintView = paintView;
    this.penToolBar = penToolBar;
    this.rlFunBar = rlFunBar;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned. parent may be null here,
    // but it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_compare_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_close through tv_back. For example, if ll_expand is absent, the exception
   * names ll_expand even when later views are missing as well.
   */
  @NonNull
  public static FragmentCompareListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      LinearLayout btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.gv_compare;
      RecyclerView gvCompare = ViewBindings.findChildViewById(rootView, id);
      if (gvCompare == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_pack_up;
      LinearLayout llPackUp = ViewBindings.findChildViewById(rootView, id);
      if (llPackUp == null) {
        break missingId;
      }

      id = R.id.paintView;
      DrawView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.pen_tool_bar;
      WBPenToolBarView penToolBar = ViewBindings.findChildViewById(rootView, id);
      if (penToolBar == null) {
        break missingId;
      }

      id = R.id.rl_fun_bar;
      RelativeLayout rlFunBar = ViewBindings.findChildViewById(rootView, id);
      if (rlFunBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Every lookup succeeded, so rootView is cast to RelativeLayout. A root of another type
      // throws ClassCastException at this point.
      return new FragmentCompareListBinding((RelativeLayout) rootView, btnClose, btnComment,
          gvCompare, llExpand, llPackUp, paintView, penToolBar, rlFunBar, tvBack);
    }
    // Builds the full resource name for the id left by the failed lookup, e.g. one ending in
    // id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
