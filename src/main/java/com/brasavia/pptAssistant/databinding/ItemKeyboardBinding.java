/*
 * Binds the item_keyboard layout, whose RelativeLayout root is also exposed as rlChar, with one
 * child text view. bind casts the root, looks up tv_char and throws a NullPointerException naming
 * tv_char if it is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemKeyboardBinding implements ViewBinding {

  private final RelativeLayout rootView;



  /**
   * Refers to the same view as rootView, since bind takes it from the root by cast.
   */
  public final RelativeLayout rlChar;

  public final TextView tvChar;

  private ItemKeyboardBinding(RelativeLayout rootView, RelativeLayout rlChar, TextView tvChar) {
    this.rootView = rootView;
    this.rlChar = rlChar;
    this.tvChar = tvChar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemKeyboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemKeyboardBinding bind(View rootView) {

    // The root is taken by cast rather than by lookup, so a root that is not a RelativeLayout
    // throws ClassCastException before tv_char is searched.
    RelativeLayout rlChar = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_char;
      TextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      return new ItemKeyboardBinding((RelativeLayout) rootView, rlChar, tvChar);
    }
    // Reached only through the break above, when tv_char was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
