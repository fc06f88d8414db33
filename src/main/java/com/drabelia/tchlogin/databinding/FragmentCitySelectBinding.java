/*
 * Typed holder for the city selection screen: inflate builds the layout and bind finds eight views
 * by id, among them the location button and icon, a city list, a letter list, a search row and the
 * header. Any absent view aborts binding with an exception naming that id, so callers never see a
 * partly filled binding.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.tchlogin.R;

public final class FragmentCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStartLocation;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RecyclerView rlCityList;

  @NonNull
  public final RecyclerView rlLetter;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvCitySearch;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private so instances only come from bind, which has already checked every argument against
   * null.
   */
  private FragmentCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStartLocation, @NonNull ImageView imgLocation,
      @NonNull RecyclerView rlCityList, @NonNull RecyclerView rlLetter,
      @NonNull RelativeLayout rlSearch, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvCitySearch, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnStartLocation = btnStartLocation;
    this.imgLocation = imgLocation;
    this.rlCityList = rlCityList;
    this.rlLetter = rlLetter;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.tvCitySearch = tvCitySearch;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the call to inflate; when attachToParent is true the root is added
    // to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the alphabetical order of the id names, btn_start_location through
    // tv_location, and stop at the first null, so with several views absent only the earliest in
    // that order is reported.
    missingId: {
      id = R.id.btn_start_location;
      TextView btnStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLocation == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.rl_city_list;
      RecyclerView rlCityList = ViewBindings.findChildViewById(rootView, id);
      if (rlCityList == null) {
        break missingId;
      }

      // The two RecyclerViews come from different ids, rl_city_list and rl_letter, so they are
      // bound as separate fields.
      id = R.id.rl_letter;
      RecyclerView rlLetter = ViewBindings.findChildViewById(rootView, id);
      if (rlLetter == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // Same rl_title id as BaseFullScreenFragment's default title bar, here typed as
      // CommonHeaderView.
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_city_search;
      TextView tvCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySearch == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Cast to LinearLayout, the root type this layout must keep; a different root type throws
      // ClassCastException.
      return new FragmentCitySelectBinding((LinearLayout) rootView, btnStartLocation, imgLocation,
          rlCityList, rlLetter, rlSearch, rlTitle, tvCitySearch, tvLocation);
    }
    // Resolves the failing id to its resource name, e.g. com.drabelia.tchlogin:id/rl_search if the
    // search row were missing, before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
