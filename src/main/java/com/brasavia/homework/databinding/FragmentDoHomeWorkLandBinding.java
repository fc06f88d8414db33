/*
 * Binds the fragment_do_home_work_land layout. inflate builds its view tree and bind resolves ten
 * required child views by id, returning them with the RelativeLayout root in one immutable object.
 * Compared with FragmentDoHomeWorkBinding, it adds cl_home_work, fl_right_keyboard and nsv_top and
 * has no tv_remarks. The other seven ids are the same as in that binding.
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

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dohomework.view.HoweWorkResourceView;

/**
 * Fields are final and filled once by the constructor; there are no setters.
 */
public final class FragmentDoHomeWorkLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clHomeWork;

  /**
   * Declared as ConstraintLayout; the lookup in bind casts the found view to this type, so a view
   * of another type there throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flRightKeyboard;

  @NonNull
  public final HoweWorkResourceView layoutResource;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final NoDataTipView noDataTipView;

  /**
   * Declared as LinearLayout; bind fails if the view under nsv_top has another type.
   */
  @NonNull
  public final LinearLayout nsvTop;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final TextView tvAnswerTopic;

  @NonNull
  public final TextView worktitle;

  /**
   * Private: bind is its only caller and passes only non-null views.
   */
  private FragmentDoHomeWorkLandBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout clHomeWork,
      @NonNull ConstraintLayout flRightKeyboard, @NonNull HoweWorkResourceView layoutResource,
      @NonNull CommonHeaderView mHeaderView, @NonNull NoDataTipView noDataTipView,
      @NonNull LinearLayout nsvTop, @NonNull RecyclerView questionRecyclerView,
      @NonNull TextView tvAnswerTopic, @NonNull TextView worktitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clHomeWork = clHomeWork;
    this.flRightKeyboard = flRightKeyboard;
    this.layoutResource = layoutResource;
    this.mHeaderView = mHeaderView;
    this.noDataTipView = noDataTipView;
    this.nsvTop = nsvTop;
    this.questionRecyclerView = questionRecyclerView;
    this.tvAnswerTopic = tvAnswerTopic;
    this.worktitle = worktitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoHomeWorkLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoHomeWorkLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does that only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_do_home_work_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoHomeWorkLandBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id is written before its lookup, so the value left in id after a break is the one
      // that failed; for example, a missing nsv_top leaves R.id.nsv_top.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_home_work;
      ConstraintLayout clHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (clHomeWork == null) {
        break missingId;
      }

      id = R.id.fl_right_keyboard;
      ConstraintLayout flRightKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flRightKeyboard == null) {
        break missingId;
      }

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

      id = R.id.nsv_top;
      LinearLayout nsvTop = ViewBindings.findChildViewById(rootView, id);
      if (nsvTop == null) {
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

      id = R.id.worktitle;
      TextView worktitle = ViewBindings.findChildViewById(rootView, id);
      if (worktitle == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout, and the argument order
      // must match the constructor's parameter order.
      return new FragmentDoHomeWorkLandBinding((RelativeLayout) rootView, btnSubmit, clHomeWork,
          flRightKeyboard, layoutResource, mHeaderView, noDataTipView, nsvTop, questionRecyclerView,
          tvAnswerTopic, worktitle);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id;
    // otherwise the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
