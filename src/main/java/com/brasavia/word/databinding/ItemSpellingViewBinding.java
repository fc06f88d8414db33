/*
 * Binds the item_spelling_view layout: a ConstraintLayout root with the cl_back, iv_choose,
 * nl_back and rv_recyclerViews children. inflate creates the tree and delegates to bind. bind
 * looks the four children up in that order and builds the binding only when all are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class ItemSpellingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Every child is found by id from the root, so bind does not depend on which container holds the
   * RecyclerView.
   */
  @NonNull
  public final NestedScrollView nlBack;

  @NonNull
  public final RecyclerView rvRecyclerViews;

  private ItemSpellingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ImageView ivChoose,
      @NonNull NestedScrollView nlBack, @NonNull RecyclerView rvRecyclerViews) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.ivChoose = ivChoose;
    this.nlBack = nlBack;
    this.rvRecyclerViews = rvRecyclerViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_spelling_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellingViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.nl_back;
      NestedScrollView nlBack = ViewBindings.findChildViewById(rootView, id);
      if (nlBack == null) {
        break missingId;
      }

      // The id is rv_recyclerViews, in mixed case. A layout that spells it any other way leaves
      // this lookup null, and bind throws.
      id = R.id.rv_recyclerViews;
      RecyclerView rvRecyclerViews = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerViews == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemSpellingViewBinding((ConstraintLayout) rootView, clBack, ivChoose, nlBack,
          rvRecyclerViews);
    }
    // For example, when only nl_back is absent, the message ends with id/nl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
