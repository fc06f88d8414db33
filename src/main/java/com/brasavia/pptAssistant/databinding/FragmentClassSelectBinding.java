/*
 * Holds typed references to the views of the fragment_class_select layout, so callers can use them
 * without their own findViewById calls. Either inflate overload loads that layout and hands its
 * root to bind. A caller that already has an inflated tree can call bind directly. bind looks up
 * each required child by id in a fixed order and builds the object only once every lookup has
 * succeeded, so an instance never holds a null field. A missing id ends binding with a
 * NullPointerException that names it. getRoot returns the layout's outer LinearLayout.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so one
 * binding refers to one view tree for its whole life.
 */
public final class FragmentClassSelectBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAllowLateSubmit;

  @NonNull
  public final ConstraintLayout clCorrectType;

  @NonNull
  public final ConstraintLayout clEditTip;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clOpenToStudent;

  @NonNull
  public final ConstraintLayout clReviewType;

  @NonNull
  public final ConstraintLayout clSendSelectSubject;

  @NonNull
  public final ConstraintLayout clShowAnswerTime;

  /**
   * Named after the id constraintLayout, as every field here is named after the id it is looked up
   * by.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText edtHomeworkName;

  @NonNull
  public final ImageView ivReviewType;

  @NonNull
  public final ImageView ivSelectSubject;

  @NonNull
  public final LinearLayout llAppointStudent;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final LinearLayout llShowAnswerTime;

  /**
   * CommonHeaderView from the common view package. bind looks it up and casts it the same way as
   * the platform views.
   */
  @NonNull
  public final CommonHeaderView rlTitle;

  /**
   * bind only finds this list. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReceiveClass;

  @NonNull
  public final SwitchCompat swAllowLateSubmit;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCorrectType;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOpenToStudent;

  /**
   * Declared as AppCompatTextView rather than TextView. The generic lookup in bind is cast to this
   * type on assignment, so a view of another class under tv_review_type throws ClassCastException
   * there.
   */
  @NonNull
  public final AppCompatTextView tvReviewType;

  @NonNull
  public final AppCompatTextView tvSelectSubject;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvShowAnswerTime;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvSubject;

  /**
   * Called only from bind, after each argument has been checked for null. It copies the references
   * without any further checks.
   */
  private FragmentClassSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAllowLateSubmit, @NonNull ConstraintLayout clCorrectType,
      @NonNull ConstraintLayout clEditTip, @NonNull ConstraintLayout clEndTime,
      @NonNull ConstraintLayout clOpenToStudent, @NonNull ConstraintLayout clReviewType,
      @NonNull ConstraintLayout clSendSelectSubject, @NonNull ConstraintLayout clShowAnswerTime,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText edtHomeworkName, @NonNull ImageView ivReviewType,
      @NonNull ImageView ivSelectSubject, @NonNull LinearLayout llAppointStudent,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llSendTime,
      @NonNull LinearLayout llShowAnswerTime, @NonNull CommonHeaderView rlTitle,
      @NonNull RecyclerView rvReceiveClass, @NonNull SwitchCompat swAllowLateSubmit,
      @NonNull TextView textView14, @NonNull TextView textView9, @NonNull TextView tvCorrectType,
      @NonNull TextView tvEditTip, @NonNull TextView tvEndTime, @NonNull TextView tvOpenToStudent,
      @NonNull AppCompatTextView tvReviewType, @NonNull AppCompatTextView tvSelectSubject,
      @NonNull TextView tvSend, @NonNull TextView tvSendTime, @NonNull TextView tvShowAnswerTime,
      @NonNull TextView tvStudentCount, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clAllowLateSubmit = clAllowLateSubmit;
    this.clCorrectType = clCorrectType;
    this.clEditTip = clEditTip;
    this.clEndTime = clEndTime;
    this.clOpenToStudent = clOpenToStudent;
    this.clReviewType = clReviewType;
    this.clSendSelectSubject = clSendSelectSubject;
    this.clShowAnswerTime = clShowAnswerTime;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.edtHomeworkName = edtHomeworkName;
    this.ivReviewType = ivReviewType;
    this.ivSelectSubject = ivSelectSubject;
    this.llAppointStudent = llAppointStudent;
    this.llEndTime = llEndTime;
    this.llSendTime = llSendTime;
    this.llShowAnswerTime = llShowAnswerTime;
    this.rlTitle = rlTitle;
    this.rvReceiveClass = rvReceiveClass;
    this.swAllowLateSubmit = swAllowLateSubmit;
    this.textView14 = textView14;
    this.textView9 = textView9;
    this.tvCorrectType = tvCorrectType;
    this.tvEditTip = tvEditTip;
    this.tvEndTime = tvEndTime;
    this.tvOpenToStudent = tvOpenToStudent;
    this.tvReviewType = tvReviewType;
    this.tvSelectSubject = tvSelectSubject;
    this.tvSend = tvSend;
    this.tvSendTime = tvSendTime;
    this.tvShowAnswerTime = tvShowAnswerTime;
    this.tvStudentCount = tvStudentCount;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. The root gets no layout
   * params from a parent until it is added somewhere.
   */
  @NonNull
  public static FragmentClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static FragmentClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and that
    // root is what bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_class_select, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root keeps the layout params that inflate derived from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree that carries these ids. Lookups run in field order and stop at the
   * first null, so later views are never searched for once one is missing.
   */
  @NonNull
  public static FragmentClassSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block's last statement returns, so control only reaches the code after it through a
    // break. At that point id still holds the id of the view that was not found.
    missingId: {
      // Example: if cl_allow_late_submit is found but cl_correct_type is not, id is
      // R.id.cl_correct_type at the break, and that is the id reported.
      id = R.id.cl_allow_late_submit;
      ConstraintLayout clAllowLateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clAllowLateSubmit == null) {
        break missingId;
      }

      id = R.id.cl_correct_type;
      ConstraintLayout clCorrectType = ViewBindings.findChildViewById(rootView, id);
      if (clCorrectType == null) {
        break missingId;
      }

      id = R.id.cl_edit_tip;
      ConstraintLayout clEditTip = ViewBindings.findChildViewById(rootView, id);
      if (clEditTip == null) {
        break missingId;
      }

      id = R.id.cl_end_time;
      ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.cl_open_to_student;
      ConstraintLayout clOpenToStudent = ViewBindings.findChildViewById(rootView, id);
      if (clOpenToStudent == null) {
        break missingId;
      }

      id = R.id.cl_review_type;
      ConstraintLayout clReviewType = ViewBindings.findChildViewById(rootView, id);
      if (clReviewType == null) {
        break missingId;
      }

      id = R.id.cl_send_select_subject;
      ConstraintLayout clSendSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (clSendSelectSubject == null) {
        break missingId;
      }

      id = R.id.cl_show_answer_time;
      ConstraintLayout clShowAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (clShowAnswerTime == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.edt_homework_name;
      EditText edtHomeworkName = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeworkName == null) {
        break missingId;
      }

      id = R.id.iv_review_type;
      ImageView ivReviewType = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewType == null) {
        break missingId;
      }

      id = R.id.iv_select_subject;
      ImageView ivSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSubject == null) {
        break missingId;
      }

      id = R.id.ll_appoint_student;
      LinearLayout llAppointStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAppointStudent == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.ll_show_answer_time;
      LinearLayout llShowAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (llShowAnswerTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_receive_class;
      RecyclerView rvReceiveClass = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveClass == null) {
        break missingId;
      }

      // Typed as SwitchCompat. A plain Switch or other view under this id would fail the cast on
      // assignment.
      id = R.id.sw_allow_late_submit;
      SwitchCompat swAllowLateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (swAllowLateSubmit == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_correct_type;
      TextView tvCorrectType = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectType == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      TextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_open_to_student;
      TextView tvOpenToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenToStudent == null) {
        break missingId;
      }

      id = R.id.tv_review_type;
      AppCompatTextView tvReviewType = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      AppCompatTextView tvSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_show_answer_time;
      TextView tvShowAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of rootView happens here, after
      // all children are checked.
      return new FragmentClassSelectBinding((LinearLayout) rootView, clAllowLateSubmit,
          clCorrectType, clEditTip, clEndTime, clOpenToStudent, clReviewType, clSendSelectSubject,
          clShowAnswerTime, constraintLayout, constraintLayout2, edtHomeworkName, ivReviewType,
          ivSelectSubject, llAppointStudent, llEndTime, llSendTime, llShowAnswerTime, rlTitle,
          rvReceiveClass, swAllowLateSubmit, textView14, textView9, tvCorrectType, tvEditTip,
          tvEndTime, tvOpenToStudent, tvReviewType, tvSelectSubject, tvSend, tvSendTime,
          tvShowAnswerTime, tvStudentCount, tvSubject);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry. For
    // example, if only the last lookup failed, the name ends in id/tv_subject.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so the inflate or bind call that reached it fails and no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
