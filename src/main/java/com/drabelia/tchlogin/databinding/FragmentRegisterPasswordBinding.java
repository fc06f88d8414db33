/*
 * Binds the five id'd views of fragment_register_password under a ConstraintLayout root: two
 * InputViews, a header, a StepView and a TextView. Both inflate overloads end in bind, which looks
 * the ids up in order and returns a binding only when all are present. Otherwise it throws
 * NullPointerException with the name of the first missing id.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentRegisterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputView llPasswordOne;

  @NonNull
  public final InputView llPasswordTwo;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final StepView svFlow;

  @NonNull
  public final TextView tvNext;

  /**
   * Only bind creates instances, so every field is set to a found view.
   */
  private FragmentRegisterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView llPasswordOne, @NonNull InputView llPasswordTwo,
      @NonNull CommonHeaderView rlTitle, @NonNull StepView svFlow, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.llPasswordOne = llPasswordOne;
    this.llPasswordTwo = llPasswordTwo;
    this.rlTitle = rlTitle;
    this.svFlow = svFlow;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_register_password, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out with id set to that view's id. If ll_Password_One and ll_Password_Two
    // are both absent, only ll_Password_One is named.
    missingId: {
      id = R.id.ll_Password_One;
      InputView llPasswordOne = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordOne == null) {
        break missingId;
      }

      id = R.id.ll_Password_Two;
      InputView llPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTwo == null) {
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

      id = R.id.tv_Next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root cast comes after the five child lookups, so a missing child is reported before a
      // wrong root class.
      return new FragmentRegisterPasswordBinding((ConstraintLayout) rootView, llPasswordOne,
          llPasswordTwo, rlTitle, svFlow, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
