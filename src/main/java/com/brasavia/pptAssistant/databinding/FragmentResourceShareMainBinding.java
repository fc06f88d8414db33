/*
 * Wraps the fragment_resource_share_main layout, rooted in a ConstraintLayout, and gives typed
 * access to a CommonHeaderView, a CustomRadioGroup, a SuperTextView and a ViewPager. Inflation
 * always goes through bind, which resolves the four ids in order. bind builds the binding only
 * when every id is found; otherwise it throws, naming the first id that is missing.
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

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomRadioGroup;
import com.brasavia.pptAssistant.R;

public final class FragmentResourceShareMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView chHeader;

  @NonNull
  public final CustomRadioGroup mCustomRadioGroup;

  @NonNull
  public final SuperTextView stvShare;

  @NonNull
  public final ViewPager viewPager;

  private FragmentResourceShareMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView chHeader, @NonNull CustomRadioGroup mCustomRadioGroup,
      @NonNull SuperTextView stvShare, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.mCustomRadioGroup = mCustomRadioGroup;
    this.stvShare = stvShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceShareMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceShareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the same bind step runs whether or
    // not the root ends up attached.
    View root = inflater.inflate(R.layout.fragment_resource_share_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceShareMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is ch_header, mCustomRadioGroup, stv_share, view_pager; if stv_share and view_pager
    // are both absent, only stv_share is reported.
    missingId: {
      id = R.id.ch_header;
      CommonHeaderView chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.mCustomRadioGroup;
      CustomRadioGroup mCustomRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mCustomRadioGroup == null) {
        break missingId;
      }

      id = R.id.stv_share;
      SuperTextView stvShare = ViewBindings.findChildViewById(rootView, id);
      if (stvShare == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Typed as androidx ViewPager, so a different pager class under view_pager fails with
      // ClassCastException at this assignment.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentResourceShareMainBinding((ConstraintLayout) rootView, chHeader,
          mCustomRadioGroup, stvShare, viewPager);
    }
    // Reached only through a break, so getResourceName always receives an id that was just looked
    // up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
