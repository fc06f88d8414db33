/*
 * View binding for the type-select dialog layout: a root ConstraintLayout, an inner
 * ConstraintLayout, a RecyclerView and five TextViews, all required. bind looks them up in id
 * order and builds the binding only when all seven are found. Otherwise it throws a
 * NullPointerException that names the first missing id. inflate creates the tree detached,
 * optionally adds it to a parent, then calls bind.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

/**
 * @noinspection ALL
 */
public final class DialogTypeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelect;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvLearnMessage;

  @NonNull
  public final TextView tvLearnTitle;

  @NonNull
  public final TextView tvSelectQues;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; instances come only from bind.
   */
  private DialogTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelect, @NonNull RecyclerView rvTypeList,
      @NonNull TextView tvCancle, @NonNull TextView tvLearnMessage,
      @NonNull TextView tvLearnTitle, @NonNull TextView tvSelectQues, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.rvTypeList = rvTypeList;
    this.tvCancle = tvCancle;
    this.tvLearnMessage = tvLearnMessage;
    this.tvLearnTitle = tvLearnTitle;
    this.tvSelectQues = tvSelectQues;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added with addView, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is cl_select, rv_type_list, then the five TextViews. A missing rv_type_list is
    // reported even if later views are also missing.
    missingId: {
      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      // findChildViewById searches the children of rootView, so the id must be on a descendant,
      // not on the root.
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_learn_message;
      TextView tvLearnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMessage == null) {
        break missingId;
      }

      id = R.id.tv_learn_title;
      TextView tvLearnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_ques;
      TextView tvSelectQues = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQues == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-id message.
      return new DialogTypeSelectBinding((ConstraintLayout) rootView, clSelect, rvTypeList,
          tvCancle, tvLearnMessage, tvLearnTitle, tvSelectQues, tvSure);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
