/*
 * Binds the paint tool selector layout to three required children and its RelativeLayout root. The
 * children are a TextViewEx for the tool's font icon, a TextView for the paint size, and a plain
 * View marking the selected state. The inflate methods inflate the layout and pass it to bind.
 * bind finds the three children by ID in order and throws naming the first one missing.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.widge.TextViewEx;

public final class ViewPaintSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewEx viewPaintFontIcon;

  @NonNull
  public final TextView viewPaintPaintSizeTv;

  /**
   * Typed as a plain View, so callers get only the base View API for the selection marker.
   */
  @NonNull
  public final View viewPaintSelected;

  private ViewPaintSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewEx viewPaintFontIcon, @NonNull TextView viewPaintPaintSizeTv,
      @NonNull View viewPaintSelected) {
    this.rootView = rootView;
    this.viewPaintFontIcon = viewPaintFontIcon;
    this.viewPaintPaintSizeTv = viewPaintPaintSizeTv;
    this.viewPaintSelected = viewPaintSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaintSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaintSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters that match
    // the parent. The view is added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_paint_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaintSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the three searches, so a null result that breaks out of the
    // block leaves it naming the view that was not found.
    missingId: {
      id = R.id.view_paint_fontIcon;
      TextViewEx viewPaintFontIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPaintFontIcon == null) {
        break missingId;
      }

      id = R.id.view_paint_paintSize_tv;
      TextView viewPaintPaintSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (viewPaintPaintSizeTv == null) {
        break missingId;
      }

      id = R.id.view_paint_selected;
      View viewPaintSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPaintSelected == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast requires the layout's root
      // element to be a RelativeLayout.
      return new ViewPaintSelectBinding((RelativeLayout) rootView, viewPaintFontIcon,
          viewPaintPaintSizeTv, viewPaintSelected);
    }
    // Converts the failed ID to its resource name so the exception says which of the three views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
