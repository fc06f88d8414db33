/*
 * Typed holder for the edit-password screen: inflate builds the layout and bind finds two password
 * inputs, the header and the finish text by id, throwing with the missing id's resource name if
 * any is absent.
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

public final class FragmentEditPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputView llPasswordOne;

  @NonNull
  public final InputView llPasswordTwo;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvFinish;

  private FragmentEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView llPasswordOne, @NonNull InputView llPasswordTwo,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.llPasswordOne = llPasswordOne;
    this.llPasswordTwo = llPasswordTwo;
    this.rlTitle = rlTitle;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // R.id names are case-sensitive, so the layout must declare ll_Password_One, ll_Password_Two
      // and tv_Finish with these exact capitals.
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

      // The header uses the lower-case rl_title id shared with the other screens' headers and with
      // BaseFullScreenFragment's default.
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_Finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The two inputs are passed in lookup order, so llPasswordOne holds ll_Password_One and
      // llPasswordTwo holds ll_Password_Two; the root must be a ConstraintLayout.
      return new FragmentEditPasswordBinding((ConstraintLayout) rootView, llPasswordOne,
          llPasswordTwo, rlTitle, tvFinish);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
