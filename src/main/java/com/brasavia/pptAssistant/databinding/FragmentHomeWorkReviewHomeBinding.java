/*
 * Wraps an inflated fragment_home_work_review_home layout and exposes eight of its views,
 * including a MagicIndicator and a NoScrollViewPager, alongside the LinearLayout root. inflate
 * builds the tree and passes it to bind. bind looks the views up in a fixed order and either
 * returns a binding through the private constructor or throws for the first missing id. A caller
 * gets one binding per inflated tree and reads the final fields from it.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.NoScrollViewPager;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeWorkReviewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  /**
   * Here rl_title is a ConstraintLayout, and llTitle above is a FrameLayout. Field types come from
   * this layout, not from their prefixes, so a type change in the layout must be matched both here
   * and in bind.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvChosen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private FragmentHomeWorkReviewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull FrameLayout llTitle,
      @NonNull MagicIndicator mMagicIndicator, @NonNull ConstraintLayout rlTitle,
      @NonNull TextView tvChosen, @NonNull TextView tvTitle, @NonNull View viewBottom,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.mMagicIndicator = mMagicIndicator;
    this.rlTitle = rlTitle;
    this.tvChosen = tvChosen;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkReviewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the view is added to it directly.
   */
  @NonNull
  public static FragmentHomeWorkReviewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The returned view is then this layout's
    // root rather than the parent, and attaching happens in the separate step below.
    View root = inflater.inflate(R.layout.fragment_home_work_review_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkReviewHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it on the id of the missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new FragmentHomeWorkReviewHomeBinding((LinearLayout) rootView, ivBack, llTitle,
          mMagicIndicator, rlTitle, tvChosen, tvTitle, viewBottom, viewPager);
    }
    // Only the first missing id is named. A layout lacking both view_bottom and viewPager reports
    // view_bottom, because viewPager is searched later and is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
