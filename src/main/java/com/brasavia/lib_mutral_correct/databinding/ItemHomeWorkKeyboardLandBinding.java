/*
 * Wraps the landscape keyboard layout with a ConstraintLayout root and one required RecyclerView,
 * using the same shape as ItemHomeWorkKeyboardBinding but inflating item_home_work_keyboard_land.
 * inflate builds the tree and bind looks up the list under the mRecyclerView id within this layout
 * only.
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

public final class ItemHomeWorkKeyboardLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ItemHomeWorkKeyboardLandBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeWorkKeyboardLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkKeyboardLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource line separates it from the portrait keyboard binding; attaching is done
    // by addView, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_home_work_keyboard_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkKeyboardLandBinding bind(@NonNull View rootView) {
    // The id lookup searches below this layout's root only, so it resolves this layout's list even
    // though other layouts reuse the same id; a miss throws naming mRecyclerView.
    int id = R.id.mRecyclerView;
    RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (mRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a ConstraintLayout root, otherwise a ClassCastException is thrown.
    return new ItemHomeWorkKeyboardLandBinding((ConstraintLayout) rootView, mRecyclerView);
  }
}
