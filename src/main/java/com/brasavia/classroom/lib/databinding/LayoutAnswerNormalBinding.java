/*
 * Binds the layout_answer_normal layout, rooted in a LinearLayout, to nine typed child fields: a
 * submit TextView, the submit-info ConstraintLayout, group image, layout and label, two
 * RecyclerViews and two submit text views. Either inflate overload produces the root and passes it
 * to bind; bind resolves each child by ID, throwing on the first missing one, and only a fully
 * resolved set reaches the private constructor.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class LayoutAnswerNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clSubmitInfo;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvSubmitCount;

  @NonNull
  public final TextView tvSubmitTitle;

  private LayoutAnswerNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout clSubmitInfo, @NonNull ImageView ivGroup,
      @NonNull LinearLayout llGroup, @NonNull RecyclerView rvAnswer,
      @NonNull RecyclerView rvStudent, @NonNull TextView tvGroup, @NonNull TextView tvSubmitCount,
      @NonNull TextView tvSubmitTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clSubmitInfo = clSubmitInfo;
    this.ivGroup = ivGroup;
    this.llGroup = llGroup;
    this.rvAnswer = rvAnswer;
    this.rvStudent = rvStudent;
    this.tvGroup = tvGroup;
    this.tvSubmitCount = tvSubmitCount;
    this.tvSubmitTitle = tvSubmitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps one code path for both attach choices, while
    // parent, when given, still supplies layout parameters to the root.
    View root = inflater.inflate(R.layout.layout_answer_normal, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on a break id names the missing view; a
    // missing tv_submit_title is reported only after the first eight lookups succeed.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_submit_info;
      ConstraintLayout clSubmitInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitInfo == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_student;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_submit_count;
      TextView tvSubmitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCount == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      TextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      // bind accepts any LinearLayout whose descendants carry these nine IDs; a root of another
      // type throws ClassCastException here.
      return new LayoutAnswerNormalBinding((LinearLayout) rootView, btnSubmit, clSubmitInfo,
          ivGroup, llGroup, rvAnswer, rvStudent, tvGroup, tvSubmitCount, tvSubmitTitle);
    }
    // The resource name is looked up only on failure, so the success path never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
