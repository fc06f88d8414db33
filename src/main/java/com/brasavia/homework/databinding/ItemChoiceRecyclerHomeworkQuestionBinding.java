/*
 * Binds the item_choice_recycler_homework_question layout, whose root is a RelativeLayout. It
 * holds a divider View, a ConstraintLayout function area, a RecyclerView of options, an included
 * order header and a history-answer TextView. inflate creates the tree and bind checks the five
 * ids in turn, wrapping questitle as an ItemQuesOrderBinding. Any missing id aborts with
 * NullPointerException before an instance exists, so callers never see a partly filled holder.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemChoiceRecyclerHomeworkQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final RecyclerView ques1RecyclerView;

  @NonNull
  public final ItemQuesOrderBinding questitle;

  @NonNull
  public final TextView tvHistoryAnswer;

  private ItemChoiceRecyclerHomeworkQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clFunction,
      @NonNull RecyclerView ques1RecyclerView, @NonNull ItemQuesOrderBinding questitle,
      @NonNull TextView tvHistoryAnswer) {
    // Fields are assigned once here; bind guarantees none of the arguments is null.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clFunction = clFunction;
    this.ques1RecyclerView = ques1RecyclerView;
    this.questitle = questitle;
    this.tvHistoryAnswer = tvHistoryAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceRecyclerHomeworkQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so layout_ attributes on the root are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceRecyclerHomeworkQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_choice_recycler_homework_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceRecyclerHomeworkQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks bottomLine, cl_function, ques1RecyclerView, questitle and tv_history_answer in that
    // order, stopping at the first null.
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

      id = R.id.ques1RecyclerView;
      RecyclerView ques1RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ques1RecyclerView == null) {
        break missingId;
      }

      id = R.id.questitle;
      View questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }
      // The included header is wrapped right after its null check. If its inner views are missing,
      // the error comes from ItemQuesOrderBinding.bind, not from this method.
      ItemQuesOrderBinding binding_questitle = ItemQuesOrderBinding.bind(questitle);

      id = R.id.tv_history_answer;
      TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAnswer == null) {
        break missingId;
      }

      // The cast expects the RelativeLayout root of this layout; a ConstraintLayout or other root
      // throws ClassCastException.
      return new ItemChoiceRecyclerHomeworkQuestionBinding((RelativeLayout) rootView, bottomLine,
          clFunction, ques1RecyclerView, binding_questitle, tvHistoryAnswer);
    }
    // Example: if bottomLine and cl_function exist but ques1RecyclerView does not, the message
    // ends in id/ques1RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
