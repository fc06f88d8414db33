/*
 * Binds the fragment_home_work_report_que_analysis layout. Bind resolves eleven child views under
 * the ConstraintLayout root, three of them included layouts that it wraps in nested
 * ItemHomeWorkMarkTopViewBinding objects, and passes all of them to the private constructor. The
 * three nested bindings share one type, but each wraps the view found under its own ID, so callers
 * reach them through separate fields. Lookups run in a fixed order and stop at the first missing
 * ID, which is named in the thrown NullPointerException.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkReportQueAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the object returned by ItemHomeWorkMarkTopViewBinding.bind for the view found at
   * layout_knowledge_point, not the view itself. layoutSmallAnalysis and layoutWrongQues below
   * follow the same pattern.
   */
  @NonNull
  public final ItemHomeWorkMarkTopViewBinding layoutKnowledgePoint;

  @NonNull
  public final ItemHomeWorkMarkTopViewBinding layoutSmallAnalysis;

  @NonNull
  public final ItemHomeWorkMarkTopViewBinding layoutWrongQues;

  @NonNull
  public final LinearLayout llKnowledgePoint;

  @NonNull
  public final LinearLayout llWrongQues;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvKnowledgePoint;

  @NonNull
  public final RecyclerView rvSmallAnalysis;

  @NonNull
  public final RecyclerView rvWrongQues;

  @NonNull
  public final TextView tvShowAllKnowledgePoint;

  @NonNull
  public final TextView tvShowAllWrongQues;

  /**
   * Takes the three nested bindings in the order bind creates them. The arguments are positional
   * and share one type, so swapping two of them would still compile yet wire the wrong include to
   * a field.
   */
  private FragmentHomeWorkReportQueAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeWorkMarkTopViewBinding layoutKnowledgePoint,
      @NonNull ItemHomeWorkMarkTopViewBinding layoutSmallAnalysis,
      @NonNull ItemHomeWorkMarkTopViewBinding layoutWrongQues,
      @NonNull LinearLayout llKnowledgePoint, @NonNull LinearLayout llWrongQues,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvKnowledgePoint,
      @NonNull RecyclerView rvSmallAnalysis, @NonNull RecyclerView rvWrongQues,
      @NonNull TextView tvShowAllKnowledgePoint, @NonNull TextView tvShowAllWrongQues) {
    this.rootView = rootView;
    this.layoutKnowledgePoint = layoutKnowledgePoint;
    this.layoutSmallAnalysis = layoutSmallAnalysis;
    this.layoutWrongQues = layoutWrongQues;
    this.llKnowledgePoint = llKnowledgePoint;
    this.llWrongQues = llWrongQues;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvKnowledgePoint = rvKnowledgePoint;
    this.rvSmallAnalysis = rvSmallAnalysis;
    this.rvWrongQues = rvWrongQues;
    this.tvShowAllKnowledgePoint = tvShowAllKnowledgePoint;
    this.tvShowAllWrongQues = tvShowAllWrongQues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkReportQueAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkReportQueAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root rather than the parent. An
    // attachToParent of true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_home_work_report_que_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkReportQueAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.layout_knowledge_point;
      // Looked up as a plain View because only the nested bind needs it. The null check must come
      // first so the nested bind is never handed null.
      View layoutKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledgePoint == null) {
        break missingId;
      }
      // Wrapped immediately, so only the nested binding, not the raw view, is passed on to the
      // constructor.
      ItemHomeWorkMarkTopViewBinding binding_layoutKnowledgePoint = ItemHomeWorkMarkTopViewBinding.bind(layoutKnowledgePoint);

      id = R.id.layout_small_analysis;
      View layoutSmallAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallAnalysis == null) {
        break missingId;
      }
      ItemHomeWorkMarkTopViewBinding binding_layoutSmallAnalysis = ItemHomeWorkMarkTopViewBinding.bind(layoutSmallAnalysis);

      id = R.id.layout_wrong_ques;
      View layoutWrongQues = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrongQues == null) {
        break missingId;
      }
      ItemHomeWorkMarkTopViewBinding binding_layoutWrongQues = ItemHomeWorkMarkTopViewBinding.bind(layoutWrongQues);

      // From here the lookups return typed views directly again. The assignment from
      // findChildViewById's generic result means a view of another class under this ID would fail
      // at the cast.
      id = R.id.ll_knowledge_point;
      LinearLayout llKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.ll_wrong_ques;
      LinearLayout llWrongQues = ViewBindings.findChildViewById(rootView, id);
      if (llWrongQues == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_knowledge_point;
      RecyclerView rvKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.rv_small_analysis;
      RecyclerView rvSmallAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvSmallAnalysis == null) {
        break missingId;
      }

      id = R.id.rv_wrong_ques;
      RecyclerView rvWrongQues = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongQues == null) {
        break missingId;
      }

      id = R.id.tv_show_all_knowledge_point;
      TextView tvShowAllKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.tv_show_all_wrong_ques;
      TextView tvShowAllWrongQues = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllWrongQues == null) {
        break missingId;
      }

      return new FragmentHomeWorkReportQueAnalysisBinding((ConstraintLayout) rootView,
          binding_layoutKnowledgePoint, binding_layoutSmallAnalysis, binding_layoutWrongQues,
          llKnowledgePoint, llWrongQues, mSwipeRefreshLayout, rvKnowledgePoint, rvSmallAnalysis,
          rvWrongQues, tvShowAllKnowledgePoint, tvShowAllWrongQues);
    }
    // For example, if all three includes resolve but ll_wrong_ques is absent, id still equals
    // R.id.ll_wrong_ques here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
