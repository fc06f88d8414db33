/*
 * Inflates the item_interactive_prohibit layout and keeps typed references to its root, a
 * SuperTextView holding the content and a time TextView. Both inflate overloads inflate the layout
 * and pass the root to bind. bind finds the two children in a fixed order, then calls the private
 * constructor, and throws if either is absent. Because of this, every instance has both fields
 * set, and an instance never changes after construction.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.lib_schoolmessage.R;

/**
 * describe:禁言
 */
public final class ItemInteractiveProhibitBinding implements ViewBinding {
  /**
   * The same object getRoot returns, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvProhibitContent;

  @NonNull
  public final TextView tvTime;

  private ItemInteractiveProhibitBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvProhibitContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvProhibitContent = tvProhibitContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveProhibitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveProhibitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is returned. Attaching happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.item_interactive_prohibit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveProhibitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_prohibit_content;
      // findChildViewById is generic, so the result is cast to SuperTextView at this assignment. A
      // view of another class under this id would throw ClassCastException, not take the
      // missing-view path.
      SuperTextView tvProhibitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProhibitContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both lookups succeeded. A root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new ItemInteractiveProhibitBinding((ConstraintLayout) rootView, tvProhibitContent,
          tvTime);
    }
    // If tv_time is absent, id holds R.id.tv_time, and the message shows its full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
