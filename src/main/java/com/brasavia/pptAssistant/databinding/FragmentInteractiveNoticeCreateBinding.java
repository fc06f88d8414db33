/*
 * Binds R.layout.fragment_interactive_notice_create to typed final fields so callers can reach
 * each widget without doing their own id lookups. The inflate overloads build the view hierarchy
 * and pass its root to bind, and a caller that already holds an inflated root can call bind
 * directly. bind looks up twenty-three child views by id in a fixed order. Only when every one is
 * found does it pass them, with the root cast to LinearLayout, to the private constructor. An
 * instance keeps no other state, and getRoot returns the same view that bind received.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentInteractiveNoticeCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to LinearLayout, so a
   * root of another type fails with ClassCastException, and only after all the child lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public widget field is non-null once construction finishes, because bind calls the
   * constructor only after finding every view; each field holds the view whose id matches its name
   * in the layout.
   */
  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clSendSelectSubject;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText edtNoticeInput;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSelectSubject;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final View lineDividing;

  @NonNull
  public final LinearLayout llAppointStudent;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final HorAudioPlayView mAudioPlayView;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rvReceiveClass;

  @NonNull
  public final RecyclerView rvSendImg;

  @NonNull
  public final AppCompatTextView tvSelectSubject;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final View viewDriver1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores the references without validating them.
   */
  private FragmentInteractiveNoticeCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull ConstraintLayout clSendSelectSubject,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText edtNoticeInput,
      @NonNull ImageView ivDeleteAudio, @NonNull ImageView ivPicture,
      @NonNull ImageView ivSelectSubject, @NonNull ImageView ivVoice, @NonNull View lineDividing,
      @NonNull LinearLayout llAppointStudent, @NonNull LinearLayout llSendTime,
      @NonNull HorAudioPlayView mAudioPlayView, @NonNull RelativeLayout rlAudio,
      @NonNull CommonHeaderView rlTitle, @NonNull RecyclerView rvReceiveClass,
      @NonNull RecyclerView rvSendImg, @NonNull AppCompatTextView tvSelectSubject,
      @NonNull TextView tvSend, @NonNull TextView tvSendTime, @NonNull TextView tvSendTo,
      @NonNull TextView tvStudentCount, @NonNull TextView tvSubject, @NonNull View viewDriver1) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.clSendSelectSubject = clSendSelectSubject;
    this.constraintLayout2 = constraintLayout2;
    this.edtNoticeInput = edtNoticeInput;
    this.ivDeleteAudio = ivDeleteAudio;
    this.ivPicture = ivPicture;
    this.ivSelectSubject = ivSelectSubject;
    this.ivVoice = ivVoice;
    this.lineDividing = lineDividing;
    this.llAppointStudent = llAppointStudent;
    this.llSendTime = llSendTime;
    this.mAudioPlayView = mAudioPlayView;
    this.rlAudio = rlAudio;
    this.rlTitle = rlTitle;
    this.rvReceiveClass = rvReceiveClass;
    this.rvSendImg = rvSendImg;
    this.tvSelectSubject = tvSelectSubject;
    this.tvSend = tvSend;
    this.tvSendTime = tvSendTime;
    this.tvSendTo = tvSendTo;
    this.tvStudentCount = tvStudentCount;
    this.tvSubject = tvSubject;
    this.viewDriver1 = viewDriver1;
  }

  /**
   * Returns the same root object that bind received, typed as LinearLayout to match the cast made
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentInteractiveNoticeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveNoticeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot in every case, so inflate returns the layout root itself
    // rather than parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_interactive_notice_create, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView with ViewBindings.findChildViewById and builds the
   * binding only when all twenty-three ids resolve; otherwise it throws. For example, if iv_voice
   * is absent, the seven lookups before it succeed, the block is left with id set to
   * R.id.iv_voice, and the message ends with that id's resource name.
   */
  @NonNull
  public static FragmentInteractiveNoticeCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any break skips the constructor call below and leaves id at the value of the lookup that
    // failed.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: only the
      // first one in this sequence appears in the message.
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.cl_send_select_subject;
      ConstraintLayout clSendSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (clSendSelectSubject == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.edt_notice_input;
      EditText edtNoticeInput = ViewBindings.findChildViewById(rootView, id);
      if (edtNoticeInput == null) {
        break missingId;
      }

      id = R.id.iv_delete_audio;
      ImageView ivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_select_subject;
      ImageView ivSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSubject == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.line_dividing;
      View lineDividing = ViewBindings.findChildViewById(rootView, id);
      if (lineDividing == null) {
        break missingId;
      }

      id = R.id.ll_appoint_student;
      LinearLayout llAppointStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAppointStudent == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.mAudioPlayView;
      HorAudioPlayView mAudioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (mAudioPlayView == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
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

      id = R.id.rv_send_img;
      RecyclerView rvSendImg = ViewBindings.findChildViewById(rootView, id);
      if (rvSendImg == null) {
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

      id = R.id.tv_send_to;
      TextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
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

      id = R.id.view_driver1;
      View viewDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver1 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new FragmentInteractiveNoticeCreateBinding((LinearLayout) rootView, clBottomBar,
          clSendSelectSubject, constraintLayout2, edtNoticeInput, ivDeleteAudio, ivPicture,
          ivSelectSubject, ivVoice, lineDividing, llAppointStudent, llSendTime, mAudioPlayView,
          rlAudio, rlTitle, rvReceiveClass, rvSendImg, tvSelectSubject, tvSend, tvSendTime,
          tvSendTo, tvStudentCount, tvSubject, viewDriver1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // the resources don't know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
