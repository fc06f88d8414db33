/*
 * Binds item_micro_record_draw, a ConstraintLayout root holding one MatrixView from the app's
 * widget package. bind finds that view by id, casts the root and returns the binding, or throws a
 * NullPointerException naming mMatrixView if the view is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.graffiti2.MatrixView;

public final class ItemMicroRecordDrawBinding implements ViewBinding {

  private final ConstraintLayout rootView;



  /**
   * The layout id is spelled mMatrixView, matching the field name exactly instead of following the
   * snake_case ids used elsewhere.
   */
  public final MatrixView mMatrixView;

  private ItemMicroRecordDrawBinding(ConstraintLayout rootView, MatrixView mMatrixView) {
    this.rootView = rootView;
    this.mMatrixView = mMatrixView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMicroRecordDrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMicroRecordDrawBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_micro_record_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the only possible missing-view message names mMatrixView; a root that is not
   * a ConstraintLayout fails at the cast instead.
   */
  public static ItemMicroRecordDrawBinding bind(View rootView) {

    int id;
    missingId: {
      id = R.id.mMatrixView;
      MatrixView mMatrixView = ViewBindings.findChildViewById(rootView, id);
      if (mMatrixView == null) {
        break missingId;
      }

      return new ItemMicroRecordDrawBinding((ConstraintLayout) rootView, mMatrixView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
