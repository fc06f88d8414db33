/*
 * Binds the activity_hand_write layout: a FrameLayout root holding a close LinearLayout, pre and
 * next image views, a PenToolBarView, a confirm TextView and a NoScrollViewPager. inflate produces
 * the tree and bind resolves all six children in a fixed order. The private constructor only
 * stores them, so every instance has all fields non-null. A tree that is missing any child yields
 * a NullPointerException naming the first absent one.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.common.view.pentool.PenToolBarView;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.view.NoScrollViewPager;

public final class ActivityHandWriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ImageView next;

  @NonNull
  public final PenToolBarView penToolBar;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final TextView tvWriteConfirm;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityHandWriteBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llClose,
      @NonNull ImageView next, @NonNull PenToolBarView penToolBar, @NonNull ImageView pre,
      @NonNull TextView tvWriteConfirm, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.next = next;
    this.penToolBar = penToolBar;
    this.pre = pre;
    this.tvWriteConfirm = tvWriteConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false, so the root only takes layout params from parent. It is
    // then attached with addView if asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_hand_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandWriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ll_close, next, pen_tool_bar, pre, tv_write_confirm, view_pager. If both pre and
    // view_pager are absent, the break happens at pre, so only pre is reported.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pen_tool_bar;
      PenToolBarView penToolBar = ViewBindings.findChildViewById(rootView, id);
      if (penToolBar == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.tv_write_confirm;
      TextView tvWriteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteConfirm == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHandWriteBinding((FrameLayout) rootView, llClose, next, penToolBar, pre,
          tvWriteConfirm, viewPager);
    }
    // id holds the last id assigned before the break, and getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
