/*
 * Binds the student-state main layout: a ConstraintLayout root with a MagicIndicator, a
 * CommonHeaderView header and a ViewPager. bind looks the three up in order and builds the binding
 * only if all of them exist, so code using the fields never sees null.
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

public final class FragmentHomeWorkStudentStateMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicator and the pager are resolved separately. Nothing in this class links them, so any
   * pairing happens in the code that uses the binding.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeWorkStudentStateMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonHeaderView rlTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.rlTitle = rlTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkStudentStateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView when asked, so the returned binding's root
   * is the layout root in both cases.
   */
  @NonNull
  public static FragmentHomeWorkStudentStateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_student_state_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkStudentStateMainBinding bind(@NonNull View rootView) {
    int id;
    // The declared type of each local fixes the cast applied to findChildViewById's generic
    // result. A view of another type under that id throws ClassCastException here rather than
    // breaking out.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeWorkStudentStateMainBinding((ConstraintLayout) rootView, magicIndicator,
          rlTitle, viewPager);
    }
    // Converts the int id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
