/*
 * Turns the fragment_upload_wrong_land view tree, whose root must be a LinearLayout, into typed
 * final fields. The field set matches FragmentUploadWrongBinding plus flRightView. inflate always
 * ends in bind, which looks up each id below the root in a fixed order. bind throws a
 * NullPointerException naming the first id it can't find; otherwise it builds the instance through
 * the private constructor, so no field is null.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.view.HoweWorkResourceView;

public final class FragmentUploadWrongLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The one view this binding needs beyond the upload binding. A tree without fl_right_view is
   * rejected here at the second lookup, even if it would pass the other binding.
   */
  @NonNull
  public final ConstraintLayout flRightView;

  @NonNull
  public final HoweWorkResourceView layoutResource;

  @NonNull
  public final LinearLayout llMarkHeader;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final RecyclerView rvUploadWrong;

  /**
   * Declared as plain View, so any view type at view_mark_header is accepted.
   */
  @NonNull
  public final View viewMarkHeader;

  private FragmentUploadWrongLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout flRightView,
      @NonNull HoweWorkResourceView layoutResource, @NonNull LinearLayout llMarkHeader,
      @NonNull CommonHeaderView mHeaderView, @NonNull RecyclerView rvUploadWrong,
      @NonNull View viewMarkHeader) {
    // Called only from bind once all seven children were found, so each field is set once with a
    // non-null view.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flRightView = flRightView;
    this.layoutResource = layoutResource;
    this.llMarkHeader = llMarkHeader;
    this.mHeaderView = mHeaderView;
    this.rvUploadWrong = rvUploadWrong;
    this.viewMarkHeader = viewMarkHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadWrongLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadWrongLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching waits for addView below, because
    // LayoutInflater returns the parent when it attaches and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_upload_wrong_land, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadWrongLandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id`.
    int id;
    // The lookup order is btn_submit, fl_right_view, layout_resource and the rest. If
    // fl_right_view and rv_upload_wrong are both absent, only fl_right_view is reported.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_right_view;
      ConstraintLayout flRightView = ViewBindings.findChildViewById(rootView, id);
      if (flRightView == null) {
        break missingId;
      }

      id = R.id.layout_resource;
      HoweWorkResourceView layoutResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutResource == null) {
        break missingId;
      }

      id = R.id.ll_mark_header;
      LinearLayout llMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMarkHeader == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.rv_upload_wrong;
      RecyclerView rvUploadWrong = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadWrong == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      // The cast runs after every lookup. A root other than a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentUploadWrongLandBinding((LinearLayout) rootView, btnSubmit, flRightView,
          layoutResource, llMarkHeader, mHeaderView, rvUploadWrong, viewMarkHeader);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a package:type/entry name, so the message ends in, for example, id/fl_right_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
