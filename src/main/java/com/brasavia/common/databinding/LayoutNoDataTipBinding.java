/*
 * Binds a tip layout with a RelativeLayout root. It exposes two RelativeLayout containers, rl_fail
 * and rl_nodata, two image views, and three text views, one of which is tv_fail_retry. inflate
 * builds the tree from layout_no_data_tip and passes it to bind. bind checks seven IDs in a fixed
 * order and calls the private constructor only when all seven are present, so every public field
 * of a returned binding is non-null.
 */
package com.brasavia.common.databinding;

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

import com.brasavia.common.R;

public final class LayoutNoDataTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is obtained by casting the view passed to bind, so a root that is not
   * a RelativeLayout throws ClassCastException.
   */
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
    // A null parent means the root gets no LayoutParams from a container, so its layout_width and
    // layout_height settings are not applied until the caller adds it somewhere with its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The addView call below attaches it when asked,
    // which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_no_data_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each writes id first. With tv_fail missing, the five earlier
    // lookups pass, id is left as R.id.tv_fail, and the break jumps to the error below.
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

      // The root cast comes only after all seven lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException, not as a missing-view message.
      return new LayoutNoDataTipBinding((RelativeLayout) rootView, ivFail, rlFail, rlNodata,
          tipImageView, tipText, tvFail, tvFailRetry);
    }
    // Converts the failing int ID to "package:id/name", for example "...:id/tv_fail", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
