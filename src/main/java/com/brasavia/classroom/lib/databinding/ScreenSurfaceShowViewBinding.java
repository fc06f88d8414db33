/*
 * Binds the screen_surface_show_view layout into one holder of typed references: a FrameLayout
 * root holding a pen toolbar, a TextureView, a RelativeLayout layer, a TouchView and a TextView.
 * inflate builds the tree and passes it to bind. bind resolves the five children in a fixed order
 * and stops at the first one that is absent. Once the holder is built its fields never change, so
 * callers can keep it for as long as the views live.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.common.view.graffiti.TouchView;
import com.brasavia.classroom.common.view.pentool.PenToolBarView;
import com.brasavia.classroom.lib.R;

public final class ScreenSurfaceShowViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PenToolBarView penToolBar;

  @NonNull
  public final TextureView rfbSurface;

  @NonNull
  public final RelativeLayout rlBlackLayer;

  @NonNull
  public final TouchView tvDraw;

  @NonNull
  public final TextView txtCenterMsg;

  private ScreenSurfaceShowViewBinding(@NonNull FrameLayout rootView,
      @NonNull PenToolBarView penToolBar, @NonNull TextureView rfbSurface,
      @NonNull RelativeLayout rlBlackLayer, @NonNull TouchView tvDraw,
      @NonNull TextView txtCenterMsg) {
    this.rootView = rootView;
    this.penToolBar = penToolBar;
    this.rfbSurface = rfbSurface;
    this.rlBlackLayer = rlBlackLayer;
    this.tvDraw = tvDraw;
    this.txtCenterMsg = txtCenterMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSurfaceShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSurfaceShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes null and false here, so the root gets no parent layout
    // params and stays detached.
    View root = inflater.inflate(R.layout.screen_surface_show_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSurfaceShowViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // For example, if pen_tool_bar and tv_draw are both absent, only pen_tool_bar is reported,
    // because the search stops at the first failure.
    missingId: {
      id = R.id.pen_tool_bar;
      PenToolBarView penToolBar = ViewBindings.findChildViewById(rootView, id);
      if (penToolBar == null) {
        break missingId;
      }

      id = R.id.rfb_surface;
      TextureView rfbSurface = ViewBindings.findChildViewById(rootView, id);
      if (rfbSurface == null) {
        break missingId;
      }

      id = R.id.rl_black_layer;
      RelativeLayout rlBlackLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackLayer == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TouchView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.txt_center_msg;
      TextView txtCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterMsg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree whose root is any other type throws
      // ClassCastException here.
      return new ScreenSurfaceShowViewBinding((FrameLayout) rootView, penToolBar, rfbSurface,
          rlBlackLayer, tvDraw, txtCenterMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
