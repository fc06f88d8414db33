/*
 * Binds the layout_resource_folder layout, a LinearLayout holding a RecyclerView, a SuperTextView,
 * two TextViews and a plain View called viewDriver. Inflating goes through bind, which searches
 * under the root for each of the five ids in a fixed order. It throws on the first id that is
 * missing, so a returned binding always has every field set.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class LayoutResourceFolderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final SuperTextView stvFolderBottomExpand;

  @NonNull
  public final TextView tvFolderTopBack;

  @NonNull
  public final TextView tvFolderTopTitle;

  /**
   * Held as a plain View, so the lookup accepts any widget with the view_driver id.
   */
  @NonNull
  public final View viewDriver;

  private LayoutResourceFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFolder, @NonNull SuperTextView stvFolderBottomExpand,
      @NonNull TextView tvFolderTopBack, @NonNull TextView tvFolderTopTitle,
      @NonNull View viewDriver) {
    this.rootView = rootView;
    this.rvFolder = rvFolder;
    this.stvFolderBottomExpand = stvFolderBottomExpand;
    this.tvFolderTopBack = tvFolderTopBack;
    this.tvFolderTopTitle = tvFolderTopTitle;
    this.viewDriver = viewDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResourceFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourceFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_resource_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourceFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. With rv_folder and
    // stv_folder_bottom_expand present but tv_folder_top_back absent, id ends as
    // R.id.tv_folder_top_back and the last two lookups are skipped.
    missingId: {
      id = R.id.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.stv_folder_bottom_expand;
      SuperTextView stvFolderBottomExpand = ViewBindings.findChildViewById(rootView, id);
      if (stvFolderBottomExpand == null) {
        break missingId;
      }

      id = R.id.tv_folder_top_back;
      TextView tvFolderTopBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderTopBack == null) {
        break missingId;
      }

      id = R.id.tv_folder_top_title;
      TextView tvFolderTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderTopTitle == null) {
        break missingId;
      }

      id = R.id.view_driver;
      View viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      return new LayoutResourceFolderBinding((LinearLayout) rootView, rvFolder, stvFolderBottomExpand,
          tvFolderTopBack, tvFolderTopTitle, viewDriver);
    }
    // Converts the id left by the break into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
