/*
 * Holds direct references to the children of the statistics-details layout: a ConstraintLayout
 * root with a header, three text views and a ViewPager. Both inflate overloads lead into bind,
 * which also serves callers that already have the view tree. bind resolves the five children in a
 * fixed order and either returns a binding with every field set or throws, so no field is ever
 * null.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkStatisticsDetailsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentName;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeWorkStatisticsDetailsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvPercent,
      @NonNull TextView tvPercentName, @NonNull TextView tvQuestionName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvPercent = tvPercent;
    this.tvPercentName = tvPercentName;
    this.tvQuestionName = tvQuestionName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkStatisticsDetailsMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and added afterwards, so bind receives
   * the layout's own root rather than the parent. parent must be non-null when attachToParent is
   * true, because addView is called on it.
   */
  @NonNull
  public static FragmentHomeWorkStatisticsDetailsMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_statistics_details_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkStatisticsDetailsMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out on a miss, so id names the absent
    // view. If rl_title is found but tv_percent is not, id holds R.id.tv_percent after the break.
    missingId: {
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_name;
      TextView tvPercentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentName == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentHomeWorkStatisticsDetailsMainBinding((ConstraintLayout) rootView, rlTitle,
          tvPercent, tvPercentName, tvQuestionName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
