/*
 * Binds comm_vote_view, a FrameLayout root with two required TextViews. inflate creates the tree,
 * and bind resolves tv_order and then tv_vote, throwing a NullPointerException that names the
 * first absent id.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class CommVoteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvVote;

  private CommVoteViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOrder,
      @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.tvOrder = tvOrder;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_vote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommVoteViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // Checked only after tv_order is found, so if both are missing the message names tv_order.
      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // Both TextViews exist at this point; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new CommVoteViewBinding((FrameLayout) rootView, tvOrder, tvVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
