/*
 * Binds a layout holding two RecyclerViews and two TextViews into one holder. inflate places the
 * layout's views directly into the given parent and binds that parent, which then serves as the
 * root. bind finds the four views by ID in order and stops with a NullPointerException naming the
 * first ID it cannot find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ViewUploadWrongBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final RecyclerView rvSmallList;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvErrorCount;

  private ViewUploadWrongBinding(@NonNull View rootView, @NonNull RecyclerView rvImageList,
      @NonNull RecyclerView rvSmallList, @NonNull TextView tvBigTitle,
      @NonNull TextView tvErrorCount) {
    this.rootView = rootView;
    this.rvImageList = rvImageList;
    this.rvSmallList = rvSmallList;
    this.tvBigTitle = tvBigTitle;
    this.tvErrorCount = tvErrorCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadWrongBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, so bind runs
    // against parent and the root is parent, not a new view.
    inflater.inflate(R.layout.view_upload_wrong, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUploadWrongBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If rv_small_list is missing while rv_image_list is found,
    // the break leaves id at rv_small_list and the message reports it.
    missingId: {
      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.rv_small_list;
      RecyclerView rvSmallList = ViewBindings.findChildViewById(rootView, id);
      if (rvSmallList == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      return new ViewUploadWrongBinding(rootView, rvImageList, rvSmallList, tvBigTitle,
          tvErrorCount);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
