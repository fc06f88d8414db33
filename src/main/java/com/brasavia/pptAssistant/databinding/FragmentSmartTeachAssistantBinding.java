/*
 * Wraps the fragment_smart_teach_assistant layout so its single refreshable list, taRecyclerview,
 * can be used directly under a LinearLayout root. inflate creates the views and hands the root to
 * bind. bind returns a binding only when the list is present and otherwise throws an exception
 * naming the ID, so no instance holds a null list.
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

public final class FragmentSmartTeachAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView taRecyclerview;

  private FragmentSmartTeachAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView taRecyclerview) {
    this.rootView = rootView;
    this.taRecyclerview = taRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartTeachAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without any container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartTeachAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout parameters, and a true attachToParent
    // adds the root afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_smart_teach_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartTeachAssistantBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.ta_recyclerview;
      RefreshRecyclerView taRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taRecyclerview == null) {
        break missingId;
      }

      // Succeeds only if the layout's top-level view is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentSmartTeachAssistantBinding((LinearLayout) rootView, taRecyclerview);
    }
    // The only break is the ta_recyclerview check, so id is always that ID here; getResourceName
    // gives its full name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
