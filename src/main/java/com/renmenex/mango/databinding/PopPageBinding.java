/*
 * View binding for the pop_page layout. bind requires one MaxHeightRecyclerView, rv_page_index,
 * under a ConstraintLayout root and exposes it as rvPageIndex. inflate expands the layout and
 * passes it to bind. A missing child throws a NullPointerException carrying the resource name.
 */
package com.renmenex.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmenex.mango.MaxHeightRecyclerView;
import com.renmenex.mango.R;

public final class PopPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvPageIndex;

  private PopPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView rvPageIndex) {
    this.rootView = rootView;
    this.rvPageIndex = rvPageIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pop_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPageBinding bind(@NonNull View rootView) {
    // The child is required; a missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.rv_page_index;
      // The generic lookup takes its type from this variable, so a view with this id but of
      // another class raises ClassCastException here.
      MaxHeightRecyclerView rvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvPageIndex == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast fails.
      return new PopPageBinding((ConstraintLayout) rootView, rvPageIndex);
    }
    // Only reached through the break, with id still R.id.rv_page_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
