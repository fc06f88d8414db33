/*
 * Binds the fragment_find_password layout: its ConstraintLayout root plus seven child views,
 * exposed as final fields. These are the check-code field and its row, the phone input, the
 * header, and the get-code, next and phone text views. Both inflate overloads inflate unattached
 * and then call bind, which looks each child up by id in a fixed order. The first child that is
 * not found ends the lookup and is reported by resource name in a NullPointerException. A layout
 * edit that drops or renames any of these ids therefore fails at bind time.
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

public final class FragmentFindPasswordBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, and only after every lookup has found its view, so no field is null.
   */
  private FragmentFindPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtCheckCode, @NonNull LinearLayout llCheckCode,
      @NonNull InputView llPhoneNum, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvNext, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.edtCheckCode = edtCheckCode;
    this.llCheckCode = llCheckCode;
    this.llPhoneNum = llPhoneNum;
    this.rlTitle = rlTitle;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so the view is added at most once. attachToParent true needs
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, which skips the return. Falling through to the return means all seven views were
    // found.
    missingId: {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though all children were found.
      return new FragmentFindPasswordBinding((ConstraintLayout) rootView, edtCheckCode, llCheckCode,
          llPhoneNum, rlTitle, tvGetCheckCode, tvNext, tvPhone);
    }
    // Turns the failing id into its full resource name, in the form package:id/name, for example
    // ending in id/tv_Next when the next button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
