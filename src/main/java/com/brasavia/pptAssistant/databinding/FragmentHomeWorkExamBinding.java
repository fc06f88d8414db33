/*
 * Maps the exam homework layout's four required children, a MagicIndicator, a header, a
 * HomeWorkSearchView and a NoScrollViewPager, onto typed fields. Both inflate overloads route the
 * inflated root through bind, which resolves each id once, in order. Bind either returns the
 * holder over the ConstraintLayout root or throws a NullPointerException naming the first id that
 * could not be found.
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
import com.brasavia.common.view.NoScrollViewPager;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are assigned once in the private constructor and never reassigned, so a binding always
 * points at the views that were present when bind ran.
 */
public final class FragmentHomeWorkExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final HomeWorkSearchView svSearchBar;

  @NonNull
  public final NoScrollViewPager vpFragment;

  private FragmentHomeWorkExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator mMagicIndicator, @NonNull CommonHeaderView rlTitle,
      @NonNull HomeWorkSearchView svSearchBar, @NonNull NoScrollViewPager vpFragment) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
    this.rlTitle = rlTitle;
    this.svSearchBar = svSearchBar;
    this.vpFragment = vpFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can get layout params matching it; the false flag keeps
    // the inflated root as the return value.
    View root = inflater.inflate(R.layout.fragment_home_work_exam, parent, false);
    // addView runs only after inflation, so with attachToParent set to true the parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order matters for the error: a root lacking both mMagicIndicator and vp_fragment reports
    // mMagicIndicator, because the block exits at the first null.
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

      id = R.id.vp_fragment;
      NoScrollViewPager vpFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHomeWorkExamBinding((ConstraintLayout) rootView, mMagicIndicator, rlTitle,
          svSearchBar, vpFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
