/*
 * Wraps the item_home_work_tiku_details_remind layout and holds five TextViews and three plain
 * Views found under its ConstraintLayout root. inflate builds the tree and passes its root to
 * bind, and bind may also be called on a root inflated elsewhere. bind resolves all eight children
 * by id in a fixed order and throws a NullPointerException with the resource name of the first
 * missing one, so no field of a built binding is null.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

/**
 * View binding for the item_home_work_tiku_details_remind layout.
 */
public final class ItemHomeWorkTikuDetailsRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCorrectName;

  @NonNull
  public final TextView tvTikuBaidui;

  @NonNull
  public final TextView tvTikuError;

  @NonNull
  public final TextView tvTikuRight;

  @NonNull
  public final TextView tvZuodaguiji;

  /**
   * The three view_tiku fields are plain Views, so any view type under those ids satisfies bind.
   */
  @NonNull
  public final View viewTikuBaidui;

  @NonNull
  public final View viewTikuError;

  @NonNull
  public final View viewTikuRight;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view.
   */
  private ItemHomeWorkTikuDetailsRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCorrectName, @NonNull TextView tvTikuBaidui,
      @NonNull TextView tvTikuError, @NonNull TextView tvTikuRight, @NonNull TextView tvZuodaguiji,
      @NonNull View viewTikuBaidui, @NonNull View viewTikuError, @NonNull View viewTikuRight) {
    this.rootView = rootView;
    this.tvCorrectName = tvCorrectName;
    this.tvTikuBaidui = tvTikuBaidui;
    this.tvTikuError = tvTikuError;
    this.tvTikuRight = tvTikuRight;
    this.tvZuodaguiji = tvZuodaguiji;
    this.viewTikuBaidui = viewTikuBaidui;
    this.viewTikuError = viewTikuError;
    this.viewTikuRight = viewTikuRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkTikuDetailsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without a container's layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkTikuDetailsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, addView attaches afterwards and throws
    // on a null parent.
    View root = inflater.inflate(R.layout.item_home_work_tiku_details_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkTikuDetailsRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the exception.
    int id;
    missingId: {
      // Ids appear in two spellings, camel case here and for tvZuodaguiji and underscored for the
      // rest, so a renamed id in the layout must match this exact spelling.
      id = R.id.tvCorrectName;
      // Assigning the generic result to TextView casts it, so a view with this id of an unrelated
      // type throws ClassCastException rather than being reported missing.
      TextView tvCorrectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectName == null) {
        break missingId;
      }

      id = R.id.tv_tiku_baidui;
      TextView tvTikuBaidui = ViewBindings.findChildViewById(rootView, id);
      if (tvTikuBaidui == null) {
        break missingId;
      }

      id = R.id.tv_tiku_error;
      TextView tvTikuError = ViewBindings.findChildViewById(rootView, id);
      if (tvTikuError == null) {
        break missingId;
      }

      id = R.id.tv_tiku_right;
      TextView tvTikuRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTikuRight == null) {
        break missingId;
      }

      id = R.id.tvZuodaguiji;
      TextView tvZuodaguiji = ViewBindings.findChildViewById(rootView, id);
      if (tvZuodaguiji == null) {
        break missingId;
      }

      id = R.id.view_tiku_baidui;
      View viewTikuBaidui = ViewBindings.findChildViewById(rootView, id);
      if (viewTikuBaidui == null) {
        break missingId;
      }

      id = R.id.view_tiku_error;
      View viewTikuError = ViewBindings.findChildViewById(rootView, id);
      if (viewTikuError == null) {
        break missingId;
      }

      id = R.id.view_tiku_right;
      View viewTikuRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTikuRight == null) {
        break missingId;
      }

      // With all eight views found, the root is cast to ConstraintLayout, which throws if bind got
      // a root of another type.
      return new ItemHomeWorkTikuDetailsRemindBinding((ConstraintLayout) rootView, tvCorrectName,
          tvTikuBaidui, tvTikuError, tvTikuRight, tvZuodaguiji, viewTikuBaidui, viewTikuError,
          viewTikuRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
