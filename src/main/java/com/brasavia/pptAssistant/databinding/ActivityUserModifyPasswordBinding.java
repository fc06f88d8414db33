/*
 * Binds the change-password screen's layout to typed fields. The layout is a LinearLayout holding
 * a header, three EditText inputs, three TextViews and a final TextView under tv_Sure. inflate
 * loads the layout resource and passes its root to bind. bind looks up the eight children by ID in
 * a fixed order and builds the binding only when all are present. A missing child raises a
 * NullPointerException carrying that child's resource name, so callers never receive a binding
 * with null fields.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

/**
 * @noinspection all
 */
public final class ActivityUserModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ll_Password_Old; despite the ll prefix taken from the ID, the lookup types it as
   * an EditText.
   */
  @NonNull
  public final EditText llPasswordOld;

  /**
   * Found under ll_Password_One and typed as an EditText.
   */
  @NonNull
  public final EditText llPasswordOne;

  /**
   * Found under ll_Password_Two and typed as an EditText.
   */
  @NonNull
  public final EditText llPasswordTwo;

  @NonNull
  public final CommonHeaderView rlTitle;

  /**
   * textView2 to textView4 are plain TextViews fetched by ID; nothing in this class sets their
   * content.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Found under tv_Sure; the ID is case-sensitive and must match the layout exactly.
   */
  @NonNull
  public final TextView tvSure;

  /**
   * Private; reached only from bind after every lookup has returned a view.
   */
  private ActivityUserModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText llPasswordOld, @NonNull EditText llPasswordOne,
      @NonNull EditText llPasswordTwo, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llPasswordOld = llPasswordOld;
    this.llPasswordOne = llPasswordOne;
    this.llPasswordTwo = llPasswordTwo;
    this.rlTitle = rlTitle;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserModifyPasswordBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping construction and reaching the
    // throw below with id still set.
    missingId: {
      // Lookups run in this order: the three inputs, the header, the three labels, then tv_Sure.
      // The first absent one is reported and the rest are not checked.
      id = R.id.ll_Password_Old;
      EditText llPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordOld == null) {
        break missingId;
      }

      id = R.id.ll_Password_One;
      EditText llPasswordOne = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordOne == null) {
        break missingId;
      }

      id = R.id.ll_Password_Two;
      EditText llPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTwo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_Sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityUserModifyPasswordBinding((LinearLayout) rootView, llPasswordOld,
          llPasswordOne, llPasswordTwo, rlTitle, textView2, textView3, textView4, tvSure);
    }
    // The resource name, for example pkg:id/textView3, makes the failing view identifiable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
