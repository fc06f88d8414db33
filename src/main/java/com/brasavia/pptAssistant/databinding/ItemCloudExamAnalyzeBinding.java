/*
 * Binds the cloud exam analysis row. It is a ConstraintLayout with a plain View under the id line,
 * a SuperTextView tv_hw_type, and five text views for the work title, class names, and create,
 * start and end times. Inflation creates the row detached and optionally attaches it. bind then
 * resolves all seven children in declared order and throws with the resource name of the first
 * missing id, so a returned binding has every field non-null.
 */
package com.brasavia.pptAssistant.databinding;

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
import com.brasavia.pptAssistant.R;

public final class ItemCloudExamAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SuperTextView tvHwType;

  @NonNull
  public final TextView tvWorkClassNames;

  @NonNull
  public final TextView tvWorkCreateTime;

  @NonNull
  public final TextView tvWorkEndTime;

  @NonNull
  public final TextView tvWorkStartTime;

  @NonNull
  public final TextView tvWorkTitle;

  private ItemCloudExamAnalyzeBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull SuperTextView tvHwType, @NonNull TextView tvWorkClassNames,
      @NonNull TextView tvWorkCreateTime, @NonNull TextView tvWorkEndTime,
      @NonNull TextView tvWorkStartTime, @NonNull TextView tvWorkTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvHwType = tvHwType;
    this.tvWorkClassNames = tvWorkClassNames;
    this.tvWorkCreateTime = tvWorkCreateTime;
    this.tvWorkEndTime = tvWorkEndTime;
    this.tvWorkStartTime = tvWorkStartTime;
    this.tvWorkTitle = tvWorkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudExamAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudExamAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent decides the addView below and requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_cloud_exam_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudExamAnalyzeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_hw_type;
      SuperTextView tvHwType = ViewBindings.findChildViewById(rootView, id);
      if (tvHwType == null) {
        break missingId;
      }

      id = R.id.tv_work_class_names;
      TextView tvWorkClassNames = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkClassNames == null) {
        break missingId;
      }

      id = R.id.tv_work_create_time;
      TextView tvWorkCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCreateTime == null) {
        break missingId;
      }

      // End time is checked before start time, so with both missing the error names
      // tv_work_end_time.
      id = R.id.tv_work_end_time;
      TextView tvWorkEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkEndTime == null) {
        break missingId;
      }

      id = R.id.tv_work_start_time;
      TextView tvWorkStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStartTime == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires a
      // ConstraintLayout root.
      return new ItemCloudExamAnalyzeBinding((ConstraintLayout) rootView, line, tvHwType,
          tvWorkClassNames, tvWorkCreateTime, tvWorkEndTime, tvWorkStartTime, tvWorkTitle);
    }
    // Reached only via a break, with id holding the failed lookup's id, e.g. tv_work_title if the
    // other six were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
