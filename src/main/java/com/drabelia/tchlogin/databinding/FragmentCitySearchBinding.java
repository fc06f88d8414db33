/*
 * Typed holder for the city search screen: inflate builds the layout and bind finds the search
 * input, city list, header and start-search text by id, throwing with the missing id's name if any
 * is absent.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.tchlogin.R;
import com.brasavia.login.view.InputView;

public final class FragmentCitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ll_city_search must be an InputView in the layout, or the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final InputView llCitySearch;

  @NonNull
  public final RecyclerView rlCityList;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvStartSearch;

  private FragmentCitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView llCitySearch, @NonNull RecyclerView rlCityList,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvStartSearch) {
    this.rootView = rootView;
    this.llCitySearch = llCitySearch;
    this.rlCityList = rlCityList;
    this.rlTitle = rlTitle;
    this.tvStartSearch = tvStartSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps inflate from returning the parent, so bind always receives the
    // layout's own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_city_search;
      InputView llCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (llCitySearch == null) {
        break missingId;
      }

      id = R.id.rl_city_list;
      RecyclerView rlCityList = ViewBindings.findChildViewById(rootView, id);
      if (rlCityList == null) {
        break missingId;
      }

      // rl_title is the id BaseFullScreenFragment.setTitleBar returns by default, so a fragment of
      // that kind on this layout passes this header to ImmersionBar without overriding it.
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_search;
      TextView tvStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSearch == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to ConstraintLayout, so
      // another root type throws ClassCastException.
      return new FragmentCitySearchBinding((ConstraintLayout) rootView, llCitySearch, rlCityList,
          rlTitle, tvStartSearch);
    }
    // Built from the id left by the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
