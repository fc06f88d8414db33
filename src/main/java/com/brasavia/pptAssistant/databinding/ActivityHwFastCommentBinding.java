/*
 * Binds the activity_hw_fast_comment layout: a LinearLayout root holding a CommonHeaderView header
 * and a RecyclerView list, both required. inflate creates the tree and passes the root to bind.
 * bind looks up the header first, then the list, and throws naming the first id it cannot find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class ActivityHwFastCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CommonHeaderView. A view of another class under ch_header fails the
   * assignment with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final CommonHeaderView chHeader;

  /**
   * Handed over as found. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvFastComment;

  private ActivityHwFastCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView chHeader, @NonNull RecyclerView rvFastComment) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.rvFastComment = rvFastComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwFastCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwFastCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root itself, which bind casts and searches.
    View root = inflater.inflate(R.layout.activity_hw_fast_comment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwFastCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_header;
      CommonHeaderView chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.rv_fast_comment;
      RecyclerView rvFastComment = ViewBindings.findChildViewById(rootView, id);
      if (rvFastComment == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so the constructor never receives null views.
      return new ActivityHwFastCommentBinding((LinearLayout) rootView, chHeader, rvFastComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
