/*
 * Holds typed references to every required view of the fragment_home_work_correction_mark layout.
 * inflate() creates the tree, optionally adds it to a parent, and hands it to bind(). bind() looks
 * up each child id in a fixed order and throws at the first one missing, so a returned instance
 * never holds a null field. The cl_title view is wrapped in its own ItemCommonTitleViewBinding, so
 * its children are reached through clTitle. getRoot() returns the ConstraintLayout that the whole
 * tree hangs from.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.widget.CorrectHorizontalToolBarView;
import com.brasavia.lib_mutral_correct.widget.CorrectKeyBoardView;
import com.brasavia.lib_mutral_correct.widget.SlideSwitcher;

/**
 * 互评批改界面 线上
 */
public final class FragmentHomeWorkCorrectionMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field has the same name as its type. In code that uses this class, a bare
   * CorrectKeyBoardView in an expression is the field or a local variable, while in declarations
   * it is the widget class.
   */
  @NonNull
  public final CorrectKeyBoardView CorrectKeyBoardView;

  @NonNull
  public final RecyclerView bigRecyclerView;

  @NonNull
  public final ConstraintLayout clBigSmall;

  /**
   * This is the binding of the included cl_title layout rather than a View. Its root is the view
   * found under cl_title, and its children are reached through its own fields.
   */
  @NonNull
  public final ItemCommonTitleViewBinding clTitle;

  @NonNull
  public final CorrectHorizontalToolBarView correctToolBar;

  @NonNull
  public final HorAudioPlayView hwapPlayView;

  @NonNull
  public final ImageView imgMarkExcellent;

  @NonNull
  public final ImageView imgMarkRevise;

  @NonNull
  public final ImageView imgMarkWrong;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final TextView tvQuestionDetails;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final TextView tvStuOrder;

  @NonNull
  public final TextView tvStudentScore;

  @NonNull
  public final View viewDriver1;

  @NonNull
  public final View viewDriver2;

  /**
   * Despite the id view_pager, the type is this module's SlideSwitcher, so callers get only the
   * methods SlideSwitcher exposes.
   */
  @NonNull
  public final SlideSwitcher viewPager;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null.
   */
  private FragmentHomeWorkCorrectionMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CorrectKeyBoardView CorrectKeyBoardView, @NonNull RecyclerView bigRecyclerView,
      @NonNull ConstraintLayout clBigSmall, @NonNull ItemCommonTitleViewBinding clTitle,
      @NonNull CorrectHorizontalToolBarView correctToolBar,
      @NonNull HorAudioPlayView hwapPlayView, @NonNull ImageView imgMarkExcellent,
      @NonNull ImageView imgMarkRevise, @NonNull ImageView imgMarkWrong, @NonNull ImageView imgNext,
      @NonNull ImageView imgPre, @NonNull TextView tvQuestionDetails, @NonNull TextView tvStuName,
      @NonNull TextView tvStuOrder, @NonNull TextView tvStudentScore, @NonNull View viewDriver1,
      @NonNull View viewDriver2, @NonNull SlideSwitcher viewPager) {
    this.rootView = rootView;
    this.CorrectKeyBoardView = CorrectKeyBoardView;
    this.bigRecyclerView = bigRecyclerView;
    this.clBigSmall = clBigSmall;
    this.clTitle = clTitle;
    this.correctToolBar = correctToolBar;
    this.hwapPlayView = hwapPlayView;
    this.imgMarkExcellent = imgMarkExcellent;
    this.imgMarkRevise = imgMarkRevise;
    this.imgMarkWrong = imgMarkWrong;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.tvQuestionDetails = tvQuestionDetails;
    this.tvStuName = tvStuName;
    this.tvStuOrder = tvStuOrder;
    this.tvStudentScore = tvStudentScore;
    this.viewDriver1 = viewDriver1;
    this.viewDriver2 = viewDriver2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkCorrectionMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkCorrectionMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand still lets parent supply matching layout
    // params. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_home_work_correction_mark, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkCorrectionMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. When a lookup returns null, the break leaves id
    // holding exactly the missing view's id for the error message below.
    missingId: {
      id = R.id.CorrectKeyBoardView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      CorrectKeyBoardView CorrectKeyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (CorrectKeyBoardView == null) {
        break missingId;
      }

      id = R.id.bigRecyclerView;
      RecyclerView bigRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bigRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_big_small;
      ConstraintLayout clBigSmall = ViewBindings.findChildViewById(rootView, id);
      if (clBigSmall == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // The include is located as a plain View. Any exception thrown inside
      // ItemCommonTitleViewBinding.bind is not caught here and leaves this bind() unchanged.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      ItemCommonTitleViewBinding binding_clTitle = ItemCommonTitleViewBinding.bind(clTitle);

      id = R.id.correct_tool_bar;
      CorrectHorizontalToolBarView correctToolBar = ViewBindings.findChildViewById(rootView, id);
      if (correctToolBar == null) {
        break missingId;
      }

      id = R.id.hwap_play_view;
      HorAudioPlayView hwapPlayView = ViewBindings.findChildViewById(rootView, id);
      if (hwapPlayView == null) {
        break missingId;
      }

      id = R.id.img_mark_excellent;
      ImageView imgMarkExcellent = ViewBindings.findChildViewById(rootView, id);
      if (imgMarkExcellent == null) {
        break missingId;
      }

      id = R.id.img_mark_revise;
      ImageView imgMarkRevise = ViewBindings.findChildViewById(rootView, id);
      if (imgMarkRevise == null) {
        break missingId;
      }

      id = R.id.img_mark_wrong;
      ImageView imgMarkWrong = ViewBindings.findChildViewById(rootView, id);
      if (imgMarkWrong == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.tv_question_details;
      TextView tvQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetails == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      TextView tvStuName = ViewBindings.findChildViewById(rootView, id);
      if (tvStuName == null) {
        break missingId;
      }

      id = R.id.tv_stu_order;
      TextView tvStuOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStuOrder == null) {
        break missingId;
      }

      id = R.id.tv_student_score;
      TextView tvStudentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentScore == null) {
        break missingId;
      }

      id = R.id.view_driver1;
      View viewDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver1 == null) {
        break missingId;
      }

      id = R.id.view_driver2;
      View viewDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager is the last lookup. Reaching the constructor call means all 17 direct ids and
      // the cl_title include were found.
      SlideSwitcher viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even though every child was found.
      return new FragmentHomeWorkCorrectionMarkBinding((ConstraintLayout) rootView,
          CorrectKeyBoardView, bigRecyclerView, clBigSmall, binding_clTitle, correctToolBar,
          hwapPlayView, imgMarkExcellent, imgMarkRevise, imgMarkWrong, imgNext, imgPre,
          tvQuestionDetails, tvStuName, tvStuOrder, tvStudentScore, viewDriver1, viewDriver2,
          viewPager);
    }
    // For example, if img_next were absent, the lookups through img_mark_wrong succeed, id is left
    // at R.id.img_next, and the message ends with its name in package:id/img_next form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
