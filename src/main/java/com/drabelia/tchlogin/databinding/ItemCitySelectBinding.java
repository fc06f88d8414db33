/*
 * Binds the item_city_select layout, a ConstraintLayout with three required TextViews:
 * tv_city_name, tv_city_pinyin and tv_phase_name. inflate creates the view tree and calls bind.
 * bind resolves the three ids in that order and constructs the binding only when all of them
 * exist. Otherwise it throws naming the first missing one.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.tchlogin.R;

public final class ItemCitySelectBinding implements ViewBinding {
  /**
   * The bound view itself, cast in bind, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCityPinyin;

  @NonNull
  public final TextView tvPhaseName;

  /**
   * Private, so bind is the only way in and the three text views are never null.
   */
  private ItemCitySelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCityName,
      @NonNull TextView tvCityPinyin, @NonNull TextView tvPhaseName) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvCityPinyin = tvCityPinyin;
    this.tvPhaseName = tvPhaseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, so bind still
    // receives the item root.
    View root = inflater.inflate(R.layout.item_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If only tv_phase_name is absent, the first two lookups pass and the exception names
    // tv_phase_name.
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_city_pinyin;
      TextView tvCityPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvCityPinyin == null) {
        break missingId;
      }

      id = R.id.tv_phase_name;
      TextView tvPhaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseName == null) {
        break missingId;
      }

      return new ItemCitySelectBinding((ConstraintLayout) rootView, tvCityName, tvCityPinyin,
          tvPhaseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
