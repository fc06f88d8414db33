/*
 * Binds the activity_home_work_resource layout: a RelativeLayout root holding a header and a
 * HoweWorkResourceView. The inflate methods inflate the layout and pass the root to bind. bind
 * looks up mHeaderView and then resource, and returns the binding only when both are present.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.view.HoweWorkResourceView;

public final class ActivityHomeWorkResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final HoweWorkResourceView resource;

  private ActivityHomeWorkResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeaderView mHeaderView, @NonNull HoweWorkResourceView resource) {
    this.rootView = rootView;
    this.mHeaderView = mHeaderView;
    this.resource = resource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWorkResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added afterwards only when attachToParent is
    // true, and the parent's layout params apply either way.
    View root = inflater.inflate(R.layout.activity_home_work_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkResourceBinding bind(@NonNull View rootView) {
    int id;
    // The header is looked up before the resource view. If the header is missing, the error names
    // mHeaderView even when resource is missing too.
    missingId: {
      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.resource;
      HoweWorkResourceView resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which holds only when that is the layout's top
      // element.
      return new ActivityHomeWorkResourceBinding((RelativeLayout) rootView, mHeaderView, resource);
    }
    // id holds the failed lookup's id, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
