/*
 * Inflates fragment_add_group and binds nine children under a ConstraintLayout root: a header
 * view, a create button, add and minus icons around a number text in a selector row, and an
 * empty-state container with its image and notice. Both inflate overloads end in bind. bind looks
 * up each id in a fixed order and returns the binding only when all nine are found. Otherwise it
 * throws a NullPointerException naming the first missing id, so a layout change that drops any of
 * these ids fails at bind time and not later, where the field is used.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentAddGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clEmpty is a ConstraintLayout inside the root, so it can be shown or hidden as a unit apart
   * from the rest of the screen.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final Button createGroup;

  /**
   * CommonHeaderView comes from a shared view package, not from android.widget.
   */
  @NonNull
  public final CommonHeaderView cvTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMinus;

  /**
   * The row that holds ivMinus, tvNumber and ivAdd, bound as a LinearLayout.
   */
  @NonNull
  public final LinearLayout llSelectNum;

  @NonNull
  public final TextView tvEmptyNotice;

  @NonNull
  public final TextView tvNumber;

  private FragmentAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull Button createGroup,
      @NonNull CommonHeaderView cvTitle, @NonNull ImageView ivAdd, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivMinus, @NonNull LinearLayout llSelectNum,
      @NonNull TextView tvEmptyNotice, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.createGroup = createGroup;
    this.cvTitle = cvTitle;
    this.ivAdd = ivAdd;
    this.ivEmpty = ivEmpty;
    this.ivMinus = ivMinus;
    this.llSelectNum = llSelectNum;
    this.tvEmptyNotice = tvEmptyNotice;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; attaching, when asked for, is
    // done separately.
    View root = inflater.inflate(R.layout.fragment_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and goes to the error path with id still set
    // to the failing lookup; for example, a missing iv_minus leaves id as R.id.iv_minus even if
    // tv_number is also absent.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.create_group;
      Button createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.cv_title;
      // findChildViewById is generic, so the CommonHeaderView type is taken from the variable; a
      // view of another type under cv_title fails at this assignment with ClassCastException.
      CommonHeaderView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ll_select_num;
      LinearLayout llSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (llSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice;
      TextView tvEmptyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout.
      return new FragmentAddGroupBinding((ConstraintLayout) rootView, clEmpty, createGroup, cvTitle,
          ivAdd, ivEmpty, ivMinus, llSelectNum, tvEmptyNotice, tvNumber);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
