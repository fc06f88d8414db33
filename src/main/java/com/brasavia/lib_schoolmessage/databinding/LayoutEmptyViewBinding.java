/*
 * Binds the layout_empty_view layout, a FrameLayout root with an image and a text view used as an
 * empty-state tip. Both inflate overloads end in bind, which also takes a view inflated elsewhere.
 * bind requires iv_empty and tv_empty_tip, checks them in that order, and throws naming the first
 * one missing. emptyTip is not a separate child but the root itself.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_schoolmessage.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout emptyTip;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyTip;

  private LayoutEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyTip,
      @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.emptyTip = emptyTip;
    this.ivEmpty = ivEmpty;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with a null parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attaching is done below by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed for the tip container, so it cannot fail, but the cast throws a
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout emptyTip = (FrameLayout) rootView;

      // Lookups stop at the first missing view, so with both children absent only iv_empty is
      // reported.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((FrameLayout) rootView, emptyTip, ivEmpty, tvEmptyTip);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
