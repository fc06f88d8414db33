/*
 * Binds the layout_header_left_popup layout, a LinearLayout root holding ImageViews,
 * ConstraintLayout rows, a LinearLayout head and TextViews, into nineteen public fields. inflate
 * builds the view, and bind fills each field by searching under the root in a fixed order,
 * stopping at the first absent id. Only when all eighteen lookups succeed does the private
 * constructor run. One field, lvUpdateTimetable, is not looked up at all: it is the root itself,
 * so it and getRoot refer to the same LinearLayout.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class LayoutHeaderLeftPopupBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind also stores this same object in
   * lvUpdateTimetable.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEyeSwitch;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivOrientationSwitch;

  @NonNull
  public final ImageView ivVersion;

  /**
   * Not a child of the root: bind assigns the root view here, so whatever is set through this
   * field, such as visibility or a click listener, acts on the whole popup.
   */
  @NonNull
  public final LinearLayout lvUpdateTimetable;

  @NonNull
  public final ConstraintLayout popClickCache;

  @NonNull
  public final ConstraintLayout popEyeSwitch;

  /**
   * Declared as a LinearLayout, unlike the ConstraintLayout rows, so the view with id pop_head
   * must be a LinearLayout or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout popHead;

  @NonNull
  public final ConstraintLayout popLogout;

  @NonNull
  public final ConstraintLayout popName;

  @NonNull
  public final ConstraintLayout popOrientationSwitch;

  @NonNull
  public final ConstraintLayout popVersion;

  @NonNull
  public final TextView tvClickcache;

  @NonNull
  public final TextView tvEyeSwitch;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOrientationSwitch;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores references. Being private, it is reached only from bind, after every view has been
   * found.
   */
  private LayoutHeaderLeftPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEyeSwitch, @NonNull ImageView ivLogout,
      @NonNull ImageView ivOrientationSwitch, @NonNull ImageView ivVersion,
      @NonNull LinearLayout lvUpdateTimetable, @NonNull ConstraintLayout popClickCache,
      @NonNull ConstraintLayout popEyeSwitch, @NonNull LinearLayout popHead,
      @NonNull ConstraintLayout popLogout, @NonNull ConstraintLayout popName,
      @NonNull ConstraintLayout popOrientationSwitch, @NonNull ConstraintLayout popVersion,
      @NonNull TextView tvClickcache, @NonNull TextView tvEyeSwitch, @NonNull TextView tvLogout,
      @NonNull TextView tvOrientationSwitch, @NonNull TextView tvUserName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEyeSwitch = ivEyeSwitch;
    this.ivLogout = ivLogout;
    this.ivOrientationSwitch = ivOrientationSwitch;
    this.ivVersion = ivVersion;
    this.lvUpdateTimetable = lvUpdateTimetable;
    this.popClickCache = popClickCache;
    this.popEyeSwitch = popEyeSwitch;
    this.popHead = popHead;
    this.popLogout = popLogout;
    this.popName = popName;
    this.popOrientationSwitch = popOrientationSwitch;
    this.popVersion = popVersion;
    this.tvClickcache = tvClickcache;
    this.tvEyeSwitch = tvEyeSwitch;
    this.tvLogout = tvLogout;
    this.tvOrientationSwitch = tvOrientationSwitch;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderLeftPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the root's XML layout params have no parent type to be built for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderLeftPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the view is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_left_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderLeftPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go in field order and stop at the first missing id. If iv_logout is absent, for
    // example, id ends as R.id.iv_logout, the break skips everything below, and the message names
    // iv_logout even if later views are missing too.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_eye_switch;
      ImageView ivEyeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeSwitch == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_orientation_switch;
      ImageView ivOrientationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientationSwitch == null) {
        break missingId;
      }

      id = R.id.iv_version;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast instead. id
      // is not updated here because this step can fail only with a ClassCastException, when the
      // root is not a LinearLayout, never with the missing-view message.
      LinearLayout lvUpdateTimetable = (LinearLayout) rootView;

      id = R.id.pop_click_cache;
      ConstraintLayout popClickCache = ViewBindings.findChildViewById(rootView, id);
      if (popClickCache == null) {
        break missingId;
      }

      id = R.id.pop_eye_switch;
      ConstraintLayout popEyeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (popEyeSwitch == null) {
        break missingId;
      }

      id = R.id.pop_head;
      // The generic lookup result is cast to the variable's type on assignment, so a pop_head view
      // of another class raises ClassCastException here instead of the missing-view exception.
      LinearLayout popHead = ViewBindings.findChildViewById(rootView, id);
      if (popHead == null) {
        break missingId;
      }

      id = R.id.pop_logout;
      ConstraintLayout popLogout = ViewBindings.findChildViewById(rootView, id);
      if (popLogout == null) {
        break missingId;
      }

      id = R.id.pop_name;
      ConstraintLayout popName = ViewBindings.findChildViewById(rootView, id);
      if (popName == null) {
        break missingId;
      }

      id = R.id.pop_orientation_switch;
      ConstraintLayout popOrientationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (popOrientationSwitch == null) {
        break missingId;
      }

      id = R.id.pop_version;
      ConstraintLayout popVersion = ViewBindings.findChildViewById(rootView, id);
      if (popVersion == null) {
        break missingId;
      }

      id = R.id.tv_clickcache;
      TextView tvClickcache = ViewBindings.findChildViewById(rootView, id);
      if (tvClickcache == null) {
        break missingId;
      }

      id = R.id.tv_eye_switch;
      TextView tvEyeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_orientation_switch;
      TextView tvOrientationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientationSwitch == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so two fields end up pointing at
      // one view.
      return new LayoutHeaderLeftPopupBinding((LinearLayout) rootView, ivDelete, ivEyeSwitch,
          ivLogout, ivOrientationSwitch, ivVersion, lvUpdateTimetable, popClickCache, popEyeSwitch,
          popHead, popLogout, popName, popOrientationSwitch, popVersion, tvClickcache, tvEyeSwitch,
          tvLogout, tvOrientationSwitch, tvUserName, tvVersion);
    }
    // id still holds the first failed lookup, and getResourceName renders it as a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
