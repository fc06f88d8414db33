/*
 * Binds the fragment_group_allot_main layout to a RelativeLayout root and five children: a header,
 * a RecyclerView, a LinearLayout and two text views. Inflation always happens detached, and
 * optional attachment is done by hand. The result then passes through bind, which resolves the
 * five ids in order and throws a NullPointerException naming the first one that cannot be found.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentGroupAllotMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind infers the lookup's type from this declaration. The element with id cl_clear must
   * therefore be a LinearLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout clClear;

  @NonNull
  public final RecyclerView rlGroupAllotMain;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvCustomGroup;

  @NonNull
  public final TextView tvRandomGroup;

  private FragmentGroupAllotMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clClear, @NonNull RecyclerView rlGroupAllotMain,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvCustomGroup,
      @NonNull TextView tvRandomGroup) {
    this.rootView = rootView;
    this.clClear = clClear;
    this.rlGroupAllotMain = rlGroupAllotMain;
    this.rlTitle = rlTitle;
    this.tvCustomGroup = tvCustomGroup;
    this.tvRandomGroup = tvRandomGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupAllotMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupAllotMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps root as the layout's own
    // top view, so bind can cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_group_allot_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupAllotMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. The first null breaks out with id naming that view, and
    // later ids are not searched.
    missingId: {
      id = R.id.cl_clear;
      LinearLayout clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.rl_group_allot_main;
      RecyclerView rlGroupAllotMain = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupAllotMain == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_custom_group;
      TextView tvCustomGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomGroup == null) {
        break missingId;
      }

      id = R.id.tv_random_group;
      TextView tvRandomGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomGroup == null) {
        break missingId;
      }

      // The fields hold the views found in the tree itself, so changes made through this binding
      // show on screen directly.
      return new FragmentGroupAllotMainBinding((RelativeLayout) rootView, clClear,
          rlGroupAllotMain, rlTitle, tvCustomGroup, tvRandomGroup);
    }
    // Runs only after a break and converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
