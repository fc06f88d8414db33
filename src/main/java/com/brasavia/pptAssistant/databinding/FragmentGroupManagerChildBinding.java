/*
 * Binds the fragment_group_manager_child layout to a holder of eleven typed child views under a
 * ConstraintLayout root, among them an EditText, a RefreshRecyclerView, a header and several
 * TextViews and inner layouts. The inflate overloads build the view tree and pass it to bind,
 * which checks every child in a set order and only then creates the holder. Since each field is
 * checked before construction, code using the holder can read any field without a null test;
 * getRoot gives the tree to attach.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentGroupManagerChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final RefreshRecyclerView mRefreshView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvCreate;

  /**
   * Declared as ConstraintLayout, so TextView methods such as setText are not available on it.
   */
  @NonNull
  public final ConstraintLayout tvCreateGroup;

  @NonNull
  public final TextView tvGroupDisband;

  @NonNull
  public final TextView tvGroupRandom;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View; only View methods apply unless the caller casts.
   */
  @NonNull
  public final View viewGroup;

  /**
   * Private: instances come only from bind, which passes views it has already found.
   */
  private FragmentGroupManagerChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBottom, @NonNull ConstraintLayout clName,
      @NonNull EditText edtGroupName, @NonNull RefreshRecyclerView mRefreshView,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvCreate,
      @NonNull ConstraintLayout tvCreateGroup, @NonNull TextView tvGroupDisband,
      @NonNull TextView tvGroupRandom, @NonNull TextView tvName, @NonNull View viewGroup) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clName = clName;
    this.edtGroupName = edtGroupName;
    this.mRefreshView = mRefreshView;
    this.rlTitle = rlTitle;
    this.tvCreate = tvCreate;
    this.tvCreateGroup = tvCreateGroup;
    this.tvGroupDisband = tvGroupDisband;
    this.tvGroupRandom = tvGroupRandom;
    this.tvName = tvName;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManagerChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManagerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below so that bind receives
    // the layout's own root rather than the parent. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_group_manager_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run from cl_bottom to view_group, each searching rootView's descendants; the
   * first that returns null ends the block with id still set to it.
   */
  @NonNull
  public static FragmentGroupManagerChildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.edt_group_name;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.mRefreshView;
      RefreshRecyclerView mRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      ConstraintLayout tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_disband;
      TextView tvGroupDisband = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDisband == null) {
        break missingId;
      }

      id = R.id.tv_group_random;
      TextView tvGroupRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRandom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_group;
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the ConstraintLayout cast is the last check that
      // can fail.
      return new FragmentGroupManagerChildBinding((ConstraintLayout) rootView, clBottom, clName,
          edtGroupName, mRefreshView, rlTitle, tvCreate, tvCreateGroup, tvGroupDisband,
          tvGroupRandom, tvName, viewGroup);
    }
    // Example: a layout lacking both tv_name and view_group reports tv_name, since it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
