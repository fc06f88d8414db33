/*
 * Binds the comm_choice_view layout: a FrameLayout root holding a Button, a RelativeLayout, a
 * RecyclerView and a TextView, each found by id. inflate builds the tree and passes it to bind,
 * which looks the four children up in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Callers keep the returned object and reach the views
 * through its final fields.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class CommChoiceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRaiseHands;

  @NonNull
  public final RelativeLayout choicePanel;

  @NonNull
  public final RecyclerView rlBoxGroup;

  @NonNull
  public final TextView tvOrder;

  private CommChoiceViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnRaiseHands,
      @NonNull RelativeLayout choicePanel, @NonNull RecyclerView rlBoxGroup,
      @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.btnRaiseHands = btnRaiseHands;
    this.choicePanel = choicePanel;
    this.rlBoxGroup = rlBoxGroup;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.comm_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommChoiceViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_raiseHands;
      // The generic lookup result is cast to Button on assignment, so a view of another type under
      // btn_raiseHands fails with ClassCastException instead of taking the missing-id path.
      Button btnRaiseHands = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseHands == null) {
        break missingId;
      }

      id = R.id.choice_panel;
      RelativeLayout choicePanel = ViewBindings.findChildViewById(rootView, id);
      if (choicePanel == null) {
        break missingId;
      }

      id = R.id.rl_box_group;
      RecyclerView rlBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxGroup == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; a root that is not a FrameLayout fails at
      // this cast with ClassCastException.
      return new CommChoiceViewBinding((FrameLayout) rootView, btnRaiseHands, choicePanel,
          rlBoxGroup, tvOrder);
    }
    // id still holds the id that failed; for example, if tv_order is absent, the message ends with
    // its resource name in package:id/tv_order form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
