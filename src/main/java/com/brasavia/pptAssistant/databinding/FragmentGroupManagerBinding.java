/*
 * Binds the fragment_group_manager layout, whose ConstraintLayout root holds a header, a
 * MagicIndicator tab strip, a plain View and a ViewPager. inflate creates the views and delegates
 * to bind, which resolves all four children or throws, so the returned holder carries no null
 * field.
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
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGroupManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final MagicIndicator tabLayoutType;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView mCommonHeaderView, @NonNull MagicIndicator tabLayoutType,
      @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mCommonHeaderView = mCommonHeaderView;
    this.tabLayoutType = tabLayoutType;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachToRoot is false; attaching, if asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves mCommonHeaderView, tabLayout_type, view and view_pager in that order within
   * rootView's descendants; a missing one stops the search there.
   */
  @NonNull
  public static FragmentGroupManagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.tabLayout_type;
      MagicIndicator tabLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentGroupManagerBinding((ConstraintLayout) rootView, mCommonHeaderView,
          tabLayoutType, view, viewPager);
    }
    // Example: if only view_pager is absent, the three earlier lookups pass and the message names
    // id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
