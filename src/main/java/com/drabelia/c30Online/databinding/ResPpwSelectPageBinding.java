/*
 * Binds the page-selection popup layout: a RecyclerView listing pages, and a LinearLayout root
 * that is exposed both through getRoot and as selectPagePpwRoot. The inflate methods inflate the
 * layout and pass it to bind. bind finds the RecyclerView by ID and throws naming that ID if it is
 * absent.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class ResPpwSelectPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectPageListview;

  @NonNull
  public final LinearLayout selectPagePpwRoot;

  private ResPpwSelectPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectPageListview, @NonNull LinearLayout selectPagePpwRoot) {
    this.rootView = rootView;
    this.selectPageListview = selectPageListview;
    this.selectPagePpwRoot = selectPagePpwRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResPpwSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResPpwSelectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only when attachToParent is true, and in that case parent must not be null.
    // Otherwise the parent just shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.res_ppw_select_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResPpwSelectPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_page_listview;
      RecyclerView selectPageListview = ViewBindings.findChildViewById(rootView, id);
      if (selectPageListview == null) {
        break missingId;
      }

      // selectPagePpwRoot is the root view itself, cast rather than looked up. It is therefore the
      // same object that getRoot returns, and the cast requires the layout's root to be a
      // LinearLayout.
      LinearLayout selectPagePpwRoot = (LinearLayout) rootView;

      return new ResPpwSelectPageBinding((LinearLayout) rootView, selectPageListview,
          selectPagePpwRoot);
    }
    // Reached only when the RecyclerView lookup returns null. id still holds that ID and is turned
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
