/*
 * Binds the history revise row, exposing its audio play view, student answer image and student
 * name count text as final public fields. Both inflate overloads funnel into bind, so every path
 * checks the same three children in a fixed order before the private constructor stores them with
 * the ConstraintLayout root. A missing child ends creation with an exception rather than leaving a
 * half-filled binding, so code that reads the fields never sees null in them.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.homework.R;

public final class ItemHomeWorkHistoryReviseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorAudioPlayView hwapPlayView;

  @NonNull
  public final ImageView imgStuAnswer;

  @NonNull
  public final SuperTextView tvStudentNameCount;

  private ItemHomeWorkHistoryReviseBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView hwapPlayView, @NonNull ImageView imgStuAnswer,
      @NonNull SuperTextView tvStudentNameCount) {
    this.rootView = rootView;
    this.hwapPlayView = hwapPlayView;
    this.imgStuAnswer = imgStuAnswer;
    this.tvStudentNameCount = tvStudentNameCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkHistoryReviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkHistoryReviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false. Adding the
    // view to the parent is left to the explicit addView below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_work_history_revise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkHistoryReviseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are missing the exception names
      // hwap_play_view before img_stu_answer, and img_stu_answer before tv_student_name_count.
      id = R.id.hwap_play_view;
      HorAudioPlayView hwapPlayView = ViewBindings.findChildViewById(rootView, id);
      if (hwapPlayView == null) {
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

      return new ItemHomeWorkHistoryReviseBinding((ConstraintLayout) rootView, hwapPlayView,
          imgStuAnswer, tvStudentNameCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
