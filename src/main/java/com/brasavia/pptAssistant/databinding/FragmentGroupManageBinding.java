/*
 * Turns the fragment_group_manage layout into one holder of typed view references: a LinearLayout
 * root with a header, a RecyclerView, an inner LinearLayout and four TextViews. Both inflate
 * overloads end in bind, which finds each child by id and either returns a fully filled holder or
 * throws, so no holder ever has a null field. Callers read the public final fields and place the
 * view from getRoot in the fragment.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentGroupManageBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it returns the exact view that was given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clClear;

  @NonNull
  public final RecyclerView rlGroupManage;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvGroupAdd;

  @NonNull
  public final TextView tvGroupClear;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvGroupReNew;

  /**
   * Reached only from bind, after every lookup has produced a non-null view.
   */
  private FragmentGroupManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clClear, @NonNull RecyclerView rlGroupManage,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvGroupAdd,
      @NonNull TextView tvGroupClear, @NonNull TextView tvGroupNumber,
      @NonNull TextView tvGroupReNew) {
    this.rootView = rootView;
    this.clClear = clClear;
    this.rlGroupManage = rlGroupManage;
    this.rlTitle = rlTitle;
    this.tvGroupAdd = tvGroupAdd;
    this.tvGroupClear = tvGroupClear;
    this.tvGroupNumber = tvGroupNumber;
    this.tvGroupReNew = tvGroupReNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards; a non-null parent still
    // shapes the root's layout params. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks in rootView's descendants, not in rootView itself, in a fixed order; when several views
   * are absent, the first one in that order is the one reported.
   */
  @NonNull
  public static FragmentGroupManageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cl_clear;
      LinearLayout clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.rl_group_manage;
      RecyclerView rlGroupManage = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupManage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_add;
      TextView tvGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAdd == null) {
        break missingId;
      }

      id = R.id.tv_group_clear;
      TextView tvGroupClear = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupClear == null) {
        break missingId;
      }

      id = R.id.tv_group_number;
      TextView tvGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_group_re_new;
      TextView tvGroupReNew = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupReNew == null) {
        break missingId;
      }

      return new FragmentGroupManageBinding((LinearLayout) rootView, clClear, rlGroupManage,
          rlTitle, tvGroupAdd, tvGroupClear, tvGroupNumber, tvGroupReNew);
    }
    // For example, if cl_clear and rl_group_manage are found but rl_title is not, id still equals
    // R.id.rl_title and the message ends in id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
