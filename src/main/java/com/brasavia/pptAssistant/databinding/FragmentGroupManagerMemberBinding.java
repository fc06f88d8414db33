/*
 * Binds the fragment_group_manager_member layout: a LinearLayout root whose eleven children
 * include an EditText, a header, two RecyclerViews and six TextViews. The inflate overloads create
 * the tree and hand it to bind; bind resolves each child by id and builds the holder only when all
 * are present, otherwise it throws naming the first absent id. The holder's fields are final, so
 * one holder stays tied to one view tree for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentGroupManagerMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clClear;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RecyclerView rlGroupCurrent;

  @NonNull
  public final RecyclerView rlGroupOthers;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCurrentGroupTitle;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvGroupDelete;

  @NonNull
  public final TextView tvGroupSave;

  @NonNull
  public final TextView tvOtherGroupTitle;

  /**
   * Private so that every instance comes through bind with all eleven views already verified.
   */
  private FragmentGroupManagerMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clClear, @NonNull EditText edtGroupName,
      @NonNull CommonHeaderView mCommonHeaderView, @NonNull RecyclerView rlGroupCurrent,
      @NonNull RecyclerView rlGroupOthers, @NonNull TextView tvClear,
      @NonNull TextView tvCurrentGroupTitle, @NonNull TextView tvEmptyTip,
      @NonNull TextView tvGroupDelete, @NonNull TextView tvGroupSave,
      @NonNull TextView tvOtherGroupTitle) {
    this.rootView = rootView;
    this.clClear = clClear;
    this.edtGroupName = edtGroupName;
    this.mCommonHeaderView = mCommonHeaderView;
    this.rlGroupCurrent = rlGroupCurrent;
    this.rlGroupOthers = rlGroupOthers;
    this.tvClear = tvClear;
    this.tvCurrentGroupTitle = tvCurrentGroupTitle;
    this.tvEmptyTip = tvEmptyTip;
    this.tvGroupDelete = tvGroupDelete;
    this.tvGroupSave = tvGroupSave;
    this.tvOtherGroupTitle = tvOtherGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManagerMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManagerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs
    // to cast to LinearLayout; parent, if non-null, still sets its layout params. addView requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_manager_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order from cl_clear to tv_other_group_title, searching only below
   * rootView. Ids such as cl_clear, edt_group_name and mCommonHeaderView also appear in the other
   * layouts here; the search is confined to this tree, so those shared ids do not clash.
   */
  @NonNull
  public static FragmentGroupManagerMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cl_clear;
      LinearLayout clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.edt_group_name;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_group_current;
      RecyclerView rlGroupCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupCurrent == null) {
        break missingId;
      }

      id = R.id.rl_group_others;
      RecyclerView rlGroupOthers = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupOthers == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_current_group_title;
      TextView tvCurrentGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_group_delete;
      TextView tvGroupDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDelete == null) {
        break missingId;
      }

      id = R.id.tv_group_save;
      TextView tvGroupSave = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSave == null) {
        break missingId;
      }

      id = R.id.tv_other_group_title;
      TextView tvOtherGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherGroupTitle == null) {
        break missingId;
      }

      // All lookups passed; the LinearLayout cast can still throw ClassCastException if bind was
      // handed a root of another type.
      return new FragmentGroupManagerMemberBinding((LinearLayout) rootView, clClear, edtGroupName,
          mCommonHeaderView, rlGroupCurrent, rlGroupOthers, tvClear, tvCurrentGroupTitle,
          tvEmptyTip, tvGroupDelete, tvGroupSave, tvOtherGroupTitle);
    }
    // Example: with rl_group_current present but rl_group_others absent, id equals
    // R.id.rl_group_others here and the message ends in id/rl_group_others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
