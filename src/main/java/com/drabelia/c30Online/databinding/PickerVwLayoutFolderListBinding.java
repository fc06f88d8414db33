/*
 * Gives typed access to the folder-list layout, whose root is a MaxHeightLayout containing a
 * RecyclerView. bind casts the root, looks up rv_folder and throws a NullPointerException naming
 * it if it is absent. inflate inflates the layout, attaches it if asked and delegates to bind.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.widge.MaxHeightLayout;

public final class PickerVwLayoutFolderListBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLayout rootView;

  /**
   * Holds the same object as the root returned by getRoot.
   */
  @NonNull
  public final MaxHeightLayout mhlFolder;

  @NonNull
  public final RecyclerView rvFolder;

  private PickerVwLayoutFolderListBinding(@NonNull MaxHeightLayout rootView,
      @NonNull MaxHeightLayout mhlFolder, @NonNull RecyclerView rvFolder) {
    this.rootView = rootView;
    this.mhlFolder = mhlFolder;
    this.rvFolder = rvFolder;
  }

  @Override
  @NonNull
  public MaxHeightLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerVwLayoutFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerVwLayoutFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_vw_layout_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerVwLayoutFolderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as mhlFolder, so this cast runs before any lookup and throws
      // ClassCastException if the root is not a MaxHeightLayout. id is still unassigned here, and
      // that is fine because no break can happen before rv_folder is tried.
      MaxHeightLayout mhlFolder = (MaxHeightLayout) rootView;

      id = R.id.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      return new PickerVwLayoutFolderListBinding((MaxHeightLayout) rootView, mhlFolder, rvFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
