/*
 * Binds the single type list of the resource share tag layout, inflated directly into a
 * caller-supplied parent that then serves as the binding root. bind fails with the missing ID's
 * name if rv_type is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ViewResourceShareTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvType;

  private ViewResourceShareTagBinding(@NonNull View rootView, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResourceShareTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind(parent) then searches there, so parent must be
    // the container just inflated into.
    inflater.inflate(R.layout.view_resource_share_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResourceShareTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // The cast to View changes nothing, so any container type works as the root here.
      return new ViewResourceShareTagBinding((View) rootView, rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
