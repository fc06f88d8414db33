/*
 * Exposes the controls of the layout_school_res_top_func layout: two Groups, a ResourceSearchView
 * and seven SuperTextView buttons, all under a ConstraintLayout root. Callers get an instance
 * either from inflate, which hands the new root to bind, or from bind on an already inflated tree.
 * bind resolves the ten ids in a fixed order and throws on the first missing one, so the fields
 * are never null.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.main.view.ResourceSearchView;

public final class LayoutSchoolResTopFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group applies its visibility to the views whose ids it references in the layout, so toggling
   * groupFuncEdit and groupFuncNormal shows or hides their buttons together rather than one by
   * one.
   */
  @NonNull
  public final Group groupFuncEdit;

  @NonNull
  public final Group groupFuncNormal;

  /**
   * A custom view type from this app. findChildViewById is generic, so if the view under the
   * mSearchView id is of another class, the assignment in bind throws a ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final ResourceSearchView mSearchView;

  @NonNull
  public final SuperTextView stvCancel;

  @NonNull
  public final SuperTextView stvDownload;

  @NonNull
  public final SuperTextView stvEdit;

  @NonNull
  public final SuperTextView stvJoinBook;

  @NonNull
  public final SuperTextView stvMore;

  @NonNull
  public final SuperTextView stvTypeFilter;

  @NonNull
  public final SuperTextView stvUpload;

  private LayoutSchoolResTopFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFuncEdit, @NonNull Group groupFuncNormal,
      @NonNull ResourceSearchView mSearchView, @NonNull SuperTextView stvCancel,
      @NonNull SuperTextView stvDownload, @NonNull SuperTextView stvEdit,
      @NonNull SuperTextView stvJoinBook, @NonNull SuperTextView stvMore,
      @NonNull SuperTextView stvTypeFilter, @NonNull SuperTextView stvUpload) {
    this.rootView = rootView;
    this.groupFuncEdit = groupFuncEdit;
    this.groupFuncNormal = groupFuncNormal;
    this.mSearchView = mSearchView;
    this.stvCancel = stvCancel;
    this.stvDownload = stvDownload;
    this.stvEdit = stvEdit;
    this.stvJoinBook = stvJoinBook;
    this.stvMore = stvMore;
    this.stvTypeFilter = stvTypeFilter;
    this.stvUpload = stvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchoolResTopFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchoolResTopFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so parent only shapes the layout
    // params; the addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_school_res_top_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchoolResTopFuncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order. For example, with both Groups and mSearchView found but
    // stv_cancel missing, id is left as R.id.stv_cancel and none of the remaining six buttons is
    // searched.
    missingId: {
      id = R.id.group_func_edit;
      Group groupFuncEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupFuncEdit == null) {
        break missingId;
      }

      id = R.id.group_func_normal;
      Group groupFuncNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupFuncNormal == null) {
        break missingId;
      }

      id = R.id.mSearchView;
      ResourceSearchView mSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mSearchView == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      SuperTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_download;
      SuperTextView stvDownload = ViewBindings.findChildViewById(rootView, id);
      if (stvDownload == null) {
        break missingId;
      }

      id = R.id.stv_edit;
      SuperTextView stvEdit = ViewBindings.findChildViewById(rootView, id);
      if (stvEdit == null) {
        break missingId;
      }

      id = R.id.stv_join_book;
      SuperTextView stvJoinBook = ViewBindings.findChildViewById(rootView, id);
      if (stvJoinBook == null) {
        break missingId;
      }

      id = R.id.stv_more;
      SuperTextView stvMore = ViewBindings.findChildViewById(rootView, id);
      if (stvMore == null) {
        break missingId;
      }

      id = R.id.stv_type_filter;
      SuperTextView stvTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (stvTypeFilter == null) {
        break missingId;
      }

      id = R.id.stv_upload;
      SuperTextView stvUpload = ViewBindings.findChildViewById(rootView, id);
      if (stvUpload == null) {
        break missingId;
      }

      // Seven arguments share the SuperTextView type, so their order must match the constructor
      // exactly; swapping two would compile and bind the wrong buttons.
      return new LayoutSchoolResTopFuncBinding((ConstraintLayout) rootView, groupFuncEdit,
          groupFuncNormal, mSearchView, stvCancel, stvDownload, stvEdit, stvJoinBook, stvMore,
          stvTypeFilter, stvUpload);
    }
    // Turns the id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
