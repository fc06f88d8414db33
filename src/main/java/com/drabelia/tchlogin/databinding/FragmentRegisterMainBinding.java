/*
 * Holds the seven id'd views of fragment_register_main under a ConstraintLayout root, among them
 * an EditText, an InputView, a StepView and a header. inflate loads the layout and hands the root
 * to bind. bind finds each id in a fixed order and either builds the binding or throws
 * NullPointerException for the first id it cannot find. The ids rl_title, sv_flow and tv_Next are
 * also used by the password binding, but each binding searches only below the root it is given.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class FragmentRegisterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCheckCode;

  @NonNull
  public final LinearLayout llCheckCode;

  @NonNull
  public final InputView llPhoneNum;

  @NonNull
  public final CommonHeaderView rlTitle;

  /**
   * bind requires the view under sv_flow to be a StepView from this module's view package.
   */
  @NonNull
  public final StepView svFlow;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private FragmentRegisterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtCheckCode, @NonNull LinearLayout llCheckCode,
      @NonNull InputView llPhoneNum, @NonNull CommonHeaderView rlTitle, @NonNull StepView svFlow,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.edtCheckCode = edtCheckCode;
    this.llCheckCode = llCheckCode;
    this.llPhoneNum = llPhoneNum;
    this.rlTitle = rlTitle;
    this.svFlow = svFlow;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, sets the root's layout params; because attach is false, the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.fragment_register_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order here decides which id is named when several are missing: if both ll_PhoneNum and
      // tv_Next are gone, only ll_PhoneNum is reported.
      id = R.id.edt_CheckCode;
      EditText edtCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckCode == null) {
        break missingId;
      }

      id = R.id.ll_CheckCode;
      LinearLayout llCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (llCheckCode == null) {
        break missingId;
      }

      id = R.id.ll_PhoneNum;
      InputView llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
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

      id = R.id.tv_Get_CheckCode;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_Next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The ConstraintLayout cast only runs once all seven children are found.
      return new FragmentRegisterMainBinding((ConstraintLayout) rootView, edtCheckCode, llCheckCode,
          llPhoneNum, rlTitle, svFlow, tvGetCheckCode, tvNext);
    }
    // The name comes in package:id/entry form, for example ending in :id/sv_flow if that is the
    // first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
