/*
 * Wraps the history answer row layout and gives callers typed references to its audio play view
 * and student answer image, so they need no id lookups. Callers create it through inflate, which
 * builds the view tree from the layout resource, or through bind on a tree that is already
 * inflated. Both paths end in bind, the only caller of the private constructor, which checks every
 * required child first. The stored references are final for the life of the object.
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

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.homework.R;

public final class ItemHomeWorkHistoryAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorAudioPlayView hwapPlayView;

  @NonNull
  public final ImageView imgStuAnswer;

  private ItemHomeWorkHistoryAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView hwapPlayView, @NonNull ImageView imgStuAnswer) {
    this.rootView = rootView;
    this.hwapPlayView = hwapPlayView;
    this.imgStuAnswer = imgStuAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkHistoryAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkHistoryAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout parameters from
    // it without attaching the view. Attaching happens below only on request. A true flag with a
    // null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_work_history_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkHistoryAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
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

      // rootView arrives as a plain View, so this cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemHomeWorkHistoryAnswerBinding((ConstraintLayout) rootView, hwapPlayView,
          imgStuAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
