/*
 * Binds the fragment_home_work_tiku_details layout: a ConstraintLayout root with a
 * CommonHeaderView title and a ViewPagerFixed pager. inflate creates the tree and calls bind,
 * which finds both children by id and throws naming the first absent one.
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

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.ViewPagerFixed;
import com.brasavia.pptAssistant.R;

/**
 * Unlike the LinearLayout-rooted bindings, getRoot here returns a ConstraintLayout.
 */
public final class FragmentHomeWorkTikuDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Reached only from bind, after both views were found, so both fields are non-null.
   */
  private FragmentHomeWorkTikuDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView rlTitle, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkTikuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeWorkTikuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_tiku_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkTikuDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentHomeWorkTikuDetailsBinding((ConstraintLayout) rootView, rlTitle, viewPager);
    }
    // The message carries the full resource name of the failing id, such as one ending in
    // id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
