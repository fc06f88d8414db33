/*
 * Binds the item_word_tab_layout layout, a LinearLayout root holding an ImageView and a TextView,
 * to the fields ivTab and tvTab. inflate builds the views and passes them to bind. bind looks up
 * iv_tab and then tv_tab, and throws a NullPointerException naming the first one not found.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class ItemWordTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTab;

  private ItemWordTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTab,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works when attachToParent is false. When it is true, parent.addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Both children were found. The cast requires the root to be a LinearLayout; any other type
      // throws ClassCastException.
      return new ItemWordTabLayoutBinding((LinearLayout) rootView, ivTab, tvTab);
    }
    // id still holds the id that failed, for example R.id.tv_tab when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
