/*
 * Binds the fragment_evaluation_home layout to typed references for nineteen child views plus its
 * RelativeLayout root. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass a view inflated elsewhere straight to bind. bind looks up every
 * id in a fixed order and builds the object only after all of them are found. The first id that
 * cannot be found stops the binding with a NullPointerException naming that id, so an instance is
 * never partly filled.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.NoScrollViewPager;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentEvaluationHomeBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is private and reachable only through getRoot, so callers
   * attach or detach the whole screen through that accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChooseAll;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivSelectClass;

  @NonNull
  public final LinearLayout llClassReport;

  @NonNull
  public final LinearLayout llMultiStudent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectClass;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final RelativeLayout rlBottomEvaluation;

  @NonNull
  public final RelativeLayout rlFunction;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvEvaluationMulti;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so an instance can only come from bind, which has already checked that each view
   * passed here was found. The constructor itself only stores them.
   */
  private FragmentEvaluationHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbChooseAll, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivSelectClass,
      @NonNull LinearLayout llClassReport, @NonNull LinearLayout llMultiStudent,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSelectClass,
      @NonNull MagicIndicator mMagicIndicator, @NonNull RelativeLayout rlBottomEvaluation,
      @NonNull RelativeLayout rlFunction, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvEvaluation,
      @NonNull TextView tvEvaluationMulti, @NonNull TextView tvReport,
      @NonNull TextView tvSelectClass, @NonNull TextView tvSort,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.cbChooseAll = cbChooseAll;
    this.clBottom = clBottom;
    this.flBottom = flBottom;
    this.ivSelectClass = ivSelectClass;
    this.llClassReport = llClassReport;
    this.llMultiStudent = llMultiStudent;
    this.llSearch = llSearch;
    this.llSelectClass = llSelectClass;
    this.mMagicIndicator = mMagicIndicator;
    this.rlBottomEvaluation = rlBottomEvaluation;
    this.rlFunction = rlFunction;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvEvaluation = tvEvaluation;
    this.tvEvaluationMulti = tvEvaluationMulti;
    this.tvReport = tvReport;
    this.tvSelectClass = tvSelectClass;
    this.tvSort = tvSort;
    this.viewPager = viewPager;
  }

  /**
   * Meets the ViewBinding contract with a covariant RelativeLayout return type, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root gets no layout params from a parent
   * until some caller adds it to one.
   */
  @NonNull
  public static FragmentEvaluationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent. The parent is still passed so its layout params are generated for root, and
    // attaching by hand below lets bind work on root itself.
    View root = inflater.inflate(R.layout.fragment_evaluation_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labelled block each lookup assigns id before searching, so a break leaves id holding
    // the id of the first view not found. For example, if tv_cancel is absent, the twelve checks
    // before it pass, the break runs with id set to R.id.tv_cancel, and the views after it are
    // never looked up.
    missingId: {
      id = R.id.cb_choose_all;
      // findChildViewById searches rootView's descendants for the id and yields null when none
      // matches. That null is the only signal the checks in this block use.
      CheckBox cbChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (cbChooseAll == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_select_class;
      ImageView ivSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectClass == null) {
        break missingId;
      }

      id = R.id.ll_class_report;
      LinearLayout llClassReport = ViewBindings.findChildViewById(rootView, id);
      if (llClassReport == null) {
        break missingId;
      }

      id = R.id.ll_multi_student;
      LinearLayout llMultiStudent = ViewBindings.findChildViewById(rootView, id);
      if (llMultiStudent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_select_class;
      LinearLayout llSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClass == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_bottom_evaluation;
      RelativeLayout rlBottomEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomEvaluation == null) {
        break missingId;
      }

      id = R.id.rl_function;
      RelativeLayout rlFunction = ViewBindings.findChildViewById(rootView, id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_multi;
      TextView tvEvaluationMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationMulti == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_select_class;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the inflated root itself
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentEvaluationHomeBinding((RelativeLayout) rootView, cbChooseAll, clBottom,
          flBottom, ivSelectClass, llClassReport, llMultiStudent, llSearch, llSelectClass,
          mMagicIndicator, rlBottomEvaluation, rlFunction, rlTitle, tvCancel, tvEvaluation,
          tvEvaluationMulti, tvReport, tvSelectClass, tvSort, viewPager);
    }
    // getResourceName turns the saved int id into its package:type/entry name, so the message
    // names the missing view. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this see which view was absent only through the message text, since the
    // exception type is a plain NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
