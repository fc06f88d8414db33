/*
 * Wraps the item_danmu_header layout, whose LinearLayout root is the only view exposed. bind
 * performs no child lookups, just a null check and a cast.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.classroom.lib.R;

@SuppressWarnings({"javadoc"})
public final class ItemDanmuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDanmuHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull 
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_danmu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new ItemDanmuHeaderBinding((LinearLayout) rootView);
  }
}
