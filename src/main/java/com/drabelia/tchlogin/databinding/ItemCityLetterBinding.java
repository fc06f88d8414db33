/*
 * Binds the item_city_letter layout, a LinearLayout root with one required TextView,
 * tv_city_letter. inflate produces the tree and calls bind. bind returns a binding with a non-null
 * field, or throws a NullPointerException naming tv_city_letter when that view is absent.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.tchlogin.R;

public final class ItemCityLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityLetter;

  /**
   * Only bind calls this, after its single lookup has succeeded.
   */
  private ItemCityLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCityLetter) {
    this.rootView = rootView;
    this.tvCityLetter = tvCityLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false to the inflater keeps the return value the item's root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_city_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There is a single lookup, so any failure reports tv_city_letter.
    missingId: {
      id = R.id.tv_city_letter;
      TextView tvCityLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLetter == null) {
        break missingId;
      }

      return new ItemCityLetterBinding((LinearLayout) rootView, tvCityLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
