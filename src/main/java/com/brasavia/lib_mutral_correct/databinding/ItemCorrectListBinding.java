/*
 * Wraps a list-row layout with a ConstraintLayout root, exposing a subject label and an action
 * button (both SuperTextView), four TextViews for a title and created, published and end times,
 * and two plain Views. inflate builds the row and delegates to bind, which checks the eight
 * children in a fixed order and stops at the first one absent. A binding therefore exists only
 * when all eight are present, and callers reach the row through getRoot and its contents through
 * the public fields.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.lib_mutral_correct.R;

public final class ItemCorrectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView subjectTxt;

  @NonNull
  public final SuperTextView tvCorrectBtn;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEndTimeMark;

  @NonNull
  public final View viewPublishTimeMark;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what the
   * NonNull marks on the fields rely on.
   */
  private ItemCorrectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView subjectTxt, @NonNull SuperTextView tvCorrectBtn,
      @NonNull TextView tvCreateTime, @NonNull TextView tvEndTime, @NonNull TextView tvPublishTime,
      @NonNull TextView tvTitle, @NonNull View viewEndTimeMark, @NonNull View viewPublishTimeMark) {
    this.rootView = rootView;
    this.subjectTxt = subjectTxt;
    this.tvCorrectBtn = tvCorrectBtn;
    this.tvCreateTime = tvCreateTime;
    this.tvEndTime = tvEndTime;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
    this.viewEndTimeMark = viewEndTimeMark;
    this.viewPublishTimeMark = viewPublishTimeMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorrectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorrectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView when asked; parent must be non-null
    // if attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_correct_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorrectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from subject_txt to view_publish_time_mark; the first null leaves
    // id on that view and jumps to the throw, so a row missing both tv_end_time and tv_title
    // reports only tv_end_time.
    missingId: {
      id = R.id.subject_txt;
      SuperTextView subjectTxt = ViewBindings.findChildViewById(rootView, id);
      if (subjectTxt == null) {
        break missingId;
      }

      id = R.id.tv_correct_btn;
      SuperTextView tvCorrectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectBtn == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_end_time_mark;
      View viewEndTimeMark = ViewBindings.findChildViewById(rootView, id);
      if (viewEndTimeMark == null) {
        break missingId;
      }

      id = R.id.view_publish_time_mark;
      View viewPublishTimeMark = ViewBindings.findChildViewById(rootView, id);
      if (viewPublishTimeMark == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ItemCorrectListBinding((ConstraintLayout) rootView, subjectTxt, tvCorrectBtn,
          tvCreateTime, tvEndTime, tvPublishTime, tvTitle, viewEndTimeMark, viewPublishTimeMark);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
