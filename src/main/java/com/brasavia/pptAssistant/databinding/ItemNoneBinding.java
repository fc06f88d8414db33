/*
 * Binds item_none, whose ConstraintLayout root is the only view exposed. Unlike the bindings with
 * children, bind does no id lookups and only guards against a null root before casting.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brasavia.pptAssistant.R;

public final class ItemNoneBinding implements ViewBinding {

  private final ConstraintLayout rootView;



  private ItemNoneBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNoneBinding bind(View rootView) {
    // A null root throws NullPointerException with the message rootView; a non-null root of
    // another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoneBinding((ConstraintLayout) rootView);
  }
}
