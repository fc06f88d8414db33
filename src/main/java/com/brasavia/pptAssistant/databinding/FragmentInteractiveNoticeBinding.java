/*
 * Gives typed access to four views in the fragment_interactive_notice layout: a constraint Group,
 * a RefreshRecyclerView, a TextView and a SuperTextView. inflate builds the tree, optionally adds
 * it to a parent, and passes the root to bind. bind resolves each id in turn and throws on the
 * first one that finds no view. Otherwise it stores all four views, together with the
 * ConstraintLayout root, through the private constructor.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentInteractiveNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupNotice;

  @NonNull
  public final RefreshRecyclerView refreshView;

  /**
   * The lookup result is cast to TextView, so the view with id stv_notice_count must be a TextView
   * or a subclass; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final TextView stvNoticeCount;

  @NonNull
  public final SuperTextView tvSendNotice;

  private FragmentInteractiveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNotice, @NonNull RefreshRecyclerView refreshView,
      @NonNull TextView stvNoticeCount, @NonNull SuperTextView tvSendNotice) {
    this.rootView = rootView;
    this.groupNotice = groupNotice;
    this.refreshView = refreshView;
    this.stvNoticeCount = stvNoticeCount;
    this.tvSendNotice = tvSendNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated root is returned whether or not a parent is
    // given. A parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_interactive_notice, parent, false);
    // Manual attach step; it requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveNoticeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    // Lookups follow field order and stop at the first null. If groupNotice and tvSendNotice were
    // both missing, only group_notice would be reported.
    missingId: {
      id = R.id.group_notice;
      Group groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshRecyclerView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.stv_notice_count;
      TextView stvNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (stvNoticeCount == null) {
        break missingId;
      }

      id = R.id.tv_send_notice;
      SuperTextView tvSendNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNotice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires a ConstraintLayout root.
      return new FragmentInteractiveNoticeBinding((ConstraintLayout) rootView, groupNotice,
          refreshView, stvNoticeCount, tvSendNotice);
    }
    // Turns the failed id into its resource entry name for the exception message, so no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
