/*
 * Binds the item_cloud_exam_list layout to typed references. The static inflate methods build the
 * view tree and hand its root to bind. bind looks up eight child views by id and returns an
 * instance holding them with the root, so callers use the public fields instead of searching the
 * tree again. bind needs every listed id to be present and the root to be a ConstraintLayout, or
 * it throws instead of returning a partial binding.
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

public final class ItemCloudExamListBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * This field and tvWorkCorrection are typed as SuperTextView. A view of another class under
   * either id makes bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final SuperTextView tvHwType;

  @NonNull
  public final SuperTextView tvWorkCorrection;

  @NonNull
  public final TextView tvWorkCorrectionNumber;

  @NonNull
  public final TextView tvWorkCreateTime;

  @NonNull
  public final TextView tvWorkEndTime;

  @NonNull
  public final TextView tvWorkStartTime;

  @NonNull
  public final TextView tvWorkTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCloudExamListBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull SuperTextView tvHwType, @NonNull SuperTextView tvWorkCorrection,
      @NonNull TextView tvWorkCorrectionNumber, @NonNull TextView tvWorkCreateTime,
      @NonNull TextView tvWorkEndTime, @NonNull TextView tvWorkStartTime,
      @NonNull TextView tvWorkTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvHwType = tvHwType;
    this.tvWorkCorrection = tvWorkCorrection;
    this.tvWorkCorrectionNumber = tvWorkCorrectionNumber;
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

  /**
   * Inflates without a parent. The root element's layout_ attributes are therefore not turned into
   * layout params, and the caller must supply params when adding the root to a container.
   */
  @NonNull
  public static ItemCloudExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflater can build matching layout params, always with attachToRoot
   * false, so the returned view is the item root rather than parent. The root is then added by
   * hand; when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemCloudExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing. If both line and
   * tv_work_title are absent, the message names line. The ConstraintLayout cast runs only after
   * all eight lookups succeed.
   */
  @NonNull
  public static ItemCloudExamListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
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

      id = R.id.tv_work_correction;
      SuperTextView tvWorkCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCorrection == null) {
        break missingId;
      }

      id = R.id.tv_work_correction_number;
      TextView tvWorkCorrectionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCorrectionNumber == null) {
        break missingId;
      }

      id = R.id.tv_work_create_time;
      TextView tvWorkCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCreateTime == null) {
        break missingId;
      }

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

      return new ItemCloudExamListBinding((ConstraintLayout) rootView, line, tvHwType,
          tvWorkCorrection, tvWorkCorrectionNumber, tvWorkCreateTime, tvWorkEndTime,
          tvWorkStartTime, tvWorkTitle);
    }
    // Turns the numeric id kept from the failed lookup back into its resource name, so the message
    // ends in, for example, id/tv_work_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
