/*
 * Wraps the view tree of the fragment_register_school layout so callers reach its six named child
 * views through final fields instead of repeated lookups. Either inflate overload produces the
 * tree and hands it to bind. bind finds each child by id in a fixed order and only then calls the
 * private constructor, so every public field is non-null once an instance exists. A layout lacking
 * any of the six ids makes bind throw before an object is built.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentRegisterSchoolBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlLetterList;

  @NonNull
  public final RecyclerView rlSchoolList;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvCitySearch;

  @NonNull
  public final TextView tvSchoolCity;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private FragmentRegisterSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlLetterList, @NonNull RecyclerView rlSchoolList,
      @NonNull RelativeLayout rlSearch, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvCitySearch, @NonNull TextView tvSchoolCity) {
    this.rootView = rootView;
    this.rlLetterList = rlLetterList;
    this.rlSchoolList = rlSchoolList;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.tvCitySearch = tvCitySearch;
    this.tvSchoolCity = tvSchoolCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, because it would then return parent rather than the
   * layout root that bind needs. The root is added afterwards with addView. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentRegisterSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in declaration order and stop at the first null. If both rl_search and
    // tv_city_search are absent, the message names only rl_search.
    missingId: {
      id = R.id.rl_letter_list;
      RecyclerView rlLetterList = ViewBindings.findChildViewById(rootView, id);
      if (rlLetterList == null) {
        break missingId;
      }

      id = R.id.rl_school_list;
      RecyclerView rlSchoolList = ViewBindings.findChildViewById(rootView, id);
      if (rlSchoolList == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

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

      id = R.id.tv_school_city;
      TextView tvSchoolCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolCity == null) {
        break missingId;
      }

      return new FragmentRegisterSchoolBinding((LinearLayout) rootView, rlLetterList, rlSchoolList,
          rlSearch, rlTitle, tvCitySearch, tvSchoolCity);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
