/*
 * Wraps a keyboard layout with a ConstraintLayout root and one required RecyclerView. inflate
 * builds the tree and bind resolves the list by the mRecyclerView id. Because the lookup searches
 * only below this binding's own root, sharing that id with other layouts causes no clash.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_mutral_correct.R;

public final class ItemHomeWorkKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ItemHomeWorkKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_home_work_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkKeyboardBinding bind(@NonNull View rootView) {
    // A single required child is checked inline, and a miss throws at once with the message naming
    // mRecyclerView.
    int id = R.id.mRecyclerView;
    RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (mRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
    return new ItemHomeWorkKeyboardBinding((ConstraintLayout) rootView, mRecyclerView);
  }
}
