/*
 * Binds the fragment_pen_image layout, whose LinearLayout root has a single required child, the
 * header view; inflate delegates to bind, which either returns the binding or throws an exception
 * naming the missing ID.
 */
package com.drabelia.paperpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.paperpen.R;

public final class FragmentPenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView clHeader;

  private FragmentPenImageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView clHeader) {
    this.rootView = rootView;
    this.clHeader = clHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not parent, is returned; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // Reached only when cl_header is found; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentPenImageBinding((LinearLayout) rootView, clHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
