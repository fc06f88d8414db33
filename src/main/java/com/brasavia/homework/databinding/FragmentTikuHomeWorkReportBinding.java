/*
 * Turns the view tree of layout fragment_tiku_home_work_report into one object whose final fields
 * hold typed references to the child views it needs. Both inflate overloads end in bind, so bind
 * is the single path to an instance. bind looks up every required id below the given root in a
 * fixed order and only then calls the private constructor, so any instance holds a full set of
 * non-null views. If an id can't be found, bind throws a NullPointerException naming that id's
 * resource, and no instance is created.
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
import com.brasavia.homework.homeworkreport.view.TitleView;

/**
 * Final, with a private constructor, so instances come only from bind and always carry every view.
 */
public final class FragmentTikuHomeWorkReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button here, while both upload bindings hold btn_submit as TextView. Button
   * extends TextView, so code wanting one type across the three bindings can use TextView.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAllEmpty;

  @NonNull
  public final ConstraintLayout clDetailChange;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clEmptyCore;

  @NonNull
  public final ConstraintLayout clEmptyPoint;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * A Space takes up layout room but draws nothing.
   */
  @NonNull
  public final Space historyEmpty;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView2Core;

  @NonNull
  public final ImageView imageView2Point;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llCore;

  /**
   * Bound as a ConstraintLayout, unlike the LinearLayout fields llCore, llPoint and llSituation.
   * The local in bind has this type, so the view at ll_history_answer must be a ConstraintLayout
   * or the assignment there throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llHistoryAnswer;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llSituation;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final TitleView mTitleView;

  @NonNull
  public final NoDataTipView noDataTipView;

  @NonNull
  public final NestedScrollView nsHeader;

  /**
   * Declared as plain View, so any view type at popup_view passes the lookup, and widget-specific
   * calls need a cast by the caller.
   */
  @NonNull
  public final View popupView;

  @NonNull
  public final RecyclerView quesRecyclerView;

  @NonNull
  public final RecyclerView rvCore;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final RecyclerView rvSituation;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView6Core;

  @NonNull
  public final TextView textView6Point;

  @NonNull
  public final TextView tvAnalysisSituation;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvCore;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHistoryAnswer;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvShowAllCore;

  @NonNull
  public final TextView tvShowAllPoint;

  @NonNull
  public final TextView tvSituation;

  /**
   * Reached only from bind after every lookup succeeded, so each final field is set once with a
   * non-null view. Many parameters share a type, so a swapped argument in the call from bind would
   * still compile; the order there must match this list.
   */
  private FragmentTikuHomeWorkReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clAllEmpty,
      @NonNull ConstraintLayout clDetailChange, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clEmptyCore, @NonNull ConstraintLayout clEmptyPoint,
      @NonNull FrameLayout flTitle, @NonNull Space historyEmpty, @NonNull ImageView imageView2,
      @NonNull ImageView imageView2Core, @NonNull ImageView imageView2Point,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivHistory, @NonNull LinearLayout llCore,
      @NonNull ConstraintLayout llHistoryAnswer, @NonNull LinearLayout llPoint,
      @NonNull LinearLayout llSituation, @NonNull CommonHeaderView mHeaderView,
      @NonNull TitleView mTitleView, @NonNull NoDataTipView noDataTipView,
      @NonNull NestedScrollView nsHeader, @NonNull View popupView,
      @NonNull RecyclerView quesRecyclerView, @NonNull RecyclerView rvCore,
      @NonNull RecyclerView rvPoint, @NonNull RecyclerView rvSituation,
      @NonNull TextView textView6, @NonNull TextView textView6Core,
      @NonNull TextView textView6Point, @NonNull TextView tvAnalysisSituation,
      @NonNull TextView tvAnswerDetail, @NonNull TextView tvCore, @NonNull TextView tvEmpty,
      @NonNull TextView tvHistoryAnswer, @NonNull TextView tvPoint, @NonNull TextView tvShowAll,
      @NonNull TextView tvShowAllCore, @NonNull TextView tvShowAllPoint,
      @NonNull TextView tvSituation) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clAllEmpty = clAllEmpty;
    this.clDetailChange = clDetailChange;
    this.clEmpty = clEmpty;
    this.clEmptyCore = clEmptyCore;
    this.clEmptyPoint = clEmptyPoint;
    this.flTitle = flTitle;
    this.historyEmpty = historyEmpty;
    this.imageView2 = imageView2;
    this.imageView2Core = imageView2Core;
    this.imageView2Point = imageView2Point;
    this.ivEmpty = ivEmpty;
    this.ivHistory = ivHistory;
    this.llCore = llCore;
    this.llHistoryAnswer = llHistoryAnswer;
    this.llPoint = llPoint;
    this.llSituation = llSituation;
    this.mHeaderView = mHeaderView;
    this.mTitleView = mTitleView;
    this.noDataTipView = noDataTipView;
    this.nsHeader = nsHeader;
    this.popupView = popupView;
    this.quesRecyclerView = quesRecyclerView;
    this.rvCore = rvCore;
    this.rvPoint = rvPoint;
    this.rvSituation = rvSituation;
    this.textView6 = textView6;
    this.textView6Core = textView6Core;
    this.textView6Point = textView6Point;
    this.tvAnalysisSituation = tvAnalysisSituation;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvCore = tvCore;
    this.tvEmpty = tvEmpty;
    this.tvHistoryAnswer = tvHistoryAnswer;
    this.tvPoint = tvPoint;
    this.tvShowAll = tvShowAll;
    this.tvShowAllCore = tvShowAllCore;
    this.tvShowAllPoint = tvShowAllPoint;
    this.tvSituation = tvSituation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTikuHomeWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTikuHomeWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiku_home_work_report, parent, false);
    // When attachToParent is true, parent has to be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTikuHomeWorkReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups stop at the first null, so only one id is ever reported. If both btn_submit and
    // tv_situation are absent, the error names btn_submit because it is checked first.
    missingId: {
      id = R.id.btn_submit;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // finds nothing when rootView is not a ViewGroup. In that case this first lookup fails and
      // the error names btn_submit.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.cl_empty_core;
      ConstraintLayout clEmptyCore = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyCore == null) {
        break missingId;
      }

      id = R.id.cl_empty_point;
      ConstraintLayout clEmptyPoint = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyPoint == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.history_empty;
      // The local's type sets the required class: a view at history_empty that isn't a Space
      // throws ClassCastException here rather than the missing-view error.
      Space historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView2_core;
      ImageView imageView2Core = ViewBindings.findChildViewById(rootView, id);
      if (imageView2Core == null) {
        break missingId;
      }

      id = R.id.imageView2_point;
      ImageView imageView2Point = ViewBindings.findChildViewById(rootView, id);
      if (imageView2Point == null) {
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

      id = R.id.ll_core;
      LinearLayout llCore = ViewBindings.findChildViewById(rootView, id);
      if (llCore == null) {
        break missingId;
      }

      id = R.id.ll_history_answer;
      ConstraintLayout llHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryAnswer == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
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

      id = R.id.ns_header;
      NestedScrollView nsHeader = ViewBindings.findChildViewById(rootView, id);
      if (nsHeader == null) {
        break missingId;
      }

      id = R.id.popup_view;
      // Any view type satisfies this lookup, since the local is a plain View.
      View popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      id = R.id.quesRecyclerView;
      RecyclerView quesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quesRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_core;
      RecyclerView rvCore = ViewBindings.findChildViewById(rootView, id);
      if (rvCore == null) {
        break missingId;
      }

      id = R.id.rv_point;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.rv_situation;
      RecyclerView rvSituation = ViewBindings.findChildViewById(rootView, id);
      if (rvSituation == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView6_core;
      TextView textView6Core = ViewBindings.findChildViewById(rootView, id);
      if (textView6Core == null) {
        break missingId;
      }

      id = R.id.textView6_point;
      TextView textView6Point = ViewBindings.findChildViewById(rootView, id);
      if (textView6Point == null) {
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

      id = R.id.tv_core;
      TextView tvCore = ViewBindings.findChildViewById(rootView, id);
      if (tvCore == null) {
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

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_show_all_core;
      TextView tvShowAllCore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllCore == null) {
        break missingId;
      }

      id = R.id.tv_show_all_point;
      TextView tvShowAllPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllPoint == null) {
        break missingId;
      }

      id = R.id.tv_situation;
      TextView tvSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvSituation == null) {
        break missingId;
      }

      // The cast runs only after all children were found. If rootView is not a ConstraintLayout
      // this throws ClassCastException, not the NullPointerException below.
      return new FragmentTikuHomeWorkReportBinding((ConstraintLayout) rootView, btnSubmit,
          clAllEmpty, clDetailChange, clEmpty, clEmptyCore, clEmptyPoint, flTitle, historyEmpty,
          imageView2, imageView2Core, imageView2Point, ivEmpty, ivHistory, llCore, llHistoryAnswer,
          llPoint, llSituation, mHeaderView, mTitleView, noDataTipView, nsHeader, popupView,
          quesRecyclerView, rvCore, rvPoint, rvSituation, textView6, textView6Core, textView6Point,
          tvAnalysisSituation, tvAnswerDetail, tvCore, tvEmpty, tvHistoryAnswer, tvPoint, tvShowAll,
          tvShowAllCore, tvShowAllPoint, tvSituation);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing btn_submit yields a message ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of every field: a bad layout fails at bind time
    // instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
