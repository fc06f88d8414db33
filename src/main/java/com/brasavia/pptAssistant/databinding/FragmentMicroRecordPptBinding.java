/*
 * Binds R.layout.fragment_micro_record_ppt to a RefreshRecyclerView and a CommonHeaderView under a
 * LinearLayout root. inflate builds the hierarchy, adds it to parent if asked, and passes the root
 * to bind. bind finds mRefreshView first and rl_title second. Only when both exist does it
 * construct the binding; otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentMicroRecordPptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView mRefreshView;

  @NonNull
  public final CommonHeaderView rlTitle;

  private FragmentMicroRecordPptBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView mRefreshView, @NonNull CommonHeaderView rlTitle) {
    this.rootView = rootView;
    this.mRefreshView = mRefreshView;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroRecordPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroRecordPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root; a non-null parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_micro_record_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroRecordPptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The cast requires the layout root to be a LinearLayout, and it is checked only after both
      // child lookups succeed.
      return new FragmentMicroRecordPptBinding((LinearLayout) rootView, mRefreshView, rlTitle);
    }
    // id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
