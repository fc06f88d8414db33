/*
 * Binds a RelativeLayout-rooted item holding a plain divider View, a ConstraintLayout, a
 * RecyclerView, a TextView and an included sub-layout wrapped as an ItemQuesOrderBinding. Both
 * inflate methods end in bind. bind checks the children in a fixed order and reports the first
 * missing one, so every public field is set after construction.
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

public final class ItemFillEvaRecyclerHomeWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final RecyclerView ques7RecyclerView;

  /**
   * Holds a nested binding, not a raw view, so the included sub-layout is reached through this
   * binding object.
   */
  @NonNull
  public final ItemQuesOrderBinding questitle;

  @NonNull
  public final TextView tvHistoryAnswer;

  private ItemFillEvaRecyclerHomeWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clFunction,
      @NonNull RecyclerView ques7RecyclerView, @NonNull ItemQuesOrderBinding questitle,
      @NonNull TextView tvHistoryAnswer) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clFunction = clFunction;
    this.ques7RecyclerView = ques7RecyclerView;
    this.questitle = questitle;
    this.tvHistoryAnswer = tvHistoryAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillEvaRecyclerHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillEvaRecyclerHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout params. Attachment happens separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fill_eva_recycler_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillEvaRecyclerHomeWorkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the missing view. If
    // bottomLine and cl_function are found but ques7RecyclerView is not, the message names
    // ques7RecyclerView.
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

      id = R.id.ques7RecyclerView;
      RecyclerView ques7RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ques7RecyclerView == null) {
        break missingId;
      }

      id = R.id.questitle;
      View questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }
      // The include is located by its id and handed to the nested binding's bind before the last
      // lookup runs.
      ItemQuesOrderBinding binding_questitle = ItemQuesOrderBinding.bind(questitle);

      id = R.id.tv_history_answer;
      TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAnswer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new ItemFillEvaRecyclerHomeWorkBinding((RelativeLayout) rootView, bottomLine,
          clFunction, ques7RecyclerView, binding_questitle, tvHistoryAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
