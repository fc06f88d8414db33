/*
 * Gives typed, final references to the views of the layout_media_config_dialog layout: a
 * RelativeLayout root holding two LinearLayouts, two RadioButtons, a RecyclerView, four TextViews
 * and a plain View. Either inflate overload creates the view tree and passes its root to bind.
 * bind resolves each child by id and calls the private constructor only when all ten are found.
 * The binding holds no state beyond these references, so calling bind on an existing root builds
 * another one.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class LayoutMediaConfigDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEncoding;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final RadioButton rbEncodingCpu;

  @NonNull
  public final RadioButton rbEncodingGpu;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private LayoutMediaConfigDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEncoding, @NonNull LinearLayout llRate,
      @NonNull RadioButton rbEncodingCpu, @NonNull RadioButton rbEncodingGpu,
      @NonNull RecyclerView rvRate, @NonNull TextView tvCancel, @NonNull TextView tvRate,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.llEncoding = llEncoding;
    this.llRate = llRate;
    this.rbEncodingCpu = rbEncodingCpu;
    this.rbEncodingGpu = rbEncodingGpu;
    this.rvRate = rvRate;
    this.tvCancel = tvCancel;
    this.tvRate = tvRate;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the parent only
    // supplies the root's layout params. The root is attached afterwards with addView, so inflate
    // returns the root itself rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.layout_media_config_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaConfigDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so when a lookup fails
    // and breaks out it still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.ll_encoding;
      LinearLayout llEncoding = ViewBindings.findChildViewById(rootView, id);
      if (llEncoding == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.rb_encoding_cpu;
      RadioButton rbEncodingCpu = ViewBindings.findChildViewById(rootView, id);
      if (rbEncodingCpu == null) {
        break missingId;
      }

      id = R.id.rb_encoding_gpu;
      RadioButton rbEncodingGpu = ViewBindings.findChildViewById(rootView, id);
      if (rbEncodingGpu == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rvRate = ViewBindings.findChildViewById(rootView, id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type passed to bind
      // throws ClassCastException.
      return new LayoutMediaConfigDialogBinding((RelativeLayout) rootView, llEncoding, llRate,
          rbEncodingCpu, rbEncodingGpu, rvRate, tvCancel, tvRate, tvSure, tvTitle, view);
    }
    // Only the first missing view in lookup order is reported. For example, if both ll_rate and
    // tv_title are absent, the message names ll_rate because its check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
