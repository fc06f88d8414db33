/*
 * Binds the item_home_work_correction_entity layout and composes two other bindings for included
 * sections of it. bind finds ct_tool_bar and ct_tool_review as plain views and passes them to
 * ItemHomeWorkCorrectMarkViewBinding.bind and ItemHomeWorkCorrectReviewViewBinding.bind. It then
 * finds the audio view, three ImageViews, a SuperTextView and a TextView. Callers reach the nested
 * children through ctToolBar and ctToolReview. Every view in the result comes from the one root
 * that was inflated or passed to bind.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCorrectionEntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot is the view found under ct_tool_bar.
   */
  @NonNull
  public final ItemHomeWorkCorrectMarkViewBinding ctToolBar;

  @NonNull
  public final ItemHomeWorkCorrectReviewViewBinding ctToolReview;

  /**
   * bind only checks that a HorAudioPlayView exists at hwap_play_view; a view of another class
   * there throws ClassCastException.
   */
  @NonNull
  public final HorAudioPlayView hwapPlayView;

  @NonNull
  public final ImageView imgMarkView;

  @NonNull
  public final ImageView imgReviseView;

  @NonNull
  public final ImageView imgStuAnswer;

  @NonNull
  public final SuperTextView tvStudentNameCount;

  @NonNull
  public final TextView tvZuodaguiji;

  private ItemHomeWorkCorrectionEntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeWorkCorrectMarkViewBinding ctToolBar,
      @NonNull ItemHomeWorkCorrectReviewViewBinding ctToolReview,
      @NonNull HorAudioPlayView hwapPlayView, @NonNull ImageView imgMarkView,
      @NonNull ImageView imgReviseView, @NonNull ImageView imgStuAnswer,
      @NonNull SuperTextView tvStudentNameCount, @NonNull TextView tvZuodaguiji) {
    this.rootView = rootView;
    this.ctToolBar = ctToolBar;
    this.ctToolReview = ctToolReview;
    this.hwapPlayView = hwapPlayView;
    this.imgMarkView = imgMarkView;
    this.imgReviseView = imgReviseView;
    this.imgStuAnswer = imgStuAnswer;
    this.tvStudentNameCount = tvStudentNameCount;
    this.tvZuodaguiji = tvZuodaguiji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectionEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectionEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for the ConstraintLayout cast in
    // bind. parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_work_correction_entity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectionEntityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ct_tool_bar;
      // Found as a plain View because the nested bind does the type check and casts it to
      // ConstraintLayout.
      View ctToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ctToolBar == null) {
        break missingId;
      }
      // Runs before any later id is looked up. If a child inside the included section is missing,
      // the nested bind throws and names the inner id, for example img_right, rather than an id of
      // this layout.
      ItemHomeWorkCorrectMarkViewBinding binding_ctToolBar = ItemHomeWorkCorrectMarkViewBinding.bind(ctToolBar);

      id = R.id.ct_tool_review;
      View ctToolReview = ViewBindings.findChildViewById(rootView, id);
      if (ctToolReview == null) {
        break missingId;
      }
      // Likewise for the review section. A failure here can only occur after ct_tool_bar and all
      // of its children have been found.
      ItemHomeWorkCorrectReviewViewBinding binding_ctToolReview = ItemHomeWorkCorrectReviewViewBinding.bind(ctToolReview);

      id = R.id.hwap_play_view;
      // Assigning to HorAudioPlayView requires that exact class or a subclass at this id.
      HorAudioPlayView hwapPlayView = ViewBindings.findChildViewById(rootView, id);
      if (hwapPlayView == null) {
        break missingId;
      }

      id = R.id.img_mark_view;
      ImageView imgMarkView = ViewBindings.findChildViewById(rootView, id);
      if (imgMarkView == null) {
        break missingId;
      }

      id = R.id.img_revise_view;
      ImageView imgReviseView = ViewBindings.findChildViewById(rootView, id);
      if (imgReviseView == null) {
        break missingId;
      }

      id = R.id.img_stu_answer;
      ImageView imgStuAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgStuAnswer == null) {
        break missingId;
      }

      id = R.id.tv_student_name_count;
      SuperTextView tvStudentNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameCount == null) {
        break missingId;
      }

      id = R.id.tv_zuodaguiji;
      TextView tvZuodaguiji = ViewBindings.findChildViewById(rootView, id);
      if (tvZuodaguiji == null) {
        break missingId;
      }

      // Passes the nested bindings instead of the raw views, so ctToolBar and ctToolReview keep
      // their already-resolved children.
      return new ItemHomeWorkCorrectionEntityBinding((ConstraintLayout) rootView,
          binding_ctToolBar, binding_ctToolReview, hwapPlayView, imgMarkView, imgReviseView,
          imgStuAnswer, tvStudentNameCount, tvZuodaguiji);
    }
    // Reached only for ids of this layout. Failures inside the included sections throw from their
    // own bind before control returns here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
