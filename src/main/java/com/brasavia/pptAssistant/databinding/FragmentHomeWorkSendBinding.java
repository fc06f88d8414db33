/*
 * Binds the views of the fragment_home_work_send layout to typed, non-null fields so callers can
 * reach them without repeated id lookups. Callers obtain an instance through one of the two
 * inflate methods, which inflate the layout and hand the root to bind, or by calling bind directly
 * on a view that is already inflated. bind looks up 33 child views in a fixed order and builds the
 * binding only when every one is present. If any is absent, it throws with the resource name of
 * the first missing id. The constructor is private, so bind is the only way an instance comes into
 * existence.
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
 * Holds one final reference per view in the layout plus the root. Fields are assigned once in the
 * constructor and never change, so a binding stays tied to the single view tree it was built from.
 */
public final class FragmentHomeWorkSendBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is LinearLayout because bind casts the view
   * it receives to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null whenever a binding exists, because bind throws before
   * reaching the constructor if any lookup returns null.
   */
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

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * The declared type must match the view under this id in the layout. bind assigns the generic
   * lookup result to a variable of this type, so a view of another class under the same id raises
   * a ClassCastException there.
   */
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
   * CommonHeaderView comes from the com.brasavia.common.view package. The id rl_title is looked up
   * the same way in the other bindings, but each lookup searches only its own layout's tree.
   */
  @NonNull
  public final CommonHeaderView rlTitle;

  /**
   * The binding only holds the RecyclerView. A caller still has to give it a layout manager and an
   * adapter before it displays any rows.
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
   * Declared as AppCompatTextView rather than TextView, matching the static type bind uses for
   * this lookup. Changing one without the other breaks compilation.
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
   * The constructor is only called from bind. Ten of the parameters are ConstraintLayout and many
   * more are TextView, so swapping two same-typed arguments at the call in bind would compile and
   * silently bind the wrong views. The argument order there must follow this parameter list
   * exactly.
   */
  private FragmentHomeWorkSendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAllowLateSubmit, @NonNull ConstraintLayout clCorrectType,
      @NonNull ConstraintLayout clEditTip, @NonNull ConstraintLayout clEndTime,
      @NonNull ConstraintLayout clOpenToStudent, @NonNull ConstraintLayout clReviewType,
      @NonNull ConstraintLayout clSendSelectSubject,
      @NonNull ConstraintLayout clShowAnswerTime, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText edtHomeworkName,
      @NonNull ImageView ivReviewType, @NonNull ImageView ivSelectSubject,
      @NonNull LinearLayout llAppointStudent, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llSendTime, @NonNull LinearLayout llShowAnswerTime,
      @NonNull CommonHeaderView rlTitle, @NonNull RecyclerView rvReceiveClass,
      @NonNull SwitchCompat swAllowLateSubmit, @NonNull TextView textView14,
      @NonNull TextView textView9, @NonNull TextView tvCorrectType, @NonNull TextView tvEditTip,
      @NonNull TextView tvEndTime, @NonNull TextView tvOpenToStudent,
      @NonNull AppCompatTextView tvReviewType, @NonNull AppCompatTextView tvSelectSubject,
      @NonNull TextView tvSend, @NonNull TextView tvSendTime, @NonNull TextView tvShowAnswerTime,
      @NonNull TextView tvStudentCount, @NonNull TextView tvSubject) {
    // No null checks are made here. The non-null guarantee rests entirely on the checks in bind.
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

  /**
   * Returns the same LinearLayout on every call, namely the view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML have no parent to build
   * LayoutParams from and are not applied. Use the three-argument form when the target container
   * is known.
   */
  @NonNull
  public static FragmentHomeWorkSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentHomeWorkSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so the inflater can create LayoutParams for the root, while
    // attachToRoot is false so the call returns the inflated root itself instead of the parent.
    View root = inflater.inflate(R.layout.fragment_home_work_send, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so the same root view is both added to the parent
      // and passed to bind.
      parent.addView(root);
    }
    // Attaching before binding does not change the result, because the lookups search only root's
    // own subtree.
    return bind(root);
  }

  /**
   * Works on any inflated view whose subtree contains all the ids below. The view itself must be a
   * LinearLayout, or the cast at construction fails.
   */
  @NonNull
  public static FragmentHomeWorkSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so at a break id holds the failing one. Lookups
      // run in alphabetical field order. If both cl_correct_type and tv_subject are missing, the
      // exception names cl_correct_type, since it is checked first.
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

      // Reached only when all 33 lookups succeeded. Any failure leaves the block earlier through
      // break.
      return new FragmentHomeWorkSendBinding((LinearLayout) rootView, clAllowLateSubmit,
          clCorrectType, clEditTip, clEndTime, clOpenToStudent, clReviewType, clSendSelectSubject,
          clShowAnswerTime, constraintLayout, constraintLayout2, edtHomeworkName, ivReviewType,
          ivSelectSubject, llAppointStudent, llEndTime, llSendTime, llShowAnswerTime, rlTitle,
          rvReceiveClass, swAllowLateSubmit, textView14, textView9, tvCorrectType, tvEditTip,
          tvEndTime, tvOpenToStudent, tvReviewType, tvSelectSubject, tvSend, tvSendTime,
          tvShowAnswerTime, tvStudentCount, tvSubject);
    }
    // Runs only after a break. getResourceName yields the full "package:type/entry" form of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so a caller guarding the binding must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
