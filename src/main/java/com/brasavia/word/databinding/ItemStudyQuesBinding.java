/*
 * Binds the item_study_ques layout: inflate builds the view tree and passes its root to bind. bind
 * finds five views by ID beneath that root and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class ItemStudyQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ConstraintLayout llHeadInfo;

  @NonNull
  public final TextView tvQuesFirst;

  @NonNull
  public final TextView tvQuesSecond;

  @NonNull
  public final TextView tvQuesWord;

  /**
   * Reached only from bind after all five lookups succeed, so no field is ever null.
   */
  private ItemStudyQuesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ConstraintLayout llHeadInfo, @NonNull TextView tvQuesFirst,
      @NonNull TextView tvQuesSecond, @NonNull TextView tvQuesWord) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.llHeadInfo = llHeadInfo;
    this.tvQuesFirst = tvQuesFirst;
    this.tvQuesSecond = tvQuesSecond;
    this.tvQuesWord = tvQuesWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root by hand, so attachToParent set to true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemStudyQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyQuesBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the labeled block, it names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ll_head_info;
      // The cast to ConstraintLayout happens on assignment, so a view with this ID but of another
      // class throws ClassCastException instead.
      ConstraintLayout llHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHeadInfo == null) {
        break missingId;
      }

      id = R.id.tv_ques_first;
      TextView tvQuesFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesFirst == null) {
        break missingId;
      }

      id = R.id.tv_ques_second;
      TextView tvQuesSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesSecond == null) {
        break missingId;
      }

      id = R.id.tv_ques_word;
      TextView tvQuesWord = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesWord == null) {
        break missingId;
      }

      return new ItemStudyQuesBinding((ConstraintLayout) rootView, ivChoose, llHeadInfo,
          tvQuesFirst, tvQuesSecond, tvQuesWord);
    }
    // Reached only through a break; builds the message from the full resource name of the failing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
