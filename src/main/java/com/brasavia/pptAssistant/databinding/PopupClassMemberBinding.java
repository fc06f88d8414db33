/*
 * Collects eleven child views of the class member popup under a ConstraintLayout root. These are a
 * close image, the member RecyclerView, five TextViews, two SuperTextViews and two plain views.
 * The constructor is private, so instances come only from bind, reached directly or through either
 * inflate overload. bind resolves children one at a time in field order and stops at the first
 * missing ID. A layout change that drops or renames any of these IDs therefore makes every
 * inflation of this popup throw.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

/**
 * A view binding for a layout resource.
 * <p>
 * It serves as a lightweight substitute of findViewById() boilerplate and provides type-safe and
 * null-safe references to views with assigned IDs.
 * <p>
 * The root view is: R.layout.popup_class_member
 */
public final class PopupClassMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final SuperTextView tvCloseStuOnScreen;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvOnlinePeople;

  @NonNull
  public final TextView tvOnlineTitle;

  @NonNull
  public final SuperTextView tvStuOnScreen;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private PopupClassMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMemberList, @NonNull TextView textView8,
      @NonNull TextView tvClassName, @NonNull SuperTextView tvCloseStuOnScreen,
      @NonNull TextView tvOnlineCount, @NonNull TextView tvOnlinePeople,
      @NonNull TextView tvOnlineTitle, @NonNull SuperTextView tvStuOnScreen, @NonNull View viewBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMemberList = rvMemberList;
    this.textView8 = textView8;
    this.tvClassName = tvClassName;
    this.tvCloseStuOnScreen = tvCloseStuOnScreen;
    this.tvOnlineCount = tvOnlineCount;
    this.tvOnlinePeople = tvOnlinePeople;
    this.tvOnlineTitle = tvOnlineTitle;
    this.tvStuOnScreen = tvStuOnScreen;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. attachToParent decides whether the root is added below,
    // and true requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_class_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClassMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // The lookups follow field order, so when several IDs are missing only the first in that order
    // is reported: iv_close before view_line, for example.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      // No adapter or layout manager is set here; the binding only holds the reference.
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_close_stu_on_screen;
      // The lookup is generic, so a view with this ID but of another type fails at this assignment
      // with ClassCastException.
      SuperTextView tvCloseStuOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseStuOnScreen == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_online_people;
      TextView tvOnlinePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePeople == null) {
        break missingId;
      }

      id = R.id.tv_online_title;
      TextView tvOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_stu_on_screen;
      SuperTextView tvStuOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvStuOnScreen == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only once all eleven children are found.
      return new PopupClassMemberBinding((ConstraintLayout) rootView, ivClose, rvMemberList,
          textView8, tvClassName, tvCloseStuOnScreen, tvOnlineCount, tvOnlinePeople, tvOnlineTitle,
          tvStuOnScreen, viewBg, viewLine);
    }
    // Reached only through a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
