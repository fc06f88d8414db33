/*
 * Binds the fragment_notification layout to a MagicIndicator and a ViewPager found by id, plus the
 * root LinearLayout. The field named mSwipeRefreshLayout is the root itself, cast to LinearLayout
 * rather than looked up, so it and getRoot return the same view. inflate produces the tree and
 * forwards it to bind, which throws if either looked-up child is missing.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.lib_schoolmessage.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mSwipeRefreshLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpNotification;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mSwipeRefreshLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager vpNotification) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.magicIndicator = magicIndicator;
    this.vpNotification = vpNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under attachToParent; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-id checks are reached.
    LinearLayout mSwipeRefreshLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Reached only after magic_indicator is found. If vp_notification is missing, id holds it
      // and the message names vp_notification.
      id = R.id.vp_notification;
      ViewPager vpNotification = ViewBindings.findChildViewById(rootView, id);
      if (vpNotification == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((LinearLayout) rootView, mSwipeRefreshLayout,
          magicIndicator, vpNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
