/*
 * Binds the layout_answer_danmu views, which are inflated straight into a caller-supplied parent
 * rather than under a root of their own. The only inflate overload requires that parent, adds the
 * layout's views to it and then runs bind on the parent, so getRoot returns the container passed
 * in, typed only as View. bind locates twelve child views in a fixed order and builds the binding
 * through the private constructor once all are present; it fails on the first absent one.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

public final class LayoutAnswerDanmuBinding implements ViewBinding {
  /**
   * The View handed to bind, which after inflate is the parent container, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final EditText etDanmuInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMime;

  @NonNull
  public final LinearLayout llMySendDanmu;

  @NonNull
  public final RecyclerView mLiveRecyclerView;

  @NonNull
  public final RecyclerView mSendRecyclerView;

  @NonNull
  public final SuperTextView stvMySendTitle;

  @NonNull
  public final SuperTextView stvSend;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewTopTouch;

  private LayoutAnswerDanmuBinding(@NonNull View rootView, @NonNull ConstraintLayout clBottomBar,
      @NonNull EditText etDanmuInput, @NonNull ImageView ivClose, @NonNull ImageView ivMime,
      @NonNull LinearLayout llMySendDanmu, @NonNull RecyclerView mLiveRecyclerView,
      @NonNull RecyclerView mSendRecyclerView, @NonNull SuperTextView stvMySendTitle,
      @NonNull SuperTextView stvSend, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewTopTouch) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.etDanmuInput = etDanmuInput;
    this.ivClose = ivClose;
    this.ivMime = ivMime;
    this.llMySendDanmu = llMySendDanmu;
    this.mLiveRecyclerView = mLiveRecyclerView;
    this.mSendRecyclerView = mSendRecyclerView;
    this.stvMySendTitle = stvMySendTitle;
    this.stvSend = stvSend;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewTopTouch = viewTopTouch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent; the layout's views are always added into an existing
   * container.
   */
  @NonNull
  public static LayoutAnswerDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check turns a null parent into a NullPointerException naming "parent" before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // separate addView is needed; each call adds another set of these views to parent.
    inflater.inflate(R.layout.layout_answer_danmu, parent);
    // Binding the parent works because every lookup searches its descendants, where the views just
    // added now sit.
    return bind(parent);
  }

  @NonNull
  public static LayoutAnswerDanmuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and id tracks the current ID, so if, say, mSendRecyclerView is
    // missing, the block stops there and the error names R.id.mSendRecyclerView even when later
    // views are missing too.
    missingId: {
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.et_danmu_input;
      EditText etDanmuInput = ViewBindings.findChildViewById(rootView, id);
      if (etDanmuInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mime;
      ImageView ivMime = ViewBindings.findChildViewById(rootView, id);
      if (ivMime == null) {
        break missingId;
      }

      id = R.id.ll_my_send_danmu;
      LinearLayout llMySendDanmu = ViewBindings.findChildViewById(rootView, id);
      if (llMySendDanmu == null) {
        break missingId;
      }

      id = R.id.mLiveRecyclerView;
      RecyclerView mLiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSendRecyclerView;
      RecyclerView mSendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mSendRecyclerView == null) {
        break missingId;
      }

      id = R.id.stv_my_send_title;
      SuperTextView stvMySendTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvMySendTitle == null) {
        break missingId;
      }

      id = R.id.stv_send;
      SuperTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_top_touch;
      View viewTopTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTouch == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root here.
      return new LayoutAnswerDanmuBinding(rootView, clBottomBar, etDanmuInput, ivClose, ivMime,
          llMySendDanmu, mLiveRecyclerView, mSendRecyclerView, stvMySendTitle, stvSend, viewLine,
          viewLine1, viewTopTouch);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
