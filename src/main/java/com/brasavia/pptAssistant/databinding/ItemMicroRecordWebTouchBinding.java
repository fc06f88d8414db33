/*
 * Binds item_micro_record_web_touch, a FrameLayout root containing one WebTouchView. inflate
 * builds the tree, optionally attaches it, and calls bind, which finds mWebTouchView by id and
 * throws if it is missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.graffiti2.WebTouchView;

public final class ItemMicroRecordWebTouchBinding implements ViewBinding {

  private final FrameLayout rootView;



  public final WebTouchView mWebTouchView;

  private ItemMicroRecordWebTouchBinding(FrameLayout rootView, WebTouchView mWebTouchView) {
    this.rootView = rootView;
    this.mWebTouchView = mWebTouchView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemMicroRecordWebTouchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the attach is done through
   * parent.addView after inflation.
   */
  public static ItemMicroRecordWebTouchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_micro_record_web_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMicroRecordWebTouchBinding bind(View rootView) {

    int id;
    missingId: {
      // The lookup goes by id only. The generic findChildViewById result is assigned as a
      // WebTouchView, so a view with this id but of another type would fail here with
      // ClassCastException.
      id = R.id.mWebTouchView;
      WebTouchView mWebTouchView = ViewBindings.findChildViewById(rootView, id);
      if (mWebTouchView == null) {
        break missingId;
      }

      return new ItemMicroRecordWebTouchBinding((FrameLayout) rootView, mWebTouchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
