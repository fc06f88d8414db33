/*
 * Gives typed access to the six required child views of the homework create list layout, whose
 * root is a LinearLayout. The inflate methods inflate the layout without attaching, optionally add
 * it to the parent, and pass the root to bind. Bind looks up each id in turn and either builds the
 * holder or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

/**
 * Every public field is non-null after construction, since bind rejects a root that lacks any of
 * them; the two RecyclerView fields refer to views found by two distinct ids.
 */
public final class FragmentHomeWorkCreateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDraft;

  @NonNull
  public final RecyclerView mRecyclerView1;

  @NonNull
  public final RecyclerView mRecyclerView2;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  private FragmentHomeWorkCreateListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDraft, @NonNull RecyclerView mRecyclerView1,
      @NonNull RecyclerView mRecyclerView2, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.clDraft = clDraft;
    this.mRecyclerView1 = mRecyclerView1;
    this.mRecyclerView2 = mRecyclerView2;
    this.rlTitle = rlTitle;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps root as the layout's
    // own LinearLayout, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_home_work_create_list, parent, false);
    // A null parent with attachToParent set to true would fail at addView, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkCreateListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The cl_draft check comes first, so a root missing both cl_draft and tv_tips_2 reports
    // cl_draft.
    missingId: {
      id = R.id.cl_draft;
      ConstraintLayout clDraft = ViewBindings.findChildViewById(rootView, id);
      if (clDraft == null) {
        break missingId;
      }

      id = R.id.mRecyclerView1;
      RecyclerView mRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView2;
      RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new FragmentHomeWorkCreateListBinding((LinearLayout) rootView, clDraft, mRecyclerView1,
          mRecyclerView2, rlTitle, tvTips1, tvTips2);
    }
    // id is the lookup that failed, since each assignment comes just before its own check and the
    // block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
