/*
 * Wraps the fragment_smart_book layout so its one refreshable list can be reached as a field
 * instead of by repeated lookups. Callers either inflate, which builds the view tree and hands it
 * to bind, or call bind on a tree they already have. The private constructor is reached only from
 * bind, and bind calls it only after the list has been found, so a returned binding always holds a
 * non-null list.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentSmartBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView viewRecyclerview;

  private FragmentSmartBookBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView viewRecyclerview) {
    this.rootView = rootView;
    this.viewRecyclerview = viewRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the root
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only shapes the root's layout parameters;
    // attaching happens below, and a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartBookBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.view_recyclerview;
      RefreshRecyclerView viewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSmartBookBinding((LinearLayout) rootView, viewRecyclerview);
    }
    // id still holds the ID that failed, here R.id.view_recyclerview, and getResourceName expands
    // it to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
