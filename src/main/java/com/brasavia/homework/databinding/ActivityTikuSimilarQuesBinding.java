/*
 * Holds typed references to the views of the activity_tiku_similar_ques layout in final fields.
 * Inflation goes through the inflate overloads into bind, which resolves the ten children in a
 * fixed order. bind either returns a fully populated, immutable binding or throws, naming the
 * first absent id. The constructor is private, so bind is the only way to get an instance, and
 * each field stays tied to the tree passed to it.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dotikuhomework.view.FixedViewPager;

public final class ActivityTikuSimilarQuesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomKeyboardView customKeyboard;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final RelativeLayout groupSwitch;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final NoDataTipView noDataTipView;

  @NonNull
  public final TextView tvQuesTitle;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references as given without checking them.
   */
  private ActivityTikuSimilarQuesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLast,
      @NonNull Button btnNext, @NonNull Button btnSubmit, @NonNull CustomKeyboardView customKeyboard,
      @NonNull FrameLayout flBottomBar, @NonNull RelativeLayout groupSwitch,
      @NonNull CommonHeaderView mHeaderView, @NonNull NoDataTipView noDataTipView,
      @NonNull TextView tvQuesTitle, @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.customKeyboard = customKeyboard;
    this.flBottomBar = flBottomBar;
    this.groupSwitch = groupSwitch;
    this.mHeaderView = mHeaderView;
    this.noDataTipView = noDataTipView;
    this.tvQuesTitle = tvQuesTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTikuSimilarQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTikuSimilarQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root instead of parent,
    // which bind needs as its search root. attachToParent true then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_tiku_similar_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTikuSimilarQuesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, so when several views are missing, the earliest in this
    // sequence decides the reported id. Reordering them changes which name the error shows.
    missingId: {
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

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.custom_keyboard;
      CustomKeyboardView customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.group_switch;
      RelativeLayout groupSwitch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a RelativeLayout throws
      // ClassCastException only after all ten children were found.
      return new ActivityTikuSimilarQuesBinding((RelativeLayout) rootView, btnLast, btnNext,
          btnSubmit, customKeyboard, flBottomBar, groupSwitch, mHeaderView, noDataTipView,
          tvQuesTitle, viewPager);
    }
    // For example, if btn_next and viewPager are both missing, id is left at R.id.btn_next when
    // the block exits, so that name alone is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
