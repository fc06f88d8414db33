/*
 * Binds the student-answer-details layout, whose LinearLayout root holds a rank container, a
 * header, a RecyclerView, four text views and an included remind section. Either inflate overload
 * inflates the layout and hands its root to bind, which looks up the eight children in a fixed
 * order. The included section is found as a plain View and then wrapped in its own
 * ItemHomeWorkTikuDetailsRemindBinding. A binding is returned only when every lookup succeeds;
 * otherwise bind throws, naming the first missing id.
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

public final class FragmentHomeWorkStuAnswerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rlTypeList;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Wraps the included section rather than a single widget, so its children are reached through
   * this nested binding.
   */
  @NonNull
  public final ItemHomeWorkTikuDetailsRemindBinding viewTikuRemind;

  private FragmentHomeWorkStuAnswerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRank, @NonNull CommonHeaderView rlTitle,
      @NonNull RecyclerView rlTypeList, @NonNull TextView tvFirst, @NonNull TextView tvFour,
      @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull ItemHomeWorkTikuDetailsRemindBinding viewTikuRemind) {
    this.rootView = rootView;
    this.clRank = clRank;
    this.rlTitle = rlTitle;
    this.rlTypeList = rlTypeList;
    this.tvFirst = tvFirst;
    this.tvFour = tvFour;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.viewTikuRemind = viewTikuRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkStuAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root even when the root is not
   * attached. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentHomeWorkStuAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_stu_answer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkStuAnswerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are absent the exception reports the
    // first one; for example, cl_rank is reported before rl_title.
    missingId: {
      id = R.id.cl_rank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_type_list;
      RecyclerView rlTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeList == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.view_tiku_remind;
      View viewTikuRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewTikuRemind == null) {
        break missingId;
      }
      // Only the included root is checked here; binding its inner views is left to
      // ItemHomeWorkTikuDetailsRemindBinding.bind.
      ItemHomeWorkTikuDetailsRemindBinding binding_viewTikuRemind = ItemHomeWorkTikuDetailsRemindBinding.bind(viewTikuRemind);

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new FragmentHomeWorkStuAnswerDetailsBinding((LinearLayout) rootView, clRank, rlTitle,
          rlTypeList, tvFirst, tvFour, tvSecond, tvThird, binding_viewTikuRemind);
    }
    // Reached only by a break. getResourceName turns the stored int id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
