/*
 * Binds the teaching-resource screen's layout to typed fields. The layout is a RelativeLayout
 * holding a header, a search bar, a MagicIndicator and a NoScrollViewPager. inflate builds the
 * view tree from the layout resource and passes it to bind. bind fetches the four children by ID
 * in a fixed order and throws a NullPointerException naming the first one that is absent, so an
 * instance exists only after every lookup succeeds.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.NoScrollViewPager;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @noinspection all
 */
public final class ActivityTeachResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Tab indicator from an external library; the field name keeps the m prefix of its layout ID.
   */
  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final HomeWorkSearchView svSearchBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, and only once all four views were found.
   */
  private ActivityTeachResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator mMagicIndicator, @NonNull CommonHeaderView rlTitle,
      @NonNull HomeWorkSearchView svSearchBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
    this.rlTitle = rlTitle;
    this.svSearchBar = svSearchBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching is done separately below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teach_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachResourceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Breaking out of this block on the first null lookup skips the constructor and jumps to the
    // exception below.
    missingId: {
      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_search_bar;
      HomeWorkSearchView svSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (svSearchBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other type raises
      // ClassCastException instead of the missing-view error.
      return new ActivityTeachResourceBinding((RelativeLayout) rootView, mMagicIndicator, rlTitle,
          svSearchBar, viewPager);
    }
    // Example: if mMagicIndicator and rl_title are found but sv_search_bar is not, viewPager is
    // never looked up, id equals R.id.sv_search_bar here, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
