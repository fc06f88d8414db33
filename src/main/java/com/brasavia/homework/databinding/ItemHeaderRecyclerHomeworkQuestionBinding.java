/*
 * Gives typed access to a RelativeLayout-rooted list header with thirteen required children: six
 * TextViews, three layouts, two plain Views, a RecyclerView and an included sub-layout wrapped as
 * an ItemQuesOrderBinding. Both inflate methods end in bind, which walks the ids in a fixed order.
 * bind stops at the first absent view and throws naming it, so no field is null on a constructed
 * instance.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemHeaderRecyclerHomeworkQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final LinearLayout llHwHead;

  @NonNull
  public final LinearLayout llQuestitle;

  @NonNull
  public final RecyclerView quesHeaderRecyclerView;

  /**
   * Here questitle is a plain TextView, unlike the same-named field in
   * ItemFillEvaRecyclerHomeWorkBinding, which wraps an included layout.
   */
  @NonNull
  public final TextView questitle;

  /**
   * 总评
   */
  @NonNull
  public final TextView tvCommentMark;

  @NonNull
  public final TextView tvHistoryAnswer;

  @NonNull
  public final TextView tvHwRemarks;

  @NonNull
  public final TextView tvHwRequest;

  /**
   * Despite its name this holds a nested binding, not a TextView. The include's root is found
   * under the tv_order id.
   */
  @NonNull
  public final ItemQuesOrderBinding tvOrder;

  @NonNull
  public final View viewMarkHeader;

  @NonNull
  public final TextView workHwTitle;

  /**
   * The argument order must match the call in bind. Several parameters share the TextView type, so
   * swapping two would still compile but bind views to the wrong fields.
   */
  private ItemHeaderRecyclerHomeworkQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clFunction,
      @NonNull LinearLayout llHwHead, @NonNull LinearLayout llQuestitle,
      @NonNull RecyclerView quesHeaderRecyclerView, @NonNull TextView questitle,
      @NonNull TextView tvCommentMark, @NonNull TextView tvHistoryAnswer,
      @NonNull TextView tvHwRemarks, @NonNull TextView tvHwRequest,
      @NonNull ItemQuesOrderBinding tvOrder, @NonNull View viewMarkHeader,
      @NonNull TextView workHwTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clFunction = clFunction;
    this.llHwHead = llHwHead;
    this.llQuestitle = llQuestitle;
    this.quesHeaderRecyclerView = quesHeaderRecyclerView;
    this.questitle = questitle;
    this.tvCommentMark = tvCommentMark;
    this.tvHistoryAnswer = tvHistoryAnswer;
    this.tvHwRemarks = tvHwRemarks;
    this.tvHwRequest = tvHwRequest;
    this.tvOrder = tvOrder;
    this.viewMarkHeader = viewMarkHeader;
    this.workHwTitle = workHwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_recycler_homework_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderRecyclerHomeworkQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, and any null result breaks out of this block.
    // If the first nine lookups succeed and tv_hw_request is absent, id holds R.id.tv_hw_request,
    // the remaining three are never searched, and the message names tv_hw_request.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cl_function;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.ll_hw_head;
      LinearLayout llHwHead = ViewBindings.findChildViewById(rootView, id);
      if (llHwHead == null) {
        break missingId;
      }

      id = R.id.ll_questitle;
      LinearLayout llQuestitle = ViewBindings.findChildViewById(rootView, id);
      if (llQuestitle == null) {
        break missingId;
      }

      id = R.id.quesHeaderRecyclerView;
      RecyclerView quesHeaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quesHeaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.questitle;
      TextView questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_mark;
      TextView tvCommentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMark == null) {
        break missingId;
      }

      id = R.id.tv_history_answer;
      TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAnswer == null) {
        break missingId;
      }

      id = R.id.tv_hw_remarks;
      TextView tvHwRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvHwRemarks == null) {
        break missingId;
      }

      id = R.id.tv_hw_request;
      TextView tvHwRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvHwRequest == null) {
        break missingId;
      }

      id = R.id.tv_order;
      View tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }
      // The include's root is wrapped by the nested binding's bind before the remaining two
      // lookups run.
      ItemQuesOrderBinding binding_tvOrder = ItemQuesOrderBinding.bind(tvOrder);

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      id = R.id.work_hw_title;
      TextView workHwTitle = ViewBindings.findChildViewById(rootView, id);
      if (workHwTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. The arguments follow the
      // constructor's parameter order exactly.
      return new ItemHeaderRecyclerHomeworkQuestionBinding((RelativeLayout) rootView, bottomLine,
          clFunction, llHwHead, llQuestitle, quesHeaderRecyclerView, questitle, tvCommentMark,
          tvHistoryAnswer, tvHwRemarks, tvHwRequest, binding_tvOrder, viewMarkHeader, workHwTitle);
    }
    // getResourceName converts the id recorded at the failed lookup into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
