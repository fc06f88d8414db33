/*
 * Binds item_micro_record_touch: a RelativeLayout root with a single TouchView child, whose class
 * comes from the com.brasavia.common package rather than this app's widget package. bind resolves
 * mTouchView and either returns the binding or throws with that id's name.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.graffiti2.TouchView;
import com.brasavia.pptAssistant.R;

public final class ItemMicroRecordTouchBinding implements ViewBinding {

  private final RelativeLayout rootView;



  public final TouchView mTouchView;

  private ItemMicroRecordTouchBinding(RelativeLayout rootView, TouchView mTouchView) {
    this.rootView = rootView;
    this.mTouchView = mTouchView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller must add getRoot() to a container itself.
   */
  public static ItemMicroRecordTouchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMicroRecordTouchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_micro_record_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMicroRecordTouchBinding bind(View rootView) {

    int id;
    missingId: {
      id = R.id.mTouchView;
      TouchView mTouchView = ViewBindings.findChildViewById(rootView, id);
      if (mTouchView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemMicroRecordTouchBinding((RelativeLayout) rootView, mTouchView);
    }
    // getResourceName converts the numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
