/*
 * Binds the item_popup layout, whose RelativeLayout root contains a single text view, popup_tv.
 * The inflate overloads create the root and pass it to bind, which also accepts a view inflated
 * elsewhere. bind finds popup_tv under the root or throws an exception naming the missing id.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_schoolmessage.R;

public final class ItemPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupTv;

  private ItemPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView popupTv) {
    this.rootView = rootView;
    this.popupTv = popupTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; attaching happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If popup_tv is absent, the break carries id to the code after this block, which builds the
    // error message.
    missingId: {
      id = R.id.popup_tv;
      TextView popupTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTv == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a RelativeLayout, otherwise a
      // ClassCastException is thrown.
      return new ItemPopupBinding((RelativeLayout) rootView, popupTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
