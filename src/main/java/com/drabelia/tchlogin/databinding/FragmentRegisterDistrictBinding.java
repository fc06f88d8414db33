/*
 * Binds the three id'd views of fragment_register_district, a RecyclerView, a header and a
 * TextView, under a LinearLayout root. Both inflate overloads end in bind, which returns a binding
 * only when all three lookups succeed and otherwise throws NullPointerException naming the missing
 * id.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.tchlogin.R;

public final class FragmentRegisterDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlDistrictList;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvDistrictCity;

  /**
   * Called only from bind, once each lookup has returned a view.
   */
  private FragmentRegisterDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlDistrictList, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvDistrictCity) {
    this.rootView = rootView;
    this.rlDistrictList = rlDistrictList;
    this.rlTitle = rlTitle;
    this.tvDistrictCity = tvDistrictCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even with a parent, so the root, not the parent, is returned and handed
    // to bind; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_register_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDistrictBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_district_list;
      // findChildViewById searches the children of rootView and their subtrees. If
      // rl_district_list is absent, bind stops here and names it, whatever the other two ids hold.
      RecyclerView rlDistrictList = ViewBindings.findChildViewById(rootView, id);
      if (rlDistrictList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_district_city;
      TextView tvDistrictCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictCity == null) {
        break missingId;
      }

      // If the root holds all three children but is not a LinearLayout, bind fails at this cast
      // with ClassCastException.
      return new FragmentRegisterDistrictBinding((LinearLayout) rootView, rlDistrictList, rlTitle,
          tvDistrictCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
