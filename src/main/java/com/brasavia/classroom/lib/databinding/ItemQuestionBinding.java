/*
 * Inflates the item_question layout, or wraps a view inflated from it, and keeps typed references
 * to its RelativeLayout root, the button btn_retry and the PhotoView iv_question. bind is the one
 * path to the constructor, so both child fields are set whenever an instance exists.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * Held as a PhotoView, so the view with ID iv_question must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivQuestion;

  private ItemQuestionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull PhotoView ivQuestion) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivQuestion = ivQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break reports the first missing ID. With
    // btn_retry absent, iv_question is not looked up at all.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_question;
      PhotoView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      return new ItemQuestionBinding((RelativeLayout) rootView, btnRetry, ivQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
