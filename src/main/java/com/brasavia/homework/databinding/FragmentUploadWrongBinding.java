/*
 * Turns the fragment_upload_wrong view tree, whose root must be a LinearLayout, into typed final
 * fields. inflate always ends in bind, which looks up each id below the root in a fixed order.
 * bind throws a NullPointerException naming the first id it can't find; otherwise it builds the
 * instance through the private constructor, so every field is non-null.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.view.HoweWorkResourceView;

public final class FragmentUploadWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so the view at btn_submit may be any TextView subclass, Button included.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final HoweWorkResourceView layoutResource;

  @NonNull
  public final LinearLayout llMarkHeader;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final RecyclerView rvUploadWrong;

  /**
   * Declared as plain View, so any view type at view_mark_header passes bind.
   */
  @NonNull
  public final View viewMarkHeader;

  private FragmentUploadWrongBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull HoweWorkResourceView layoutResource, @NonNull LinearLayout llMarkHeader,
      @NonNull CommonHeaderView mHeaderView, @NonNull RecyclerView rvUploadWrong,
      @NonNull View viewMarkHeader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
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
  public static FragmentUploadWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards through addView so that bind receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_upload_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadWrongBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id`.
    int id;
    // Order decides the report: if layout_resource and view_mark_header are both absent, the error
    // names layout_resource.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // Reached only when all six lookups succeeded. A root that isn't a LinearLayout throws
      // ClassCastException here.
      return new FragmentUploadWrongBinding((LinearLayout) rootView, btnSubmit, layoutResource,
          llMarkHeader, mHeaderView, rvUploadWrong, viewMarkHeader);
    }
    // Only a break gets here; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
