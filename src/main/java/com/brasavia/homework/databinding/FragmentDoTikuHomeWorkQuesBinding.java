/*
 * Collects typed references to the views of the fragment_do_tiku_home_work_ques layout, whose root
 * is a RelativeLayout holding a pager, a recycler list, two buttons, a custom keyboard and header
 * and status views. Each inflate overload builds the tree from that layout and hands the root to
 * bind. bind looks up every required child by id and passes them all to the private constructor,
 * so each public field is set once and is never null. If the layout lacks any of these ids, bind
 * throws instead of returning a partial binding.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dotikuhomework.view.FixedViewPager;

public final class FragmentDoTikuHomeWorkQuesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it so the host can attach or
   * display the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bigRecyclerView;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final CustomKeyboardView customKeyboard;

  @NonNull
  public final Group groupSwitch;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final NoDataTipView noDataTipView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvQuesNum;

  @NonNull
  public final TextView tvQuesTitle;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View viewH;

  @NonNull
  public final FixedViewPager viewPager;

  @NonNull
  public final View viewV;

  private FragmentDoTikuHomeWorkQuesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bigRecyclerView, @NonNull Button btnLast, @NonNull Button btnNext,
      @NonNull ConstraintLayout clChange, @NonNull CustomKeyboardView customKeyboard,
      @NonNull Group groupSwitch, @NonNull CommonHeaderView mHeaderView,
      @NonNull NoDataTipView noDataTipView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTopTitle, @NonNull TextView tvAnswerCard,
      @NonNull TextView tvQuesNum, @NonNull TextView tvQuesTitle, @NonNull TextView tvRefresh,
      @NonNull View viewH, @NonNull FixedViewPager viewPager, @NonNull View viewV) {
    this.rootView = rootView;
    this.bigRecyclerView = bigRecyclerView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.clChange = clChange;
    this.customKeyboard = customKeyboard;
    this.groupSwitch = groupSwitch;
    this.mHeaderView = mHeaderView;
    this.noDataTipView = noDataTipView;
    this.progressBar = progressBar;
    this.rlTopTitle = rlTopTitle;
    this.tvAnswerCard = tvAnswerCard;
    this.tvQuesNum = tvQuesNum;
    this.tvQuesTitle = tvQuesTitle;
    this.tvRefresh = tvRefresh;
    this.viewH = viewH;
    this.viewPager = viewPager;
    this.viewV = viewV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoTikuHomeWorkQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoTikuHomeWorkQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params, with attachToRoot false.
    // Attaching is done by addView below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_do_tiku_home_work_ques, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after this point, so in the attach case the root may already sit in
    // parent when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static FragmentDoTikuHomeWorkQuesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break;
    // control leaves the block normally only on a miss, because the success path returns inside
    // it.
    missingId: {
      id = R.id.bigRecyclerView;
      RecyclerView bigRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bigRecyclerView == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. For example, if btn_last were
      // absent, id would still hold R.id.btn_last at the break, so the message names btn_last and
      // the RecyclerView found before it is dropped.
      id = R.id.btn_last;
      Button btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_change;
      ConstraintLayout clChange = ViewBindings.findChildViewById(rootView, id);
      if (clChange == null) {
        break missingId;
      }

      id = R.id.custom_keyboard;
      CustomKeyboardView customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.group_switch;
      // Group is a ConstraintLayout helper that sets the visibility of the views it references; it
      // is required here like any other child.
      Group groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_answerCard;
      TextView tvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      id = R.id.tv_quesNum;
      TextView tvQuesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesNum == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.view_h;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a view of another type passed to
      // bind fails here with ClassCastException, even after every lookup has succeeded.
      return new FragmentDoTikuHomeWorkQuesBinding((RelativeLayout) rootView, bigRecyclerView,
          btnLast, btnNext, clChange, customKeyboard, groupSwitch, mHeaderView, noDataTipView,
          progressBar, rlTopTitle, tvAnswerCard, tvQuesNum, tvQuesTitle, tvRefresh, viewH,
          viewPager, viewV);
    }
    // Reached only through break, so id is the first id whose lookup returned null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of bind or inflate
    // get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
