/*
 * Binds the fragment_home_work_tinker_test layout: a LinearLayout root with a Button, a TextView
 * with id btn_show_patch, two ImageViews, a RelativeLayout with id rl_title and a title TextView.
 * The inflate overloads build the tree and delegate to bind. bind checks the six children in
 * declaration order and throws for the first one it cannot find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

/**
 * Six view fields plus the root; all are fixed when bind succeeds.
 */
public final class FragmentHomeWorkTinkerTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadPatch;

  /**
   * Declared as TextView, so the layout may use any TextView subclass here, Button included.
   */
  @NonNull
  public final TextView btnShowPatch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconSearch;

  /**
   * Here rl_title is a plain RelativeLayout, unlike the CommonHeaderView held under the same id in
   * the other bindings shown.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private FragmentHomeWorkTinkerTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoadPatch, @NonNull TextView btnShowPatch, @NonNull ImageView ivBack,
      @NonNull ImageView ivIconSearch, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLoadPatch = btnLoadPatch;
    this.btnShowPatch = btnShowPatch;
    this.ivBack = ivBack;
    this.ivIconSearch = ivIconSearch;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkTinkerTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and carries no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false so LayoutParams are resolved, then
   * the root is added only if attachToParent; a null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeWorkTinkerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_tinker_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkTinkerTestBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btn_load_patch;
      Button btnLoadPatch = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadPatch == null) {
        break missingId;
      }

      id = R.id.btn_show_patch;
      TextView btnShowPatch = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPatch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a LinearLayout.
      return new FragmentHomeWorkTinkerTestBinding((LinearLayout) rootView, btnLoadPatch,
          btnShowPatch, ivBack, ivIconSearch, rlTitle, tvTitle);
    }
    // For example, if iv_back is missing, the earlier buttons were found, id equals R.id.iv_back
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
