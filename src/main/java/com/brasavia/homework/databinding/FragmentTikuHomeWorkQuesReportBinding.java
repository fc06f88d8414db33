/*
 * Binds the fragment_tiku_home_work_ques_report layout, a RelativeLayout root with two buttons, a
 * CommonHeaderView, a NoDataTipView, a ProgressBar, two TextViews and a FixedViewPager. inflate
 * creates the views and calls bind. bind resolves the eight children one by one, in the order the
 * fields are declared. A failed lookup jumps out of the labeled block, so the constructor runs
 * only when every child exists. Otherwise a NullPointerException carries the missing view's
 * resource name.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dotikuhomework.view.FixedViewPager;

public final class FragmentTikuHomeWorkQuesReportBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers get that type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final NoDataTipView noDataTipView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvQuesNum;

  @NonNull
  public final TextView tvQuesTitle;

  @NonNull
  public final FixedViewPager viewPager;

  private FragmentTikuHomeWorkQuesReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLast, @NonNull Button btnNext, @NonNull CommonHeaderView mHeaderView,
      @NonNull NoDataTipView noDataTipView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvQuesNum, @NonNull TextView tvQuesTitle,
      @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.mHeaderView = mHeaderView;
    this.noDataTipView = noDataTipView;
    this.progressBar = progressBar;
    this.tvQuesNum = tvQuesNum;
    this.tvQuesTitle = tvQuesTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTikuHomeWorkQuesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTikuHomeWorkQuesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params while leaving attachment to the
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tiku_home_work_ques_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTikuHomeWorkQuesReportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies exactly the view that
    // was not found.
    int id;
    missingId: {
      // Lookup starts with btn_last. If, say, btn_last and btn_next exist but mHeaderView does
      // not, id holds mHeaderView's id when the break fires.
      id = R.id.btn_last;
      Button btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.noDataTipView;
      NoDataTipView noDataTipView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_quesNum;
      TextView tvQuesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesNum == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast then requires the root to be a
      // RelativeLayout.
      return new FragmentTikuHomeWorkQuesReportBinding((RelativeLayout) rootView, btnLast, btnNext,
          mHeaderView, noDataTipView, progressBar, tvQuesNum, tvQuesTitle, viewPager);
    }
    // Turns the stored integer id into its resource name for the message, so the error names the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
