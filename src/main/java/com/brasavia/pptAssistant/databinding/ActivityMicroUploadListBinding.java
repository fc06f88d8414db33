/*
 * Binds the activity_micro_upload_list layout: a ConstraintLayout root holding a RecyclerView, a
 * CommonHeaderView title and two TextViews, all required. inflate builds the tree and delegates to
 * bind. bind resolves the four ids in a fixed order and returns a fully populated instance, or
 * throws with the resource name of the first id it could not find.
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

public final class ActivityMicroUploadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CommonHeaderView rlTitle;

  /**
   * Under tv_fail_count. Only the view is bound here; no text is set in this class.
   */
  @NonNull
  public final TextView tvFailCount;

  /**
   * Under tv_upload_count. Like tvFailCount, it is left as found in the layout.
   */
  @NonNull
  public final TextView tvUploadCount;

  private ActivityMicroUploadListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMicroUploadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroUploadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the layout root, which bind needs. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_micro_upload_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroUploadListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order list, title, fail count, upload count. For example, if both
      // TextViews are missing, the message names tv_fail_count.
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
      TextView tvFailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCount == null) {
        break missingId;
      }

      id = R.id.tv_upload_count;
      TextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCount == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds, so no constructor argument is null. A
      // non-ConstraintLayout root still fails the cast.
      return new ActivityMicroUploadListBinding((ConstraintLayout) rootView, mRecyclerView, rlTitle,
          tvFailCount, tvUploadCount);
    }
    // id still holds the id whose lookup broke out of the block, and getResourceName turns it into
    // its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
