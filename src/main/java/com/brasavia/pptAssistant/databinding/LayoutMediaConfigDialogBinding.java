/*
 * Holds direct references to the views of the media configuration dialog layout so callers can
 * skip repeated findViewById calls. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or by calling bind on a root they already
 * inflated. bind looks up ten required child views in a fixed order and throws if any one is
 * absent. As a result, every public field is non-null once an instance exists. The layout root
 * must be a RelativeLayout.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

public final class LayoutMediaConfigDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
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

  /**
   * Bound from the id named view and typed as plain View, so widget-specific calls on it need a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Private so instances only come from bind, after it has checked each argument for null.
   */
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
    // With no parent, the inflated root gets no LayoutParams from a parent, so its layout_
    // attributes take effect only when the caller adds it to a container with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply LayoutParams without attaching. Attaching separately
    // below means bind always receives the layout's own root; with true the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.layout_media_config_dialog, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaConfigDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search, so breaking out of this block leaves id
    // holding the view that was not found. Lookups run in this order, so if both ll_rate and
    // tv_sure are missing, only ll_rate is reported.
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // all ten children were found.
      return new LayoutMediaConfigDialogBinding((RelativeLayout) rootView, llEncoding, llRate,
          rbEncodingCpu, rbEncodingGpu, rvRate, tvCancel, tvRate, tvSure, tvTitle, view);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
