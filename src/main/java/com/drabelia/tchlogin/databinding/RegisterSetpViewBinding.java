/*
 * Holds typed references to the views of a three-step registration progress layout. Each step has
 * a RelativeLayout container, an ImageView and a TextView, and two plain connecting views complete
 * the layout. inflate creates the hierarchy, with or without attaching it to a parent, and hands
 * the root to bind. bind looks up all eleven children in turn and only then builds the binding
 * through the private constructor. The fields are final and set once, so the binding stays tied to
 * the hierarchy it was built from.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.tchlogin.R;

public final class RegisterSetpViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields run in id-name order (one, three, two) rather than step order. The constructor and bind
   * pass them by position in that same order, so a new field must be added consistently in all
   * three places.
   */
  @NonNull
  public final RelativeLayout flStepOne;

  @NonNull
  public final RelativeLayout flStepThree;

  @NonNull
  public final RelativeLayout flStepTwo;

  @NonNull
  public final ImageView imgStepOne;

  @NonNull
  public final ImageView imgStepThree;

  @NonNull
  public final ImageView imgStepTwo;

  /**
   * These two fields have no narrower type, so only generic View operations such as visibility or
   * background are available through them.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  private RegisterSetpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flStepOne, @NonNull RelativeLayout flStepThree,
      @NonNull RelativeLayout flStepTwo, @NonNull ImageView imgStepOne,
      @NonNull ImageView imgStepThree, @NonNull ImageView imgStepTwo, @NonNull View lineView,
      @NonNull View lineView2, @NonNull TextView tvStepOne, @NonNull TextView tvStepThree,
      @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.flStepOne = flStepOne;
    this.flStepThree = flStepThree;
    this.flStepTwo = flStepTwo;
    this.imgStepOne = imgStepOne;
    this.imgStepThree = imgStepThree;
    this.imgStepTwo = imgStepTwo;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSetpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSetpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true the root is then added
    // to the parent explicitly, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.register_setp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSetpViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to the failing
    // id, so later views are never looked up. For example, if img_step_two is absent, the three
    // containers and the first two images are found, and the lookups stop before line_view.
    missingId: {
      id = R.id.fl_step_one;
      RelativeLayout flStepOne = ViewBindings.findChildViewById(rootView, id);
      if (flStepOne == null) {
        break missingId;
      }

      id = R.id.fl_step_three;
      RelativeLayout flStepThree = ViewBindings.findChildViewById(rootView, id);
      if (flStepThree == null) {
        break missingId;
      }

      id = R.id.fl_step_two;
      RelativeLayout flStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (flStepTwo == null) {
        break missingId;
      }

      id = R.id.img_step_one;
      ImageView imgStepOne = ViewBindings.findChildViewById(rootView, id);
      if (imgStepOne == null) {
        break missingId;
      }

      id = R.id.img_step_three;
      ImageView imgStepThree = ViewBindings.findChildViewById(rootView, id);
      if (imgStepThree == null) {
        break missingId;
      }

      id = R.id.img_step_two;
      ImageView imgStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgStepTwo == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      return new RegisterSetpViewBinding((ConstraintLayout) rootView, flStepOne, flStepThree,
          flStepTwo, imgStepOne, imgStepThree, imgStepTwo, lineView, lineView2, tvStepOne,
          tvStepThree, tvStepTwo);
    }
    // getResourceName turns the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
