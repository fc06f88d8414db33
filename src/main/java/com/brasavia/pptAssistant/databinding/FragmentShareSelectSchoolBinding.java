/*
 * Inflates a layout with a ConstraintLayout root and binds eight required children: two inner
 * ConstraintLayouts, a swipe-refresh container, a recycler list, three text views and a plain
 * View. The inflate overloads only create the root and optionally attach it. bind does every
 * lookup and throws on the first child it cannot find, so the private constructor only ever
 * receives non-null views. The fields are final, and getRoot returns the same root on every call.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class FragmentShareSelectSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChooseTextbook;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvCatalogue;

  @NonNull
  public final TextView tvChangeTextbook;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTextbookName;

  /**
   * Typed as plain View, so the binding exposes only View methods for this child, whatever widget
   * the layout declares.
   */
  @NonNull
  public final View viewBottom;

  private FragmentShareSelectSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChooseTextbook, @NonNull ConstraintLayout clTip,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvCatalogue,
      @NonNull TextView tvChangeTextbook, @NonNull TextView tvSend,
      @NonNull TextView tvTextbookName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clChooseTextbook = clChooseTextbook;
    this.clTip = clTip;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvCatalogue = rvCatalogue;
    this.tvChangeTextbook = tvChangeTextbook;
    this.tvSend = tvSend;
    this.tvTextbookName = tvTextbookName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate. The caller must add the root to a container itself, and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but attach stays false here. The conditional addView
    // below does the attaching, so bind gets the same root object in both cases.
    View root = inflater.inflate(R.layout.fragment_share_select_school, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSelectSchoolBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checks follow field order. If cl_tip and tv_send are both missing, cl_tip is found to be
      // missing first, and the message names cl_tip.
      id = R.id.cl_choose_textbook;
      ConstraintLayout clChooseTextbook = ViewBindings.findChildViewById(rootView, id);
      if (clChooseTextbook == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      // mSwipeRefreshLayout is an id name that other layouts also use, but the lookup only
      // searches beneath this rootView, so a view with that id elsewhere in the window is not
      // picked up.
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_catalogue;
      RecyclerView rvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_change_textbook;
      TextView tvChangeTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTextbook == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_textbook_name;
      TextView tvTextbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Any view type carrying this id passes the check, because only its absence causes a
      // failure.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // all eight lookups have succeeded.
      return new FragmentShareSelectSchoolBinding((ConstraintLayout) rootView, clChooseTextbook,
          clTip, mSwipeRefreshLayout, rvCatalogue, tvChangeTextbook, tvSend, tvTextbookName,
          viewBottom);
    }
    // Runs only after a break, and resolves the id of the first missing child to its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
