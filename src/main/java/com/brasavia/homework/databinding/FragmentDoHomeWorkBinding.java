/*
 * Gives typed access to the do-homework layout. inflate creates the tree from its layout resource
 * and passes it to bind, which looks up eight required views by id and stores them with the
 * RelativeLayout root. Because both inflate overloads end in bind, an incomplete layout fails when
 * the binding is created rather than when a field is first used.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dohomework.view.HoweWorkResourceView;

/**
 * Immutable holder; getRoot returns the same RelativeLayout that bind received.
 */
public final class FragmentDoHomeWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final HoweWorkResourceView layoutResource;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final NoDataTipView noDataTipView;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final TextView tvAnswerTopic;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView worktitle;

  /**
   * Private, so the only way in is bind, which guarantees that no argument is null.
   */
  private FragmentDoHomeWorkBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull HoweWorkResourceView layoutResource, @NonNull CommonHeaderView mHeaderView,
      @NonNull NoDataTipView noDataTipView, @NonNull RecyclerView questionRecyclerView,
      @NonNull TextView tvAnswerTopic, @NonNull TextView tvRemarks, @NonNull TextView worktitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutResource = layoutResource;
    this.mHeaderView = mHeaderView;
    this.noDataTipView = noDataTipView;
    this.questionRecyclerView = questionRecyclerView;
    this.tvAnswerTopic = tvAnswerTopic;
    this.tvRemarks = tvRemarks;
    this.worktitle = worktitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater fit the root's layout params to that
    // parent without adding it; the addView below does the adding, and only when asked.
    View root = inflater.inflate(R.layout.fragment_do_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoHomeWorkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // The order here decides which id is reported: if btn_submit is present and layout_resource
      // is missing, the message names layout_resource even when later views are missing too.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The view under this id must be a HoweWorkResourceView; the lookup's result is cast to the
      // declared type, so any other type throws ClassCastException.
      id = R.id.layout_resource;
      HoweWorkResourceView layoutResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutResource == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.noDataTipView;
      NoDataTipView noDataTipView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipView == null) {
        break missingId;
      }

      id = R.id.questionRecyclerView;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer_topic;
      TextView tvAnswerTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTopic == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.worktitle;
      TextView worktitle = ViewBindings.findChildViewById(rootView, id);
      if (worktitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new FragmentDoHomeWorkBinding((RelativeLayout) rootView, btnSubmit, layoutResource,
          mHeaderView, noDataTipView, questionRecyclerView, tvAnswerTopic, tvRemarks, worktitle);
    }
    // Resolves the id stored last before the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
