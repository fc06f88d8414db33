/*
 * Binds the fragment_do_tiku_home_work layout to typed references. inflate builds the tree and
 * passes it to bind, which resolves six ids. One of them is an included layout, wrapped in its own
 * ItemWorkDetailsTitleBinding, and the other five are plain views. All of them are kept with the
 * RelativeLayout root in one immutable holder.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.homeworkreport.view.RankingView;

public final class FragmentDoTikuHomeWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View; bind builds it from the view found under the
   * AnswerDetailsTitleView id.
   */
  @NonNull
  public final ItemWorkDetailsTitleBinding AnswerDetailsTitleView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final RankingView mRankingView;

  @NonNull
  public final NoDataTipView noDataTipView;

  @NonNull
  public final RecyclerView quesRecyclerView;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentDoTikuHomeWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemWorkDetailsTitleBinding AnswerDetailsTitleView, @NonNull Button btnSubmit,
      @NonNull CommonHeaderView mHeaderView, @NonNull RankingView mRankingView,
      @NonNull NoDataTipView noDataTipView, @NonNull RecyclerView quesRecyclerView) {
    this.rootView = rootView;
    this.AnswerDetailsTitleView = AnswerDetailsTitleView;
    this.btnSubmit = btnSubmit;
    this.mHeaderView = mHeaderView;
    this.mRankingView = mRankingView;
    this.noDataTipView = noDataTipView;
    this.quesRecyclerView = quesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoTikuHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoTikuHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is the separate addView step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_do_tiku_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoTikuHomeWorkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.AnswerDetailsTitleView;
      // Looked up as a plain View because the nested binding below wraps it instead of storing it
      // directly.
      View AnswerDetailsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (AnswerDetailsTitleView == null) {
        break missingId;
      }
      // The nested binding is built at once, before btn_submit and the later views are checked, so
      // any error it raises comes first.
      ItemWorkDetailsTitleBinding binding_AnswerDetailsTitleView = ItemWorkDetailsTitleBinding.bind(AnswerDetailsTitleView);

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.mRankingView;
      RankingView mRankingView = ViewBindings.findChildViewById(rootView, id);
      if (mRankingView == null) {
        break missingId;
      }

      id = R.id.noDataTipView;
      NoDataTipView noDataTipView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipView == null) {
        break missingId;
      }

      id = R.id.quesRecyclerView;
      RecyclerView quesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quesRecyclerView == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw view, and casts the root to RelativeLayout.
      return new FragmentDoTikuHomeWorkBinding((RelativeLayout) rootView,
          binding_AnswerDetailsTitleView, btnSubmit, mHeaderView, mRankingView, noDataTipView,
          quesRecyclerView);
    }
    // id still holds the last id tried, so the message names the first of the six that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
