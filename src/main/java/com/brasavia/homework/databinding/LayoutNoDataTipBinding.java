/*
 * Holds the seven required views of the layout_no_data_tip layout, whose root is a RelativeLayout.
 * The layout carries two tip groups, rl_nodata and rl_fail, each with its own icon and text, plus
 * the tv_fail_retry text. Inflation always ends in bind, which checks every child id in turn and
 * throws on the first one it cannot find. A returned binding therefore has every field set.
 */
package com.brasavia.homework.databinding;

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

import com.brasavia.homework.R;

/**
 * Immutable once built. The private constructor is reached only from bind, after every lookup has
 * succeeded.
 */
public final class LayoutNoDataTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final RelativeLayout rlFail;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailRetry;

  private LayoutNoDataTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFail,
      @NonNull RelativeLayout rlFail, @NonNull RelativeLayout rlNodata,
      @NonNull ImageView tipImageView, @NonNull TextView tipText, @NonNull TextView tvFail,
      @NonNull TextView tvFailRetry) {
    this.rootView = rootView;
    this.ivFail = ivFail;
    this.rlFail = rlFail;
    this.rlNodata = rlNodata;
    this.tipImageView = tipImageView;
    this.tipText = tipText;
    this.tvFail = tvFail;
    this.tvFailRetry = tvFailRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while returning the root itself. A true attachToParent with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.layout_no_data_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataTipBinding bind(@NonNull View rootView) {
    // Each of the seven lookups first stores its id, then breaks out of the labelled block if the
    // view is absent. The code after the block sees only the id of the first miss. For example, if
    // iv_fail is found and rl_fail is not, the search stops there and rl_fail is named, whatever
    // else is also missing.
    int id;
    missingId: {
      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.rl_fail;
      RelativeLayout rlFail = ViewBindings.findChildViewById(rootView, id);
      if (rlFail == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.tipImageView;
      ImageView tipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tipImageView == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_retry;
      TextView tvFailRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvFailRetry == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The root must actually be a RelativeLayout
      // for the cast to pass.
      return new LayoutNoDataTipBinding((RelativeLayout) rootView, ivFail, rlFail, rlNodata,
          tipImageView, tipText, tvFail, tvFailRetry);
    }
    // The name is resolved from the same Resources as the root view, so it matches the package
    // that declared the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
