/*
 * Inflates fragment_class_group and binds fifteen children under a ConstraintLayout root: an add
 * area, an empty-state area, a create button, a count selector with add and minus icons, a
 * swipe-to-refresh container with the group list, and several texts. inflate always passes the new
 * view to bind. bind resolves the ids one after another in a fixed order and builds the binding
 * only when every lookup succeeds. On the first missing id it leaves the labeled block and throws
 * a NullPointerException that names that id, so later ids are never checked. Callers therefore get
 * either all fifteen views or an exception, never a partial binding.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class FragmentClassGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final Button createGroup;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout llSelectNum;

  /**
   * mSwipeRefreshLayout and rvGroupList are both found from the root; bind does not check that the
   * list sits inside the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * The RecyclerView has no adapter or layout manager at bind time; both must be set by the caller
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TextView tvAddGroupName;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvEmptyNotice;

  /**
   * Despite the tv prefix, tv_notice is a ConstraintLayout, and it is declared and looked up with
   * that type.
   */
  @NonNull
  public final ConstraintLayout tvNotice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPersonalGroup;

  /**
   * Parameter order here must match the argument order in bind, since several parameters share a
   * type and a swap would not be caught at compile time.
   */
  private FragmentClassGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clEmpty,
      @NonNull Button createGroup, @NonNull ImageView ivAdd, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivMinus, @NonNull LinearLayout llSelectNum,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvGroupList,
      @NonNull TextView tvAddGroupName, @NonNull TextView tvEditTip,
      @NonNull TextView tvEmptyNotice, @NonNull ConstraintLayout tvNotice,
      @NonNull TextView tvNumber, @NonNull TextView tvPersonalGroup) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clEmpty = clEmpty;
    this.createGroup = createGroup;
    this.ivAdd = ivAdd;
    this.ivEmpty = ivEmpty;
    this.ivMinus = ivMinus;
    this.llSelectNum = llSelectNum;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvGroupList = rvGroupList;
    this.tvAddGroupName = tvAddGroupName;
    this.tvEditTip = tvEditTip;
    this.tvEmptyNotice = tvEmptyNotice;
    this.tvNotice = tvNotice;
    this.tvNumber = tvNumber;
    this.tvPersonalGroup = tvPersonalGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; the addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.fragment_class_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the field order; for example, if cl_add and tv_number are both missing, only
    // cl_add is reported, since the block is left at the first failure.
    missingId: {
      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.create_group;
      Button createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ll_select_num;
      LinearLayout llSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (llSelectNum == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_group_list;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.tv_add_group_name;
      TextView tvAddGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroupName == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      TextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice;
      TextView tvEmptyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotice == null) {
        break missingId;
      }

      // The variable type ConstraintLayout makes the generic lookup cast to it, so the layout must
      // declare tv_notice as that class.
      id = R.id.tv_notice;
      ConstraintLayout tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_personal_group;
      TextView tvPersonalGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalGroup == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a ConstraintLayout.
      return new FragmentClassGroupBinding((ConstraintLayout) rootView, clAdd, clEmpty,
          createGroup, ivAdd, ivEmpty, ivMinus, llSelectNum, mSwipeRefreshLayout, rvGroupList,
          tvAddGroupName, tvEditTip, tvEmptyNotice, tvNotice, tvNumber, tvPersonalGroup);
    }
    // getResourceName maps the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
