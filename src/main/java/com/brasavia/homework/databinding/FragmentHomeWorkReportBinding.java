/*
 * Gives typed, final access to the views of the fragment_home_work_report layout so each one is
 * looked up once rather than on every use. Both inflate overloads create the view tree and pass
 * its root to bind. bind finds every required child by ID in a fixed order, wraps the two included
 * sub-layouts in their own binding classes, and builds the object through the private constructor.
 * A missing child stops construction with a NullPointerException naming its ID, so any returned
 * binding has every field set. Nothing changes after construction, and callers reach the top of
 * the tree through getRoot.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.homeworkreport.view.RankingView;
import com.brasavia.homework.homeworkreport.view.TitleView;
import com.brasavia.homework.homeworkreport.view.WorkView;

public final class FragmentHomeWorkReportBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot, whose return type narrows
   * the interface's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAllEmpty;

  @NonNull
  public final ConstraintLayout clDetailChange;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final Space historyEmpty;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivHistory;

  /**
   * Holds a nested binding, not a view: bind wraps the child found under layout_small_situation
   * with ItemHomeWorkSituationTitleBinding.bind, so the views inside that included layout are
   * reached through this object.
   */
  @NonNull
  public final ItemHomeWorkSituationTitleBinding layoutSmallSituation;

  /**
   * Same arrangement as layoutSmallSituation, built from the child with ID
   * layout_work_details_title.
   */
  @NonNull
  public final ItemWorkDetailsTitleBinding layoutWorkDetailsTitle;

  @NonNull
  public final ConstraintLayout llHistoryAnswer;

  @NonNull
  public final LinearLayout llSituation;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final RankingView mRankingView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleView mTitleView;

  @NonNull
  public final NoDataTipView noDataTipView;

  @NonNull
  public final NestedScrollView nslAnswer;

  @NonNull
  public final RecyclerView rvSituation;

  @NonNull
  public final Space sEmpty;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAnalysisSituation;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHistoryAnswer;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final WorkView wvAnswer;

  @NonNull
  public final WorkView wvQues;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * it only stores the references it is given.
   */
  private FragmentHomeWorkReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clAllEmpty, @NonNull ConstraintLayout clDetailChange,
      @NonNull ConstraintLayout clEmpty, @NonNull FrameLayout flTitle, @NonNull Space historyEmpty,
      @NonNull ImageView imageView2, @NonNull ImageView ivEmpty, @NonNull ImageView ivHistory,
      @NonNull ItemHomeWorkSituationTitleBinding layoutSmallSituation,
      @NonNull ItemWorkDetailsTitleBinding layoutWorkDetailsTitle,
      @NonNull ConstraintLayout llHistoryAnswer, @NonNull LinearLayout llSituation,
      @NonNull CommonHeaderView mHeaderView, @NonNull RankingView mRankingView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleView mTitleView,
      @NonNull NoDataTipView noDataTipView, @NonNull NestedScrollView nslAnswer,
      @NonNull RecyclerView rvSituation, @NonNull Space sEmpty, @NonNull TextView textView6,
      @NonNull TextView tvAnalysisSituation, @NonNull TextView tvAnswerDetail,
      @NonNull TextView tvEmpty, @NonNull TextView tvHistoryAnswer, @NonNull TextView tvShowAll,
      @NonNull WorkView wvAnswer, @NonNull WorkView wvQues) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clAllEmpty = clAllEmpty;
    this.clDetailChange = clDetailChange;
    this.clEmpty = clEmpty;
    this.flTitle = flTitle;
    this.historyEmpty = historyEmpty;
    this.imageView2 = imageView2;
    this.ivEmpty = ivEmpty;
    this.ivHistory = ivHistory;
    this.layoutSmallSituation = layoutSmallSituation;
    this.layoutWorkDetailsTitle = layoutWorkDetailsTitle;
    this.llHistoryAnswer = llHistoryAnswer;
    this.llSituation = llSituation;
    this.mHeaderView = mHeaderView;
    this.mRankingView = mRankingView;
    this.mRecyclerView = mRecyclerView;
    this.mTitleView = mTitleView;
    this.noDataTipView = noDataTipView;
    this.nslAnswer = nslAnswer;
    this.rvSituation = rvSituation;
    this.sEmpty = sEmpty;
    this.textView6 = textView6;
    this.tvAnalysisSituation = tvAnalysisSituation;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvEmpty = tvEmpty;
    this.tvHistoryAnswer = tvHistoryAnswer;
    this.tvShowAll = tvShowAll;
    this.wvAnswer = wvAnswer;
    this.wvQues = wvQues;
  }

  /**
   * Returns the same instance on every call, namely the view that was passed to bind and cast to
   * ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: without a parent the inflater does not turn the root's
   * layout_ attributes into LayoutParams, and the view is left detached for the caller to attach.
   */
  @NonNull
  public static FragmentHomeWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHomeWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build LayoutParams suited to
    // the parent's type without adding the view. Attaching is done explicitly below, so bind
    // always receives the layout's own root and never the parent, which inflate would return if
    // attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_home_work_report, parent, false);
    // addView keeps the LayoutParams set during inflation, so the root keeps its declared size
    // attributes inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on its own, for any tree that holds every required ID with the expected view
   * types; rootView itself must be a ConstraintLayout or the cast in the final constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeWorkReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the views beneath rootView and returns the first match. The
      // generic result is cast to the declared type on assignment, so a view that has this ID but
      // a different class throws ClassCastException instead of being skipped.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first gap: if btn_submit and cl_all_empty
      // were both absent, the error would name only btn_submit, because the break happens before
      // id is reassigned here.
      id = R.id.cl_all_empty;
      ConstraintLayout clAllEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clAllEmpty == null) {
        break missingId;
      }

      id = R.id.cl_detail_change;
      ConstraintLayout clDetailChange = ViewBindings.findChildViewById(rootView, id);
      if (clDetailChange == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.history_empty;
      Space historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.layout_small_situation;
      View layoutSmallSituation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallSituation == null) {
        break missingId;
      }
      // The nested binding's bind runs right away, so any failure inside it propagates from here
      // before ll_history_answer and the later IDs are checked; afterwards only the binding is
      // kept, not the raw view.
      ItemHomeWorkSituationTitleBinding binding_layoutSmallSituation = ItemHomeWorkSituationTitleBinding.bind(layoutSmallSituation);

      id = R.id.layout_work_details_title;
      View layoutWorkDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkDetailsTitle == null) {
        break missingId;
      }
      // Same wrapping for the second included layout, also done in sequence before the remaining
      // lookups.
      ItemWorkDetailsTitleBinding binding_layoutWorkDetailsTitle = ItemWorkDetailsTitleBinding.bind(layoutWorkDetailsTitle);

      id = R.id.ll_history_answer;
      ConstraintLayout llHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryAnswer == null) {
        break missingId;
      }

      id = R.id.ll_situation;
      LinearLayout llSituation = ViewBindings.findChildViewById(rootView, id);
      if (llSituation == null) {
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

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.noDataTipView;
      NoDataTipView noDataTipView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipView == null) {
        break missingId;
      }

      id = R.id.nsl_answer;
      NestedScrollView nslAnswer = ViewBindings.findChildViewById(rootView, id);
      if (nslAnswer == null) {
        break missingId;
      }

      id = R.id.rv_situation;
      RecyclerView rvSituation = ViewBindings.findChildViewById(rootView, id);
      if (rvSituation == null) {
        break missingId;
      }

      id = R.id.s_empty;
      Space sEmpty = ViewBindings.findChildViewById(rootView, id);
      if (sEmpty == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_analysis_situation;
      TextView tvAnalysisSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisSituation == null) {
        break missingId;
      }

      id = R.id.tv_answer_detail;
      TextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_history_answer;
      TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAnswer == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.wv_answer;
      WorkView wvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wvAnswer == null) {
        break missingId;
      }

      id = R.id.wv_ques;
      WorkView wvQues = ViewBindings.findChildViewById(rootView, id);
      if (wvQues == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The argument order must match the constructor's
      // parameter order: several neighbours share a type, such as the two RecyclerViews or the run
      // of TextViews, so a swap would still compile but bind the wrong views.
      return new FragmentHomeWorkReportBinding((ConstraintLayout) rootView, btnSubmit, clAllEmpty,
          clDetailChange, clEmpty, flTitle, historyEmpty, imageView2, ivEmpty, ivHistory,
          binding_layoutSmallSituation, binding_layoutWorkDetailsTitle, llHistoryAnswer,
          llSituation, mHeaderView, mRankingView, mRecyclerView, mTitleView, noDataTipView,
          nslAnswer, rvSituation, sEmpty, textView6, tvAnalysisSituation, tvAnswerDetail, tvEmpty,
          tvHistoryAnswer, tvShowAll, wvAnswer, wvQues);
    }
    // Worked case: if only wv_ques is absent, every earlier lookup passes and id holds the wv_ques
    // ID here. getResourceName then returns the full name in package:type/entry form, ending in
    // id/wv_ques, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when it is bound, not later
    // when a @NonNull field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
