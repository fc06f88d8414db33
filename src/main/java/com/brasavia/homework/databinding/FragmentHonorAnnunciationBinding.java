/*
 * Binds the fragment_honor_annunciation layout, a ViewPager, a header view and a MagicIndicator
 * beneath a LinearLayout root, to final fields. Either inflate overload creates the tree and calls
 * bind, which checks the three IDs in order and throws a NullPointerException naming the first one
 * it does not find. Because the root here is a LinearLayout, getRoot returns that type, and bind's
 * cast fails if the root is anything else.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHonorAnnunciationBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a LinearLayout, and getRoot narrows its
   * return type to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager ViewPagerGlory;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final MagicIndicator magicIndicator;

  private FragmentHonorAnnunciationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager ViewPagerGlory, @NonNull CommonHeaderView mHeaderView,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.ViewPagerGlory = ViewPagerGlory;
    this.mHeaderView = mHeaderView;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorAnnunciationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHonorAnnunciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_honor_annunciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorAnnunciationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its ID.
    int id;
    missingId: {
      // Checked first: if ViewPager_glory is missing, the error names it even when the other two
      // IDs are also absent.
      id = R.id.ViewPager_glory;
      ViewPager ViewPagerGlory = ViewBindings.findChildViewById(rootView, id);
      if (ViewPagerGlory == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new FragmentHonorAnnunciationBinding((LinearLayout) rootView, ViewPagerGlory,
          mHeaderView, magicIndicator);
    }
    // Example: a tree without magic_indicator passes the first two checks and reaches here with id
    // set to magic_indicator's ID, so the message ends in id/magic_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
