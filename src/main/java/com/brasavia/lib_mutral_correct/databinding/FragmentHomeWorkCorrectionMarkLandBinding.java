/*
 * Holds typed references to every required view of the fragment_home_work_correction_mark_land
 * layout. It has all the views of FragmentHomeWorkCorrectionMarkBinding plus fl_right_keyboard and
 * three tv_right_* text views. The two classes share no supertype besides ViewBinding, so code
 * serving both must keep separate references and treat these four views as present only here.
 * inflate() builds the tree, and bind() resolves each id in a fixed order, throwing a
 * NullPointerException that names the first id missing. cl_title is wrapped in an
 * ItemCommonTitleViewBinding, and getRoot() returns the root ConstraintLayout.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentHomeWorkCorrectionMarkLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field has the same name as its type, so a bare CorrectKeyBoardView in an expression means
   * this field or a local variable, not the class.
   */
  @NonNull
  public final CorrectKeyBoardView CorrectKeyBoardView;

  @NonNull
  public final RecyclerView bigRecyclerView;

  @NonNull
  public final ConstraintLayout clBigSmall;

  /**
   * This is the binding of the included cl_title layout, not a View, so its children are reached
   * through its own fields.
   */
  @NonNull
  public final ItemCommonTitleViewBinding clTitle;

  @NonNull
  public final CorrectHorizontalToolBarView correctToolBar;

  /**
   * Only this land binding has this container. bind() only requires that it exists and says
   * nothing about its children.
   */
  @NonNull
  public final FrameLayout flRightKeyboard;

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

  /**
   * tvRightStuName, tvRightStuOrder and tvRightStudentScore are separate views from tvStuName,
   * tvStuOrder and tvStudentScore, since their ids differ. Text set on one set does not appear on
   * the other.
   */
  @NonNull
  public final TextView tvRightStuName;

  @NonNull
  public final TextView tvRightStuOrder;

  @NonNull
  public final TextView tvRightStudentScore;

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
   * Despite the id view_pager, the type is SlideSwitcher, so only SlideSwitcher's methods are
   * available.
   */
  @NonNull
  public final SlideSwitcher viewPager;

  /**
   * Private, so every instance comes from bind() with all 22 views already checked for null.
   */
  private FragmentHomeWorkCorrectionMarkLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CorrectKeyBoardView CorrectKeyBoardView, @NonNull RecyclerView bigRecyclerView,
      @NonNull ConstraintLayout clBigSmall, @NonNull ItemCommonTitleViewBinding clTitle,
      @NonNull CorrectHorizontalToolBarView correctToolBar,
      @NonNull FrameLayout flRightKeyboard, @NonNull HorAudioPlayView hwapPlayView,
      @NonNull ImageView imgMarkExcellent, @NonNull ImageView imgMarkRevise,
      @NonNull ImageView imgMarkWrong, @NonNull ImageView imgNext, @NonNull ImageView imgPre,
      @NonNull TextView tvQuestionDetails, @NonNull TextView tvRightStuName,
      @NonNull TextView tvRightStuOrder, @NonNull TextView tvRightStudentScore,
      @NonNull TextView tvStuName, @NonNull TextView tvStuOrder, @NonNull TextView tvStudentScore,
      @NonNull View viewDriver1, @NonNull View viewDriver2, @NonNull SlideSwitcher viewPager) {
    this.rootView = rootView;
    this.CorrectKeyBoardView = CorrectKeyBoardView;
    this.bigRecyclerView = bigRecyclerView;
    this.clBigSmall = clBigSmall;
    this.clTitle = clTitle;
    this.correctToolBar = correctToolBar;
    this.flRightKeyboard = flRightKeyboard;
    this.hwapPlayView = hwapPlayView;
    this.imgMarkExcellent = imgMarkExcellent;
    this.imgMarkRevise = imgMarkRevise;
    this.imgMarkWrong = imgMarkWrong;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.tvQuestionDetails = tvQuestionDetails;
    this.tvRightStuName = tvRightStuName;
    this.tvRightStuOrder = tvRightStuOrder;
    this.tvRightStudentScore = tvRightStudentScore;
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
  public static FragmentHomeWorkCorrectionMarkLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkCorrectionMarkLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_work_correction_mark_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkCorrectionMarkLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup. After a break it still names the view that returned null,
    // which the error message below relies on.
    missingId: {
      id = R.id.CorrectKeyBoardView;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, so a root
      // that carried one of these ids would not match.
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
      // The include is found as a plain View. Any exception thrown inside
      // ItemCommonTitleViewBinding.bind is not caught and passes straight out of this method.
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

      // This lookup sits between correct_tool_bar and hwap_play_view. The order only decides which
      // id gets reported when several are missing at once.
      id = R.id.fl_right_keyboard;
      FrameLayout flRightKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flRightKeyboard == null) {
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

      // The three tv_right_* lookups run before tv_stu_name. If both sets were absent, the error
      // would name tv_right_stu_name.
      id = R.id.tv_right_stu_name;
      TextView tvRightStuName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStuName == null) {
        break missingId;
      }

      id = R.id.tv_right_stu_order;
      TextView tvRightStuOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStuOrder == null) {
        break missingId;
      }

      id = R.id.tv_right_student_score;
      TextView tvRightStudentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStudentScore == null) {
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
      SlideSwitcher viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // children were already found.
      return new FragmentHomeWorkCorrectionMarkLandBinding((ConstraintLayout) rootView,
          CorrectKeyBoardView, bigRecyclerView, clBigSmall, binding_clTitle, correctToolBar,
          flRightKeyboard, hwapPlayView, imgMarkExcellent, imgMarkRevise, imgMarkWrong, imgNext,
          imgPre, tvQuestionDetails, tvRightStuName, tvRightStuOrder, tvRightStudentScore,
          tvStuName, tvStuOrder, tvStudentScore, viewDriver1, viewDriver2, viewPager);
    }
    // For example, if fl_right_keyboard were missing, the lookups up to correct_tool_bar succeed,
    // id stays at R.id.fl_right_keyboard, and the message ends with that name in
    // package:id/fl_right_keyboard form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
