/*
 * Exposes the views of the fragment_notication_interactive layout: a LinearLayout root with a
 * CustomRadioGroup, a NoScrollViewPager and a CommonHeaderView, all from com.brasavia.common.view.
 * inflate builds the tree, attaches it to the parent only if asked, and delegates to bind. bind
 * looks up the three ids in turn and stops at the first one missing, so callers get either a
 * complete binding or an exception.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomRadioGroup;
import com.brasavia.common.view.NoScrollViewPager;
import com.brasavia.lib_schoolmessage.R;

public final class FragmentNoticationInteractiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRadioGroup mCustomRadioGroup;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final CommonHeaderView rlTitle;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private FragmentNoticationInteractiveBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRadioGroup mCustomRadioGroup, @NonNull NoScrollViewPager mViewPager,
      @NonNull CommonHeaderView rlTitle) {
    this.rootView = rootView;
    this.mCustomRadioGroup = mCustomRadioGroup;
    this.mViewPager = mViewPager;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticationInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticationInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, while
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.fragment_notication_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticationInteractiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. If mViewPager is absent, the first check passes, the
      // second breaks out with id set to mViewPager, and the exception names it.
      id = R.id.mCustomRadioGroup;
      CustomRadioGroup mCustomRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mCustomRadioGroup == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // findChildViewById is generic, so the check against CommonHeaderView happens at this
      // assignment. The layout must declare that class, or a subclass, for rl_title, or a
      // ClassCastException is thrown.
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      return new FragmentNoticationInteractiveBinding((LinearLayout) rootView, mCustomRadioGroup,
          mViewPager, rlTitle);
    }
    // getResourceName converts the failing id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
