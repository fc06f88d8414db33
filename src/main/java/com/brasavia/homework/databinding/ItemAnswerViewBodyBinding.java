/*
 * Wraps the item_answer_view_body layout: inflate builds the view tree and bind finds the four
 * required children, returning one object whose public final fields point at them. The tv_order
 * child is an included layout, so it is held as a nested ItemQuesOrderBinding instead of a plain
 * View. Callers reach the root ConstraintLayout through getRoot. No field changes after
 * construction, so one instance stays tied to one inflated tree.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemAnswerViewBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlAnswerBody;

  @NonNull
  public final TextView tvAnswerUnanswered;

  @NonNull
  public final ItemQuesOrderBinding tvOrder;

  @NonNull
  public final TextView tvSource;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemAnswerViewBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlAnswerBody, @NonNull TextView tvAnswerUnanswered,
      @NonNull ItemQuesOrderBinding tvOrder, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.rlAnswerBody = rlAnswerBody;
    this.tvAnswerUnanswered = tvAnswerUnanswered;
    this.tvOrder = tvOrder;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerViewBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so the caller must size the root when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerViewBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets parent build LayoutParams for the root; the view is
    // then added by hand, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_answer_view_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerViewBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and the first null one breaks out of this block. Everything
    // after the block runs only on that failure path.
    missingId: {
      id = R.id.rl_answer_body;
      RecyclerView rlAnswerBody = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerBody == null) {
        break missingId;
      }

      id = R.id.tv_answer_unanswered;
      TextView tvAnswerUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerUnanswered == null) {
        break missingId;
      }

      id = R.id.tv_order;
      View tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }
      // The view found under tv_order is wrapped by ItemQuesOrderBinding.bind, so tvOrder exposes
      // the included layout's own children.
      ItemQuesOrderBinding binding_tvOrder = ItemQuesOrderBinding.bind(tvOrder);

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      return new ItemAnswerViewBodyBinding((ConstraintLayout) rootView, rlAnswerBody,
          tvAnswerUnanswered, binding_tvOrder, tvSource);
    }
    // id still holds the lookup that failed, so the message names the first missing child. For
    // example, if only tv_source is absent, the text ends in id/tv_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
