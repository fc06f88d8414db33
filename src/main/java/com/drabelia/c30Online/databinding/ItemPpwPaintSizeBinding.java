/*
 * Binds the paint-size item layout, a LinearLayout root with three TextViews, to typed fields.
 * inflate inflates the layout without attaching it, adds it to parent if asked, and passes the
 * root to bind. bind looks up the three children in a fixed order and stops at the first one not
 * found, naming its ID in a NullPointerException. The instance only holds references to views that
 * belong to the inflated hierarchy.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class ItemPpwPaintSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPpwPaintSizePaintWidth;

  @NonNull
  public final TextView itemPpwPaintSizePaintWidthTv;

  @NonNull
  public final TextView itemPpwPaintSizeSelected;

  private ItemPpwPaintSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPpwPaintSizePaintWidth,
      @NonNull TextView itemPpwPaintSizePaintWidthTv, @NonNull TextView itemPpwPaintSizeSelected) {
    this.rootView = rootView;
    this.itemPpwPaintSizePaintWidth = itemPpwPaintSizePaintWidth;
    this.itemPpwPaintSizePaintWidthTv = itemPpwPaintSizePaintWidthTv;
    this.itemPpwPaintSizeSelected = itemPpwPaintSizeSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpwPaintSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpwPaintSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params but does not
    // attach it. Only the addView below attaches it, and that call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ppw_paint_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpwPaintSizeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. For example,
    // if the first two views exist but item_ppw_paint_size_selected does not, id still holds that
    // ID and the exception names it.
    missingId: {
      id = R.id.item_ppw_paint_size_paintWidth;
      TextView itemPpwPaintSizePaintWidth = ViewBindings.findChildViewById(rootView, id);
      if (itemPpwPaintSizePaintWidth == null) {
        break missingId;
      }

      id = R.id.item_ppw_paint_size_paintWidthTv;
      TextView itemPpwPaintSizePaintWidthTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPpwPaintSizePaintWidthTv == null) {
        break missingId;
      }

      id = R.id.item_ppw_paint_size_selected;
      TextView itemPpwPaintSizeSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemPpwPaintSizeSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemPpwPaintSizeBinding((LinearLayout) rootView, itemPpwPaintSizePaintWidth,
          itemPpwPaintSizePaintWidthTv, itemPpwPaintSizeSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
