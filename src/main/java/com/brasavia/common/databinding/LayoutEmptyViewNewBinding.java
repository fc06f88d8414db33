/*
 * Binds the image and text views of the layout_empty_view_new layout, whose root is a
 * ConstraintLayout. inflate builds the layout detached, adds it to a parent only when asked, and
 * passes the new root to bind. bind can also be called on a view that already holds the layout,
 * and it reports missing children by resource name, checking tipImageView first.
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

import com.brasavia.common.R;

public final class LayoutEmptyViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final TextView tipText;

  private LayoutEmptyViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tipImageView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipImageView = tipImageView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately means the returned binding always
    // wraps the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.layout_empty_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // rootView must be a ConstraintLayout for this cast; when both children are absent only
      // tipImageView is reported, since the lookup stops there.
      return new LayoutEmptyViewNewBinding((ConstraintLayout) rootView, tipImageView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
