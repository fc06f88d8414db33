/*
 * Wraps the fragment_smart_book_page_home layout, exposing its header, tab indicator and ViewPager
 * as final fields under a ConstraintLayout root. inflate turns the layout resource into views and
 * calls bind. bind finds all three by ID before the private constructor runs. A missing view ends
 * in an exception naming it, never in a binding with a null field. The binding only holds the
 * views; anything that wires the indicator to the pager lives with its users.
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

public final class FragmentSmartBookPageHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView chHeader;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that the only way in is bind, which has already checked every view.
   */
  private FragmentSmartBookPageHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView chHeader, @NonNull MagicIndicator mMagicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.mMagicIndicator = mMagicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartBookPageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and its layout attributes get no container
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartBookPageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout parameters only; attaching is done by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_book_page_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartBookPageHomeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    // Views are checked in the order ch_header, mMagicIndicator, viewPager. If the header is
    // missing, id is R.id.ch_header when the block is left and neither later lookup runs.
    missingId: {
      id = R.id.ch_header;
      CommonHeaderView chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's top-level view is a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentSmartBookPageHomeBinding((ConstraintLayout) rootView, chHeader,
          mMagicIndicator, viewPager);
    }
    // id names the first view not found, expanded to its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
