/*
 * Binds the fragment_register_user_name layout, whose ConstraintLayout root holds eight required
 * child views: an InputView, two RelativeLayouts, a CommonHeaderView, a StepView and three
 * TextViews. Callers get an instance through inflate, which inflates the layout and delegates to
 * bind, or by calling bind directly on an already inflated view. bind resolves the eight ids one
 * after another and builds the object only if all of them resolve. Code holding an instance may
 * therefore use any field without a null check. A missing id ends binding with a
 * NullPointerException naming that id.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.tchlogin.R;
import com.brasavia.login.view.InputView;
import com.drabelia.tchlogin.view.StepView;

public final class FragmentRegisterUserNameBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup in bind is assigned straight to this type. A view with this id of an
   * unrelated class fails with ClassCastException at that assignment rather than returning null.
   */
  @NonNull
  public final InputView llUserName;

  @NonNull
  public final RelativeLayout rlSelectSchool;

  @NonNull
  public final RelativeLayout rlSelectSubject;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final StepView svFlow;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Takes views that are already resolved. Only bind calls it, and bind guarantees that none is
   * null.
   */
  private FragmentRegisterUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView llUserName, @NonNull RelativeLayout rlSelectSchool,
      @NonNull RelativeLayout rlSelectSubject, @NonNull CommonHeaderView rlTitle,
      @NonNull StepView svFlow, @NonNull TextView tvComplete, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.llUserName = llUserName;
    this.rlSelectSchool = rlSelectSchool;
    this.rlSelectSubject = rlSelectSubject;
    this.rlTitle = rlTitle;
    this.svFlow = svFlow;
    this.tvComplete = tvComplete;
    this.tvSchoolName = tvSchoolName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must pass a
   * parent.
   */
  @NonNull
  public static FragmentRegisterUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterUserNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Eight lookups run in fixed order. If tv_Complete and tv_subject_name were both absent, id
    // would still be tv_Complete at the break, because the later lookup never runs.
    missingId: {
      id = R.id.ll_user_name;
      InputView llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.rl_select_school;
      RelativeLayout rlSelectSchool = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSchool == null) {
        break missingId;
      }

      id = R.id.rl_select_subject;
      RelativeLayout rlSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSubject == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_flow;
      StepView svFlow = ViewBindings.findChildViewById(rootView, id);
      if (svFlow == null) {
        break missingId;
      }

      id = R.id.tv_Complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new FragmentRegisterUserNameBinding((ConstraintLayout) rootView, llUserName,
          rlSelectSchool, rlSelectSubject, rlTitle, svFlow, tvComplete, tvSchoolName, tvSubjectName);
    }
    // Converts the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
