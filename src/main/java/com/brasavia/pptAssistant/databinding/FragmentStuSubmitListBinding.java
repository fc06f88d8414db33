/*
 * Gives typed access to the fifteen child views of the fragment_stu_submit_list layout, among them
 * a custom DoubleWaveView, a ProgressBar and a RecyclerView, under a ConstraintLayout root. The
 * inflate overloads create the tree and delegate to bind, which checks each id in turn and builds
 * the instance only once all fifteen are present. Fields are final and public, so callers read the
 * views directly but cannot replace them. A missing id stops binding with a NullPointerException
 * carrying its resource name.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.launcher.theinteraction.view.DoubleWaveView;
import com.brasavia.pptAssistant.R;

public final class FragmentStuSubmitListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, while the child views below are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom DoubleWaveView, so the view found under iv_loading must be that class or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final DoubleWaveView ivLoading;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rlLoading;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final SuperTextView stvCloseQuestion;

  @NonNull
  public final SuperTextView stvCorrectCount;

  @NonNull
  public final SuperTextView stvQuestionCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewDriver;

  @NonNull
  public final View viewMiddleBg;

  /**
   * Only bind calls this, after every lookup succeeded; three parameters share SuperTextView, four
   * share TextView and three share View, so the argument order must match the parameter order
   * exactly.
   */
  private FragmentStuSubmitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleWaveView ivLoading, @NonNull ImageView ivTip,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout rlLoading,
      @NonNull RecyclerView rvStudentList, @NonNull SuperTextView stvCloseQuestion,
      @NonNull SuperTextView stvCorrectCount, @NonNull SuperTextView stvQuestionCount,
      @NonNull TextView tvProgress, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTopic, @NonNull View viewBottomBg, @NonNull View viewDriver,
      @NonNull View viewMiddleBg) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivTip = ivTip;
    this.progressBar = progressBar;
    this.rlLoading = rlLoading;
    this.rvStudentList = rvStudentList;
    this.stvCloseQuestion = stvCloseQuestion;
    this.stvCorrectCount = stvCorrectCount;
    this.stvQuestionCount = stvQuestionCount;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.viewBottomBg = viewBottomBg;
    this.viewDriver = viewDriver;
    this.viewMiddleBg = viewMiddleBg;
  }

  /**
   * Hands back the ConstraintLayout that bind received, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the returned root is detached
   * and lacks container layout params.
   */
  @NonNull
  public static FragmentStuSubmitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuSubmitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflation never attaches by itself; the parent, when given,
    // only supplies layout params, and addView below attaches only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_stu_submit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, but the outer view must be a ConstraintLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static FragmentStuSubmitListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The lookup order, from iv_loading to view_middle_bg, decides which id the message names when
    // more than one is absent; with only tv_time missing, the first nine checks pass and the tenth
    // breaks with id set to R.id.tv_time.
    missingId: {
      id = R.id.iv_loading;
      // findChildViewById yields null rather than throwing when no view under the root has the id,
      // which is what the null checks rely on.
      DoubleWaveView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      FrameLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.stv_close_question;
      SuperTextView stvCloseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (stvCloseQuestion == null) {
        break missingId;
      }

      id = R.id.stv_correct_count;
      SuperTextView stvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (stvCorrectCount == null) {
        break missingId;
      }

      id = R.id.stv_question_count;
      SuperTextView stvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (stvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_driver;
      View viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      id = R.id.view_middle_bg;
      View viewMiddleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleBg == null) {
        break missingId;
      }

      // Only reached after fifteen non-null results, so the constructor receives no nulls.
      return new FragmentStuSubmitListBinding((ConstraintLayout) rootView, ivLoading, ivTip,
          progressBar, rlLoading, rvStudentList, stvCloseQuestion, stvCorrectCount, stvQuestionCount,
          tvProgress, tvTime, tvTitle, tvTopic, viewBottomBg, viewDriver, viewMiddleBg);
    }
    // getResourceName gives the full name of the failing id rather than its integer value, ending
    // in id/tv_time in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here, at bind time, rather than later when a caller touches a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
