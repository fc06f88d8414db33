/*
 * Binds the activity_black_screen layout, a RelativeLayout root with a ClassRoomHeaderView and two
 * TextViews. inflate builds the tree and passes it to bind. bind resolves the children and
 * constructs the holder of final references only if every child is present.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.common.view.ClassRoomHeaderView;
import com.brasavia.classroom.lib.R;

public final class ActivityBlackScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassRoomHeaderView mHeaderView;

  @NonNull
  public final TextView txtCenterMsg;

  @NonNull
  public final TextView txtRemind;

  private ActivityBlackScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassRoomHeaderView mHeaderView, @NonNull TextView txtCenterMsg,
      @NonNull TextView txtRemind) {
    this.rootView = rootView;
    this.mHeaderView = mHeaderView;
    this.txtCenterMsg = txtCenterMsg;
    this.txtRemind = txtRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only shapes the layout params. When
   * attachToParent is true, the root is added with addView, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityBlackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_black_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackScreenBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still holding its resource id. For example, if
    // txt_center_msg is absent, txt_remind is never searched and the message reports
    // txt_center_msg.
    missingId: {
      id = R.id.mHeaderView;
      ClassRoomHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.txt_center_msg;
      TextView txtCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterMsg == null) {
        break missingId;
      }

      id = R.id.txt_remind;
      TextView txtRemind = ViewBindings.findChildViewById(rootView, id);
      if (txtRemind == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBlackScreenBinding((RelativeLayout) rootView, mHeaderView, txtCenterMsg,
          txtRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
