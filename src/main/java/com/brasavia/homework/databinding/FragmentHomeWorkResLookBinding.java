/*
 * Binds the four required children of the fragment_home_work_res_look layout, a header, two
 * SuperTextViews and a ViewPagerFixed, to final fields. Either inflate overload creates the tree
 * and calls bind, which checks the IDs in a fixed order and then either builds the object or
 * throws a NullPointerException naming the first ID it did not find. The root must be a
 * ConstraintLayout, and getRoot returns it unchanged.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.ViewPagerFixed;
import com.brasavia.homework.R;

public final class FragmentHomeWorkResLookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final SuperTextView stvIndicator;

  @NonNull
  public final SuperTextView stvRotate;

  @NonNull
  public final ViewPagerFixed viewPager;

  private FragmentHomeWorkResLookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView rlTitle, @NonNull SuperTextView stvIndicator,
      @NonNull SuperTextView stvRotate, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.stvIndicator = stvIndicator;
    this.stvRotate = stvRotate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkResLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkResLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets this layout's root; when attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_work_res_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkResLookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its ID.
    int id;
    // Checks run in this order and stop at the first gap: with both stv_indicator and view_pager
    // absent, only stv_indicator is reported.
    missingId: {
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.stv_indicator;
      SuperTextView stvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stvIndicator == null) {
        break missingId;
      }

      id = R.id.stv_rotate;
      SuperTextView stvRotate = ViewBindings.findChildViewById(rootView, id);
      if (stvRotate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // stvIndicator and stvRotate share the SuperTextView type, so their order here must match
      // the constructor's parameters or they would be silently exchanged.
      return new FragmentHomeWorkResLookBinding((ConstraintLayout) rootView, rlTitle, stvIndicator,
          stvRotate, viewPager);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, such as one ending
    // in id/stv_rotate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
