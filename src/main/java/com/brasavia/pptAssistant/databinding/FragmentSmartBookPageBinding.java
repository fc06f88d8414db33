/*
 * Wraps the fragment_smart_book_page layout so its single refreshable list, rrvPage, is a ready
 * field. inflate creates the views and passes the root to bind. bind builds a binding only when
 * the list is found and otherwise throws an exception naming its ID, so every instance carries a
 * non-null list under a ConstraintLayout root.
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

import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentSmartBookPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView rrvPage;

  private FragmentSmartBookPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshRecyclerView rrvPage) {
    this.rootView = rootView;
    this.rrvPage = rrvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters. A true attachToParent adds
    // the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartBookPageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.rrv_page;
      RefreshRecyclerView rrvPage = ViewBindings.findChildViewById(rootView, id);
      if (rrvPage == null) {
        break missingId;
      }

      // Requires the top-level view of the layout to be a ConstraintLayout; any other type fails
      // this cast with ClassCastException.
      return new FragmentSmartBookPageBinding((ConstraintLayout) rootView, rrvPage);
    }
    // id can only be R.id.rrv_page here, since that lookup is the only break; the resource name
    // gives the full ID in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
