/*
 * Holds direct references to the root and sixteen child views of the fragment_hw_history_answer
 * layout, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind can also be called on a tree inflated elsewhere. It finds
 * each required child by id and hands them all to the private constructor. If any one child is
 * absent, no binding is created and a NullPointerException naming that id is thrown. Every field
 * is final and set once, so the object never changes after construction.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.stuhomeworklist.view.TagView;

public final class FragmentHwHistoryAnswerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete ConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView eRecyclerView;

  @NonNull
  public final SwipeRefreshLayout eSwipeRefreshLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TagView llCompleteAnswer;

  @NonNull
  public final ConstraintLayout llHistoryAnswer;

  @NonNull
  public final TagView llQuestionTitle;

  @NonNull
  public final CommonHeaderView mHeadView;

  @NonNull
  public final View popupView;

  @NonNull
  public final FillEvaShowAnswerWebView stuWebView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvHistoryAnswer;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final View viewMarkHeader;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * checked every argument for null.
   */
  private FragmentHwHistoryAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswer, @NonNull ConstraintLayout clHeader,
      @NonNull RecyclerView eRecyclerView, @NonNull SwipeRefreshLayout eSwipeRefreshLayout,
      @NonNull Guideline guideline1, @NonNull ImageView ivHistory,
      @NonNull TagView llCompleteAnswer, @NonNull ConstraintLayout llHistoryAnswer,
      @NonNull TagView llQuestionTitle, @NonNull CommonHeaderView mHeadView,
      @NonNull View popupView, @NonNull FillEvaShowAnswerWebView stuWebView,
      @NonNull TextView tvAnswer, @NonNull TextView tvHistoryAnswer,
      @NonNull TextView tvQuestionName, @NonNull View viewMarkHeader) {
    this.rootView = rootView;
    this.clAnswer = clAnswer;
    this.clHeader = clHeader;
    this.eRecyclerView = eRecyclerView;
    this.eSwipeRefreshLayout = eSwipeRefreshLayout;
    this.guideline1 = guideline1;
    this.ivHistory = ivHistory;
    this.llCompleteAnswer = llCompleteAnswer;
    this.llHistoryAnswer = llHistoryAnswer;
    this.llQuestionTitle = llQuestionTitle;
    this.mHeadView = mHeadView;
    this.popupView = popupView;
    this.stuWebView = stuWebView;
    this.tvAnswer = tvAnswer;
    this.tvHistoryAnswer = tvHistoryAnswer;
    this.tvQuestionName = tvQuestionName;
    this.viewMarkHeader = viewMarkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static FragmentHwHistoryAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHwHistoryAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // left to the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hw_history_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside the labeled block. The first null result breaks
   * out of the block, skipping the constructor, and falls through to the exception. The later cast
   * assumes the given view is the ConstraintLayout root of this layout.
   */
  @NonNull
  public static FragmentHwHistoryAnswerBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.cl_answer;
      ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer == null) {
        break missingId;
      }

      // For example, if cl_answer is found but cl_header is not, id now holds the cl_header id.
      // The break fires here, and the message ends with that id's full resource name.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.eRecyclerView;
      RecyclerView eRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eRecyclerView == null) {
        break missingId;
      }

      id = R.id.eSwipeRefreshLayout;
      SwipeRefreshLayout eSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (eSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_complete_answer;
      TagView llCompleteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteAnswer == null) {
        break missingId;
      }

      id = R.id.ll_history_answer;
      ConstraintLayout llHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryAnswer == null) {
        break missingId;
      }

      id = R.id.ll_question_title;
      TagView llQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTitle == null) {
        break missingId;
      }

      id = R.id.mHeadView;
      CommonHeaderView mHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mHeadView == null) {
        break missingId;
      }

      id = R.id.popup_view;
      View popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      id = R.id.stuWebView;
      FillEvaShowAnswerWebView stuWebView = ViewBindings.findChildViewById(rootView, id);
      if (stuWebView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_history_answer;
      TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      return new FragmentHwHistoryAnswerBinding((ConstraintLayout) rootView, clAnswer, clHeader,
          eRecyclerView, eSwipeRefreshLayout, guideline1, ivHistory, llCompleteAnswer,
          llHistoryAnswer, llQuestionTitle, mHeadView, popupView, stuWebView, tvAnswer,
          tvHistoryAnswer, tvQuestionName, viewMarkHeader);
    }
    // Reached only through a break. Because lookups stop at the first failure, only the first
    // missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
