/*
 * Binds the layout_school_question_guide layout straight into a caller's container and exposes its
 * ivNext image.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class LayoutSchoolQuestionGuideBinding implements ViewBinding {
  /**
   * The container passed to inflate or bind, not a view made by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNext;

  private LayoutSchoolQuestionGuideBinding(@NonNull View rootView, @NonNull ImageView ivNext) {
    this.rootView = rootView;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchoolQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, and bind then runs on
    // parent itself, so getRoot returns the caller's container. Calling inflate twice on one
    // parent adds the content twice.
    inflater.inflate(R.layout.layout_school_question_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSchoolQuestionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only iv_next is required; if it is absent, id still holds R.id.iv_next and the exception
    // names it.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      return new LayoutSchoolQuestionGuideBinding(rootView, ivNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
