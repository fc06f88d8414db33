/*
 * Gives typed access to the views of the activity_stu_home_work_list layout through final fields
 * filled once by bind. The inflate overloads create the tree and pass it to bind, which checks
 * seven required children in declaration order and throws on the first missing one. A returned
 * instance therefore has every field non-null.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStuHomeWorkListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator hwListIndicator;

  @NonNull
  public final ViewPager hwListViewPager;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvUserName;

  private ActivityStuHomeWorkListBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator hwListIndicator, @NonNull ViewPager hwListViewPager,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutUser,
      @NonNull CommonHeaderView mHeaderView, @NonNull TextView tvSubject,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.hwListIndicator = hwListIndicator;
    this.hwListViewPager = hwListViewPager;
    this.ivAvatar = ivAvatar;
    this.layoutUser = layoutUser;
    this.mHeaderView = mHeaderView;
    this.tvSubject = tvSubject;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuHomeWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so
    // placing getRoot into a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuHomeWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than parent,
    // which bind needs. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_stu_home_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuHomeWorkListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.hwListIndicator;
      // The generic lookup result is assigned directly, so the declared type must match the layout
      // element. A mismatch throws ClassCastException rather than reaching the missing-id path.
      MagicIndicator hwListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hwListIndicator == null) {
        break missingId;
      }

      id = R.id.hwListViewPager;
      ViewPager hwListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (hwListViewPager == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root, so a different root type throws
      // ClassCastException even when all seven children were found.
      return new ActivityStuHomeWorkListBinding((RelativeLayout) rootView, hwListIndicator,
          hwListViewPager, ivAvatar, layoutUser, mHeaderView, tvSubject, tvUserName);
    }
    // If mHeaderView and tv_subject are both missing, the message names only mHeaderView, because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
