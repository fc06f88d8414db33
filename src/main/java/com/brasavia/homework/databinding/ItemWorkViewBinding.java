/*
 * Binds the item_work_view layout, whose views are added straight into a parent supplied by the
 * caller rather than under a root of their own. inflate adds them to that parent and then binds
 * the parent itself, so getRoot returns the parent. bind requires four children and fails on the
 * first one it cannot find.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemWorkViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind, which is the caller's
   * parent when the binding is made through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rlWorkBody;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final View viewMarkHeader;

  private ItemWorkViewBinding(@NonNull View rootView, @NonNull RecyclerView rlWorkBody,
      @NonNull TextView tvRemarks, @NonNull TextView tvWorkTitle, @NonNull View viewMarkHeader) {
    this.rootView = rootView;
    this.rlWorkBody = rlWorkBody;
    this.tvRemarks = tvRemarks;
    this.tvWorkTitle = tvWorkTitle;
    this.viewMarkHeader = viewMarkHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with a NullPointerException carrying the
    // message "parent", before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches the inflated views to parent, so the lookups in bind run against
    // parent and find the views among its descendants.
    inflater.inflate(R.layout.item_work_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWorkViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing id. Without tv_remarks, for example, id stays
    // R.id.tv_remarks, and neither tv_work_title nor view_mark_header is searched.
    missingId: {
      id = R.id.rl_work_body;
      RecyclerView rlWorkBody = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkBody == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root; one that lacks all four children
      // still fails at the first lookup, rl_work_body.
      return new ItemWorkViewBinding(rootView, rlWorkBody, tvRemarks, tvWorkTitle, viewMarkHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
