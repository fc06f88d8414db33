/*
 * Gives typed access to the paint-colour item layout, whose FrameLayout root holds two TextViews.
 * Either inflate overload inflates the layout and passes the root to bind, and bind can also be
 * called on a root inflated elsewhere. bind finds each child by ID and builds the instance, or
 * throws a NullPointerException naming the first child it cannot find.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class ItemPpwPaintColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemPaintColorInner;

  @NonNull
  public final TextView itemPaintColorOut;

  private ItemPpwPaintColorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemPaintColorInner, @NonNull TextView itemPaintColorOut) {
    this.rootView = rootView;
    this.itemPaintColorInner = itemPaintColorInner;
    this.itemPaintColorOut = itemPaintColorOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpwPaintColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpwPaintColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached. Attaching happens only through the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ppw_paint_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpwPaintColorBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a failed lookup it names the missing child.
    int id;
    missingId: {
      id = R.id.itemPaintColorInner;
      TextView itemPaintColorInner = ViewBindings.findChildViewById(rootView, id);
      if (itemPaintColorInner == null) {
        break missingId;
      }

      id = R.id.itemPaintColorOut;
      TextView itemPaintColorOut = ViewBindings.findChildViewById(rootView, id);
      if (itemPaintColorOut == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a FrameLayout.
      return new ItemPpwPaintColorBinding((FrameLayout) rootView, itemPaintColorInner,
          itemPaintColorOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
