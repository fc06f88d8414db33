/*
 * Binds the item_home_work_correct_class_select_popup_view layout, whose root is itself a
 * RecyclerView. bind therefore does no child lookups and exposes that root twice, through getRoot
 * and through mRecyclerView.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCorrectClassSelectPopupViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  private ItemHomeWorkCorrectClassSelectPopupViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectClassSelectPopupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectClassSelectPopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the RecyclerView itself; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_work_correct_class_select_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectClassSelectPopupViewBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; this binding has no missing-id
    // message.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new ItemHomeWorkCorrectClassSelectPopupViewBinding((RecyclerView) rootView,
        mRecyclerView);
  }
}
