/*
 * Wraps the view tree inflated from board_bottom_layout so callers reach its nine required
 * children through typed final fields instead of repeated id lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds every child, casts the root to
 * FrameLayout and calls the private constructor; it can also be called directly on a tree inflated
 * elsewhere. Construction either returns a binding with every field filled or throws, so no field
 * of a returned binding is null.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.pentool.WBPenToolBarView;

public final class BoardBottomLayoutBinding implements ViewBinding {
  /**
   * The top view of the bound tree, the same object bind received; getRoot returns it, and a
   * caller that inflated without attaching must add it to a parent itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout explain;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llFuncBar;

  @NonNull
  public final LinearLayout llPackUp;

  @NonNull
  public final WBPenToolBarView penToolBar;

  @NonNull
  public final LinearLayout physicaPlatform;

  @NonNull
  public final LinearLayout resource;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private BoardBottomLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout close,
      @NonNull LinearLayout explain, @NonNull LinearLayout input, @NonNull LinearLayout llExpand,
      @NonNull LinearLayout llFuncBar, @NonNull LinearLayout llPackUp,
      @NonNull WBPenToolBarView penToolBar, @NonNull LinearLayout physicaPlatform,
      @NonNull LinearLayout resource) {
    this.rootView = rootView;
    this.close = close;
    this.explain = explain;
    this.input = input;
    this.llExpand = llExpand;
    this.llFuncBar = llFuncBar;
    this.llPackUp = llPackUp;
    this.penToolBar = penToolBar;
    this.physicaPlatform = physicaPlatform;
    this.resource = resource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root takes no layout params from a parent and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent rather than
    // the layout's own top view that bind needs to cast. A non-null parent still supplies layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.board_bottom_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardBottomLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order. If ll_expand is absent, close, explain and input are found
      // first, then the break leaves id at R.id.ll_expand, and only that name appears in the
      // message.
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.explain;
      LinearLayout explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_func_bar;
      LinearLayout llFuncBar = ViewBindings.findChildViewById(rootView, id);
      if (llFuncBar == null) {
        break missingId;
      }

      id = R.id.ll_pack_up;
      LinearLayout llPackUp = ViewBindings.findChildViewById(rootView, id);
      if (llPackUp == null) {
        break missingId;
      }

      id = R.id.pen_tool_bar;
      WBPenToolBarView penToolBar = ViewBindings.findChildViewById(rootView, id);
      if (penToolBar == null) {
        break missingId;
      }

      id = R.id.physica_platform;
      LinearLayout physicaPlatform = ViewBindings.findChildViewById(rootView, id);
      if (physicaPlatform == null) {
        break missingId;
      }

      id = R.id.resource;
      LinearLayout resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a FrameLayout.
      return new BoardBottomLayoutBinding((FrameLayout) rootView, close, explain, input, llExpand,
          llFuncBar, llPackUp, penToolBar, physicaPlatform, resource);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
