/*
 * Binds the version-update dialog layout, whose root is a RelativeLayout, to typed fields for its
 * header image, close icon, scrollable message area, texts and update control. Both inflate
 * methods inflate the layout detached and end in bind, which can also take a root the caller
 * inflated elsewhere. bind resolves the seven id-based children once, in a fixed order, and stores
 * them with the root in final fields. If any one of them is missing from the layout, bind fails
 * with that id's resource name.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This is the root itself rather than an id lookup, so it and rootView are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final ScrollView svFlow;

  /**
   * This is separate from tvMessage, and both are required: bind fails if either id is absent.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUpdate;

  private DialogVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout constraintLayout,
      @NonNull RelativeLayout dialogRoot, @NonNull ImageView ivClose, @NonNull ImageView ivTopImage,
      @NonNull ScrollView svFlow, @NonNull TextView text, @NonNull TextView tvMessage,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.constraintLayout = constraintLayout;
    this.dialogRoot = dialogRoot;
    this.ivClose = ivClose;
    this.ivTopImage = ivTopImage;
    this.svFlow = svFlow;
    this.text = text;
    this.tvMessage = tvMessage;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and attaching happens below. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id and is reported below.
    int id;
    // Lookups run top to bottom, and the first null breaks out while id still holds that child's
    // id. The code after the block turns that id into a resource name.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // This cast needs no id, yet it sits between lookups. A missing cl_top or constraintLayout
      // is reported first, but a root that is not a RelativeLayout throws ClassCastException here,
      // before iv_close is checked.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.sv_flow;
      ScrollView svFlow = ViewBindings.findChildViewById(rootView, id);
      if (svFlow == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new DialogVersionUpdateBinding((RelativeLayout) rootView, clTop, constraintLayout,
          dialogRoot, ivClose, ivTopImage, svFlow, text, tvMessage, tvUpdate);
    }
    // Reached only through a break, so id always names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
