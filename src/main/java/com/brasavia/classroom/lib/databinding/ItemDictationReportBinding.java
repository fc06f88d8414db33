/*
 * Inflates the item_dictation_report layout, or wraps a view inflated from it, and keeps typed
 * references to its LinearLayout root and seven children, among them the ConstraintLayout cl_next
 * and the image img_next. Both inflate overloads pass the inflated root to bind, which looks up
 * the seven IDs in order and builds the binding only when all are found.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ItemDictationReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a ConstraintLayout, so the view with ID cl_next must be one, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView ivCorrectImage;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final TextView tvWordMeaning;

  @NonNull
  public final TextView tvWords;

  /**
   * view_line is held as a plain View, so any kind of view with that ID is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, and bind is the only caller. It passes each child only after checking that it is
   * non-null.
   */
  private ItemDictationReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNext, @NonNull ImageView imgNext,
      @NonNull ImageView ivCorrectImage, @NonNull ImageView ivRadio,
      @NonNull TextView tvWordMeaning, @NonNull TextView tvWords, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clNext = clNext;
    this.imgNext = imgNext;
    this.ivCorrectImage = ivCorrectImage;
    this.ivRadio = ivRadio;
    this.tvWordMeaning = tvWordMeaning;
    this.tvWords = tvWords;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root. Attachment happens only through
    // the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dictation_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictationReportBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order cl_next, img_next, iv_correct_image, iv_radio,
    // tv_word_meaning, tv_words, view_line. The first null breaks out with id holding that ID, so
    // a layout lacking both iv_radio and tv_words reports only iv_radio.
    missingId: {
      id = R.id.cl_next;
      ConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.iv_correct_image;
      ImageView ivCorrectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectImage == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_word_meaning;
      TextView tvWordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMeaning == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemDictationReportBinding((LinearLayout) rootView, clNext, imgNext, ivCorrectImage,
          ivRadio, tvWordMeaning, tvWords, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
