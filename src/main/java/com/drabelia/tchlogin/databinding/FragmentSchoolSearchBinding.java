/*
 * Binds the fragment_school_search layout, giving typed access to an InputView, a RecyclerView, a
 * CommonHeaderView and a TextView under a ConstraintLayout root. inflate inflates the layout
 * without attaching and passes its root to bind. bind finds the four children by id and either
 * constructs the binding or throws naming the first absent id. Fields are final and set once, so
 * each instance stays tied to the view tree it was bound to.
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

public final class FragmentSchoolSearchBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputView llCitySearch;

  @NonNull
  public final RecyclerView rlSchoolList;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvStartSearch;

  /**
   * Stores the resolved views without checks, because bind has already rejected any null.
   */
  private FragmentSchoolSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView llCitySearch, @NonNull RecyclerView rlSchoolList,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvStartSearch) {
    this.rootView = rootView;
    this.llCitySearch = llCitySearch;
    this.rlSchoolList = rlSchoolList;
    this.rlTitle = rlTitle;
    this.tvStartSearch = tvStartSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root. When
   * attachToParent is true, that root is added to parent afterwards, which requires parent to be
   * non-null.
   */
  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order ll_city_search, rl_school_list, rl_title, tv_start_search decides which id a
    // failure reports.
    missingId: {
      id = R.id.ll_city_search;
      InputView llCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (llCitySearch == null) {
        break missingId;
      }

      id = R.id.rl_school_list;
      RecyclerView rlSchoolList = ViewBindings.findChildViewById(rootView, id);
      if (rlSchoolList == null) {
        break missingId;
      }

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

      return new FragmentSchoolSearchBinding((ConstraintLayout) rootView, llCitySearch,
          rlSchoolList, rlTitle, tvStartSearch);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
