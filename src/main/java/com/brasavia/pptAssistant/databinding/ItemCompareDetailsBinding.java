/*
 * Binds the item_compare_details layout, whose only required child is a MatrixView under the id
 * mMatrixView. inflate builds the tree and passes its root to bind, which finds that child and
 * returns an instance holding it and the root. A missing child ends in a NullPointerException
 * naming the id. A root that is not a ConstraintLayout ends in a ClassCastException.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.graffiti2.MatrixView;

public final class ItemCompareDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MatrixView mMatrixView;

  private ItemCompareDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MatrixView mMatrixView) {
    this.rootView = rootView;
    this.mMatrixView = mMatrixView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the item root, not parent. The root is added by
    // hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_compare_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.mMatrixView;
      MatrixView mMatrixView = ViewBindings.findChildViewById(rootView, id);
      if (mMatrixView == null) {
        break missingId;
      }

      return new ItemCompareDetailsBinding((ConstraintLayout) rootView, mMatrixView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
