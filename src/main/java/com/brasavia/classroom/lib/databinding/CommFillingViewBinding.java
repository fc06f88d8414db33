/*
 * Binds comm_filling_view: a FrameLayout root with six required children, among them an EditText,
 * an ImageView and a nested FrameLayout. inflate creates the tree and passes it to bind, which
 * looks the children up by id in field order and stops at the first one absent. The binding holds
 * only view references and adds no listeners or state, so callers wire behaviour through the
 * public fields.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class CommFillingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout blankFillingPanel;

  @NonNull
  public final Button btnRaiseHands;

  @NonNull
  public final EditText etFillBlank;

  @NonNull
  public final ImageView imvResult;

  @NonNull
  public final FrameLayout liBlankFillingGroup;

  @NonNull
  public final TextView tvOrder;

  private CommFillingViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout blankFillingPanel, @NonNull Button btnRaiseHands,
      @NonNull EditText etFillBlank, @NonNull ImageView imvResult,
      @NonNull FrameLayout liBlankFillingGroup, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.blankFillingPanel = blankFillingPanel;
    this.btnRaiseHands = btnRaiseHands;
    this.etFillBlank = etFillBlank;
    this.imvResult = imvResult;
    this.liBlankFillingGroup = liBlankFillingGroup;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommFillingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommFillingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind receives the layout's own root; a null
    // parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.comm_filling_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommFillingViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so with both blank_filling_panel and tv_order missing, the
      // exception names blank_filling_panel.
      id = R.id.blank_filling_panel;
      RelativeLayout blankFillingPanel = ViewBindings.findChildViewById(rootView, id);
      if (blankFillingPanel == null) {
        break missingId;
      }

      id = R.id.btn_raiseHands;
      Button btnRaiseHands = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseHands == null) {
        break missingId;
      }

      id = R.id.et_fill_blank;
      // Assigned as EditText, so the view under et_fill_blank must be an EditText or a subclass;
      // anything else throws ClassCastException at this line.
      EditText etFillBlank = ViewBindings.findChildViewById(rootView, id);
      if (etFillBlank == null) {
        break missingId;
      }

      id = R.id.imv_result;
      ImageView imvResult = ViewBindings.findChildViewById(rootView, id);
      if (imvResult == null) {
        break missingId;
      }

      id = R.id.li_blank_filling_group;
      FrameLayout liBlankFillingGroup = ViewBindings.findChildViewById(rootView, id);
      if (liBlankFillingGroup == null) {
        break missingId;
      }

      // R.id.tv_order is the same constant used by the choice, judge and vote bindings; each
      // resolves it separately within its own root.
      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      return new CommFillingViewBinding((FrameLayout) rootView, blankFillingPanel, btnRaiseHands,
          etFillBlank, imvResult, liBlankFillingGroup, tvOrder);
    }
    // getResourceName maps the int id back to its package:id/name string for the message; this
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
