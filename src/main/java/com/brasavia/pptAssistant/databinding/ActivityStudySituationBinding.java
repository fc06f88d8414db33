/*
 * Binds the activity_study_situation layout: a ConstraintLayout root holding a MagicIndicator tab
 * strip, a CommonHeaderView title and a ViewPager. inflate builds the tree, attaches it only when
 * asked, and passes it to bind. bind looks up mMagicIndicator, rl_title and viewPager in that
 * order, stops at the first that is absent, and casts the root only after all three are found.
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

/**
 * Use this instance of the inflated binding, for example:
 *   final ActivityStudySituationBinding binding = ActivityStudySituationBinding.inflate(...);
 */
public final class ActivityStudySituationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicator and viewPager are exposed side by side so callers can link the strip to the
   * pager's pages; this class does not link them.
   */
  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStudySituationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator mMagicIndicator, @NonNull CommonHeaderView rlTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
    this.rlTitle = rlTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudySituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudySituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_study_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudySituationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after the block names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.mMagicIndicator;
      // findChildViewById searches below the root; a view with this id but another class fails
      // with ClassCastException at this assignment.
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast to ConstraintLayout happens
      // here.
      return new ActivityStudySituationBinding((ConstraintLayout) rootView, mMagicIndicator,
          rlTitle, viewPager);
    }
    // Example: mMagicIndicator and rl_title found but viewPager absent leaves id at
    // R.id.viewPager, so the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
