/*
 * Binds one row of the page-selection list to its page-number TextView, its ImageView marking the
 * selected state, and its RelativeLayout root. The inflate methods inflate the row layout and pass
 * it to bind, which finds both views by ID and throws naming the first missing one.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class ResItemSelectPageListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectPageNumber;

  @NonNull
  public final ImageView selectPageSelectedImg;

  private ResItemSelectPageListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selectPageNumber, @NonNull ImageView selectPageSelectedImg) {
    this.rootView = rootView;
    this.selectPageNumber = selectPageNumber;
    this.selectPageSelectedImg = selectPageSelectedImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemSelectPageListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemSelectPageListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout parameters suited to that
    // parent. It is added afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.res_item_select_page_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemSelectPageListviewBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup leaves this block with id still naming that view. Only when both
    // are found does the return run.
    missingId: {
      id = R.id.select_page_number;
      TextView selectPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectPageNumber == null) {
        break missingId;
      }

      id = R.id.select_page_selected_img;
      ImageView selectPageSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectPageSelectedImg == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a RelativeLayout.
      return new ResItemSelectPageListviewBinding((RelativeLayout) rootView, selectPageNumber,
          selectPageSelectedImg);
    }
    // The message carries the resource name of the ID, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
