/*
 * Binds the item_resource layout, a LinearLayout root with eleven named descendants: a right-hand
 * ConstraintLayout, three images, a progress bar, four text labels and two plain views. inflate
 * creates the tree from the resource and hands it to bind. bind resolves the descendants one by
 * one, in the order the fields are declared, and stops at the first that is absent. The resulting
 * object is immutable: callers reach every child through its public final fields and the root
 * through getRoot.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivResourceIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPushState;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View view;

  @NonNull
  public final View viewTop;

  private ItemResourceBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRight,
      @NonNull ImageView ivMore, @NonNull ImageView ivResourceIcon, @NonNull ImageView ivShare,
      @NonNull ProgressBar mProgressBar, @NonNull TextView tvCreateTime,
      @NonNull TextView tvPushState, @NonNull TextView tvResourceName, @NonNull TextView tvSize,
      @NonNull View view, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.ivMore = ivMore;
    this.ivResourceIcon = ivResourceIcon;
    this.ivShare = ivShare;
    this.mProgressBar = mProgressBar;
    this.tvCreateTime = tvCreateTime;
    this.tvPushState = tvPushState;
    this.tvResourceName = tvResourceName;
    this.tvSize = tvSize;
    this.view = view;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters to the root without adding it. The explicit addView leaves attaching to the
    // caller's flag, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so the shared error path after the block knows
    // which child was missing. Only the first absent id is reported: a layout lacking both tv_Size
    // and view_top names tv_Size, because it is looked up earlier.
    missingId: {
      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_ResourceIcon;
      ImageView ivResourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_CreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_PushState;
      TextView tvPushState = ViewBindings.findChildViewById(rootView, id);
      if (tvPushState == null) {
        break missingId;
      }

      id = R.id.tv_ResourceName;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      id = R.id.tv_Size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // R.id values are app-wide, and the item_share binding looks up this same id. Each lookup
      // searches only beneath the given root, so a view with this id in another layout never
      // matches here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every argument is non-null, as the
      // @NonNull fields promise.
      return new ItemResourceBinding((LinearLayout) rootView, clRight, ivMore, ivResourceIcon,
          ivShare, mProgressBar, tvCreateTime, tvPushState, tvResourceName, tvSize, view, viewTop);
    }
    // id still holds the value set just before the failing lookup. getResourceName converts it
    // into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
