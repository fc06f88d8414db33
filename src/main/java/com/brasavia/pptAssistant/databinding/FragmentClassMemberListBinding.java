/*
 * Inflates fragment_class_member_list and binds a letter side bar, a swipe-to-refresh container, a
 * header view, the member list and a floating text, all under a ConstraintLayout root. The root is
 * also exposed a second time as clContainer. inflate always passes the new view to bind. bind
 * checks five child ids in order and throws a NullPointerException naming the first missing one,
 * so callers get either every view or an exception.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.SiderBar;

public final class FragmentClassMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so clContainer and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * SiderBar is an app widget, not a platform view.
   */
  @NonNull
  public final SiderBar letterSiderBar;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rvClassMemberList;

  /**
   * SuperTextView comes from a third-party text view library.
   */
  @NonNull
  public final SuperTextView stvSiderDialog;

  private FragmentClassMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull SiderBar letterSiderBar,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull CommonHeaderView rlTitle,
      @NonNull RecyclerView rvClassMemberList, @NonNull SuperTextView stvSiderDialog) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.letterSiderBar = letterSiderBar;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlTitle = rlTitle;
    this.rvClassMemberList = rvClassMemberList;
    this.stvSiderDialog = stvSiderDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_class_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassMemberListBinding bind(@NonNull View rootView) {
    int id;
    // clContainer cannot fail, so only the five id lookups that follow can reach the error path.
    missingId: {
      // The root layout itself is the container view.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The first lookup to fail sets id to its own value; for example, a missing rl_title reports
      // rl_title even if rv_class_member_list is also absent.
      id = R.id.letter_sider_bar;
      SiderBar letterSiderBar = ViewBindings.findChildViewById(rootView, id);
      if (letterSiderBar == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_class_member_list;
      RecyclerView rvClassMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassMemberList == null) {
        break missingId;
      }

      id = R.id.stv_sider_dialog;
      SuperTextView stvSiderDialog = ViewBindings.findChildViewById(rootView, id);
      if (stvSiderDialog == null) {
        break missingId;
      }

      // Both the first and second arguments are the same cast root, so a root that is not a
      // ConstraintLayout would already have failed at the clContainer assignment above.
      return new FragmentClassMemberListBinding((ConstraintLayout) rootView, clContainer,
          letterSiderBar, mSwipeRefreshLayout, rlTitle, rvClassMemberList, stvSiderDialog);
    }
    // id names whichever of the five lookups failed, and getResourceName turns it into text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
