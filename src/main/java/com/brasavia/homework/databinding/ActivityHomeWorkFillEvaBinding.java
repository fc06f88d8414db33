/*
 * Binds the activity_home_work_fill_eva layout: a LinearLayout root with six required children.
 * They are a header, a web view with its FrameLayout container, a text input, and a custom
 * keyboard inside a constraint layout. bind looks up each child by id in a fixed order and returns
 * the binding only when all six are found. The first missing child stops the search, and its
 * resource name goes into a NullPointerException. The inflate methods only inflate and hand the
 * root to bind.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.view.FillEvaSetAnswerWebView;

public final class ActivityHomeWorkFillEvaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomEng;

  /**
   * The typed fields rely on the layout tags matching these classes. findChildViewById casts its
   * result to the declared type, so a mismatched tag fails with ClassCastException during bind.
   */
  @NonNull
  public final CustomKeyboardView customKeyboard;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final FillEvaSetAnswerWebView mWebView;

  private ActivityHomeWorkFillEvaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCustomEng, @NonNull CustomKeyboardView customKeyboard,
      @NonNull EditText edtInput, @NonNull FrameLayout flWebview,
      @NonNull CommonHeaderView mHeaderView, @NonNull FillEvaSetAnswerWebView mWebView) {
    this.rootView = rootView;
    this.clCustomEng = clCustomEng;
    this.customKeyboard = customKeyboard;
    this.edtInput = edtInput;
    this.flWebview = flWebview;
    this.mHeaderView = mHeaderView;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWorkFillEvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkFillEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and is added to the parent afterwards only when
    // asked, so it picks up the parent's layout params either way.
    View root = inflater.inflate(R.layout.activity_home_work_fill_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkFillEvaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: cl_custom_eng, custom_keyboard, edt_input, fl_webview,
    // mHeaderView, mWebView. If, for example, edt_input is absent, id is left at R.id.edt_input
    // when the block exits, the last three lookups are skipped, and the exception names edt_input.
    missingId: {
      id = R.id.cl_custom_eng;
      ConstraintLayout clCustomEng = ViewBindings.findChildViewById(rootView, id);
      if (clCustomEng == null) {
        break missingId;
      }

      id = R.id.custom_keyboard;
      CustomKeyboardView customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.mWebView;
      FillEvaSetAnswerWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityHomeWorkFillEvaBinding((LinearLayout) rootView, clCustomEng,
          customKeyboard, edtInput, flWebview, mHeaderView, mWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
