/*
 * Covers the class-group row, a RelativeLayout with a more icon, a group title, two public-group
 * texts and a plain View under view_group. inflate creates the row detached, optionally attaches
 * it, and passes the root to bind. bind resolves all five children in declared order and throws
 * naming the first absent one. Every lookup must succeed, so removing any of these ids from the
 * layout makes each inflate of this row throw.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemClassGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvPublicGroup;

  @NonNull
  public final TextView tvPublicLabel;

  /**
   * Typed as plain View, so the layout may use any view class for view_group; callers needing more
   * than View methods must cast.
   */
  @NonNull
  public final View viewGroup;

  private ItemClassGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvPublicGroup,
      @NonNull TextView tvPublicLabel, @NonNull View viewGroup) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.tvGroupTitle = tvGroupTitle;
    this.tvPublicGroup = tvPublicGroup;
    this.tvPublicLabel = tvPublicLabel;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the row's own root, which is what bind expects. The
    // optional add happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassGroupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_public_group;
      TextView tvPublicGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicGroup == null) {
        break missingId;
      }

      id = R.id.tv_public_label;
      TextView tvPublicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicLabel == null) {
        break missingId;
      }

      // Looked up last; e.g. with tv_public_label and view_group both missing, the message names
      // tv_public_label.
      id = R.id.view_group;
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      return new ItemClassGroupBinding((RelativeLayout) rootView, imgMore, tvGroupTitle,
          tvPublicGroup, tvPublicLabel, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
