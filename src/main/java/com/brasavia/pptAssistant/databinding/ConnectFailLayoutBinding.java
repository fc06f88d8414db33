/*
 * Binds the six required children of connect_fail_layout, whose root must be a RelativeLayout, to
 * typed final fields. The inflate overloads inflate the layout and delegate to bind. bind finds
 * each child beneath the root in a fixed order and throws on the first one that is absent, so a
 * returned binding has every field set.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ConnectFailLayoutBinding implements ViewBinding {
  /**
   * The same view bind was given, exposed through getRoot; it is the object to add to a window or
   * parent when inflate was called without attaching.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDisConnect;

  @NonNull
  public final TextView scanCode;

  @NonNull
  public final TextView tvReConnect;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ConnectFailLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDisConnect,
      @NonNull TextView scanCode, @NonNull TextView tvReConnect, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivDisConnect = ivDisConnect;
    this.scanCode = scanCode;
    this.tvReConnect = tvReConnect;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind requires. When
    // attaching is requested, it happens next through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.connect_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectFailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      // Order matters only for the error. With both tv_tip and view absent, the break after tv_tip
      // fires first and the message names tv_tip alone.
      id = R.id.iv_DisConnect;
      ImageView ivDisConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisConnect == null) {
        break missingId;
      }

      id = R.id.scan_code;
      TextView scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      id = R.id.tv_re_connect;
      TextView tvReConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReConnect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed only as View, so any view class carrying this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ConnectFailLayoutBinding((RelativeLayout) rootView, ivDisConnect, scanCode,
          tvReConnect, tvTip, tvTitle, view);
    }
    // Converts the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
