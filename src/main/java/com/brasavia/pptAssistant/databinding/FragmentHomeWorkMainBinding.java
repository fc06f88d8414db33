/*
 * Gives typed access to ten required views of the fragment_home_work_main layout, whose root is a
 * ConstraintLayout. They include two nested ConstraintLayouts, two images, an indicator, a search
 * view, a pager, a header and two text views. inflate builds the tree and hands its root to bind.
 * bind resolves the ten ids one after another in the order the fields are declared, and the first
 * missing id aborts the whole binding with an exception naming it. A returned instance therefore
 * holds ten non-null views that never change.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.NoScrollViewPager;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeWorkMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreateHomework;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final HomeWorkSearchView mSearchBar;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters follow the same order as the lookups in bind. Changing that order means changing
   * the call at the end of bind to match.
   */
  private FragmentHomeWorkMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreateHomework, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imageView4, @NonNull ImageView ivIconSearch,
      @NonNull MagicIndicator mMagicIndicator, @NonNull HomeWorkSearchView mSearchBar,
      @NonNull NoScrollViewPager mViewPager, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvCreate, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clCreateHomework = clCreateHomework;
    this.clTop = clTop;
    this.imageView4 = imageView4;
    this.ivIconSearch = ivIconSearch;
    this.mMagicIndicator = mMagicIndicator;
    this.mSearchBar = mSearchBar;
    this.mViewPager = mViewPager;
    this.rlTitle = rlTitle;
    this.tvCreate = tvCreate;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here and applied below with addView, so the
    // parent must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_home_work_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id still set to that lookup. For example, if
    // cl_create_homework, cl_top and imageView4 are found but iv_icon_search is not, id is
    // R.id.iv_icon_search and the remaining six ids are never searched.
    missingId: {
      id = R.id.cl_create_homework;
      ConstraintLayout clCreateHomework = ViewBindings.findChildViewById(rootView, id);
      if (clCreateHomework == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      // Views can be nested anywhere beneath the root, not only as direct children; cl_top and
      // cl_create_homework are looked up the same way as the views they may contain.
      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.mSearchBar;
      HomeWorkSearchView mSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (mSearchBar == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // field is set.
      return new FragmentHomeWorkMainBinding((ConstraintLayout) rootView, clCreateHomework, clTop,
          imageView4, ivIconSearch, mMagicIndicator, mSearchBar, mViewPager, rlTitle, tvCreate,
          tvTip);
    }
    // Only a break reaches this point, so id is the first absent view and the message gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
