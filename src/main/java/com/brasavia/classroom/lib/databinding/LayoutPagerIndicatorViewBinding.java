/*
 * Gives typed references to the views of the layout_pager_indicator_view layout, which is inflated
 * straight into a caller-supplied parent instead of into a root of its own. inflate adds the
 * layout's views to that parent and then binds the parent itself, so getRoot returns the caller's
 * container. bind requires all six ids to be present below the view it is given and reports the
 * first one missing.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class LayoutPagerIndicatorViewBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the views were inflated into or
   * whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineend;

  private LayoutPagerIndicatorViewBinding(@NonNull View rootView, @NonNull ImageView btnLeft,
      @NonNull ImageView btnRight, @NonNull ImageView btnRotate, @NonNull TextView tvImageCount,
      @NonNull View viewLine, @NonNull View viewLineend) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRotate = btnRotate;
    this.tvImageCount = tvImageCount;
    this.viewLine = viewLine;
    this.viewLineend = viewLineend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are placed directly into it and it becomes the
    // binding root; a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent, so the
    // lookups in bind find them under parent.
    inflater.inflate(R.layout.layout_pager_indicator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPagerIndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_lineend;
      View viewLineend = ViewBindings.findChildViewById(rootView, id);
      if (viewLineend == null) {
        break missingId;
      }

      return new LayoutPagerIndicatorViewBinding((View) rootView, btnLeft, btnRight, btnRotate,
          tvImageCount, viewLine, viewLineend);
    }
    // If a lookup fails, id still names that view. For example, a missing view_line after the
    // three buttons and the count text were found yields a message with view_line's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
