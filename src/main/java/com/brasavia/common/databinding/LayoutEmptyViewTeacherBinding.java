/*
 * Inflates or wraps an empty-state layout and exposes its retry button, tip image and two text
 * views as fields. A caller gets an instance through inflate, which builds the view tree and
 * passes it to bind, or through bind on a tree that already exists. bind finds every child by ID
 * before it calls the private constructor, so a returned binding never holds a null view.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.R;

public final class LayoutEmptyViewTeacherBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView btnRetry;

  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvEmptyContent;

  private LayoutEmptyViewTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView btnRetry, @NonNull ImageView tipImageView, @NonNull TextView tipText,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tipImageView = tipImageView;
    this.tipText = tipText;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams from a container, so its layout_ size
    // attributes are dropped. Use the three-argument form when the view will go into a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams and the
    // addView below does the attaching. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_view_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break leaves id naming the first
    // missing view. For example, if tipImageView is absent, btnRetry passes and id stays
    // R.id.tipImageView.
    missingId: {
      id = R.id.btn_retry;
      SuperTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tipImageView;
      ImageView tipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tipImageView == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvEmptyContent;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new LayoutEmptyViewTeacherBinding((ConstraintLayout) rootView, btnRetry, tipImageView,
          tipText, tvEmptyContent);
    }
    // getResourceName turns the int ID into its "package:id/name" form, for example
    // "...:id/tipImageView", so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
