/*
 * Binds comm_judge_view, a FrameLayout root with eight required children, including two
 * RadioButtons, two ImageViews and the RelativeLayout under rad_group_judgment. inflate produces
 * the view tree, and bind resolves every child by id in field order before it constructs the
 * binding. The first failed lookup ends the search and is reported by name. The result's final
 * fields keep references to views inside the inflated tree.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class CommJudgeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRaiseHands;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView imvErrorResult;

  @NonNull
  public final ImageView imvRightResult;

  @NonNull
  public final RadioButton radError;

  @NonNull
  public final RelativeLayout radGroupJudgment;

  @NonNull
  public final RadioButton radRight;

  @NonNull
  public final TextView tvOrder;

  private CommJudgeViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnRaiseHands,
      @NonNull FrameLayout flRight, @NonNull ImageView imvErrorResult,
      @NonNull ImageView imvRightResult, @NonNull RadioButton radError,
      @NonNull RelativeLayout radGroupJudgment, @NonNull RadioButton radRight,
      @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.btnRaiseHands = btnRaiseHands;
    this.flRight = flRight;
    this.imvErrorResult = imvErrorResult;
    this.imvRightResult = imvRightResult;
    this.radError = radError;
    this.radGroupJudgment = radGroupJudgment;
    this.radRight = radRight;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommJudgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommJudgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root that bind expects; if
    // attachToParent is true, a non-null parent is then required.
    View root = inflater.inflate(R.layout.comm_judge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommJudgeViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_raiseHands;
      // id is overwritten before each lookup, so after a break it holds the id that failed, never
      // one found earlier.
      Button btnRaiseHands = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseHands == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.imv_error_result;
      ImageView imvErrorResult = ViewBindings.findChildViewById(rootView, id);
      if (imvErrorResult == null) {
        break missingId;
      }

      id = R.id.imv_right_result;
      ImageView imvRightResult = ViewBindings.findChildViewById(rootView, id);
      if (imvRightResult == null) {
        break missingId;
      }

      id = R.id.rad_error;
      // rad_error is looked up before rad_group_judgment and rad_right, so a layout missing all
      // three reports rad_error.
      RadioButton radError = ViewBindings.findChildViewById(rootView, id);
      if (radError == null) {
        break missingId;
      }

      id = R.id.rad_group_judgment;
      RelativeLayout radGroupJudgment = ViewBindings.findChildViewById(rootView, id);
      if (radGroupJudgment == null) {
        break missingId;
      }

      id = R.id.rad_right;
      RadioButton radRight = ViewBindings.findChildViewById(rootView, id);
      if (radRight == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // All eight views are non-null here; the cast of rootView to FrameLayout is the last check
      // and throws ClassCastException for any other root type.
      return new CommJudgeViewBinding((FrameLayout) rootView, btnRaiseHands, flRight,
          imvErrorResult, imvRightResult, radError, radGroupJudgment, radRight, tvOrder);
    }
    // Reached only by a break; for example, a layout lacking imv_right_result but holding every
    // earlier id reports the resource name of imv_right_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
