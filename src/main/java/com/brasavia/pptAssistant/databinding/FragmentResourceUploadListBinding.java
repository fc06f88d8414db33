/*
 * Wraps the fragment_resource_upload_list layout, rooted in a ConstraintLayout, and gives typed
 * access to a RecyclerView, a CommonHeaderView and two TextViews. Both inflate paths hand the root
 * to bind. bind looks up mRecyclerView, rl_title, tv_fail_count and tv_upload_count in that order.
 * It returns a binding only when all four are present and otherwise throws NullPointerException
 * naming the first one missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentResourceUploadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvFailCount;

  @NonNull
  public final TextView tvUploadCount;

  private FragmentResourceUploadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvFailCount, @NonNull TextView tvUploadCount) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.rlTitle = rlTitle;
    this.tvFailCount = tvFailCount;
    this.tvUploadCount = tvUploadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceUploadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceUploadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root itself, which bind
    // requires; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_resource_upload_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceUploadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, so at any break, id names exactly the view that came
    // back null.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_fail_count;
      // Example: if tv_fail_count is missing, the lookups for mRecyclerView and rl_title succeed
      // first, tv_upload_count is never searched, and the message names tv_fail_count.
      TextView tvFailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCount == null) {
        break missingId;
      }

      id = R.id.tv_upload_count;
      TextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a ConstraintLayout.
      return new FragmentResourceUploadListBinding((ConstraintLayout) rootView, mRecyclerView,
          rlTitle, tvFailCount, tvUploadCount);
    }
    // getResourceName turns the int id back into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
