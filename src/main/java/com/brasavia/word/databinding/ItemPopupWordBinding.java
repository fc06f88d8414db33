/*
 * Binds the item_popup_word layout: a RelativeLayout root holding the one required child,
 * popup_tv. inflate inflates that layout and calls bind. bind either returns a binding holding
 * both views or throws an exception naming the missing id.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class ItemPopupWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupTv;

  private ItemPopupWordBinding(@NonNull RelativeLayout rootView, @NonNull TextView popupTv) {
    this.rootView = rootView;
    this.popupTv = popupTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_popup_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // This is the only lookup, so popup_tv is the only id the error below can name.
      id = R.id.popup_tv;
      TextView popupTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new ItemPopupWordBinding((RelativeLayout) rootView, popupTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
