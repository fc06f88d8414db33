/*
 * Binds the fragment_pen_offlinedata_upload layout: a LinearLayout root holding a header, a
 * ProgressBar, a RecyclerView and four TextViews. Both inflate overloads end in bind, which checks
 * the seven views in a fixed order. bind throws a NullPointerException naming the first absent ID;
 * otherwise it builds the instance through the private constructor. Callers then reach each view
 * directly through its public final field.
 */
package com.drabelia.paperpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.paperpen.R;

public final class FragmentPenOfflinedataUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView clHeader;

  @NonNull
  public final ProgressBar offLineDataProgress;

  /**
   * Field names follow the IDs: snake_case IDs such as rv_device_list become camelCase, while
   * camelCase IDs such as tvDataNum are kept as they are.
   */
  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvDataNum;

  @NonNull
  public final TextView tvDataSize;

  @NonNull
  public final TextView tvDataTip;

  @NonNull
  public final TextView tvDataUpload;

  /**
   * Only bind calls this, after every argument has passed its null check, so no field is ever
   * null.
   */
  private FragmentPenOfflinedataUploadBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView clHeader, @NonNull ProgressBar offLineDataProgress,
      @NonNull RecyclerView rvDeviceList, @NonNull TextView tvDataNum,
      @NonNull TextView tvDataSize, @NonNull TextView tvDataTip, @NonNull TextView tvDataUpload) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.offLineDataProgress = offLineDataProgress;
    this.rvDeviceList = rvDeviceList;
    this.tvDataNum = tvDataNum;
    this.tvDataSize = tvDataSize;
    this.tvDataTip = tvDataTip;
    this.tvDataUpload = tvDataUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenOfflinedataUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenOfflinedataUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; parent is used only to create
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pen_offlinedata_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenOfflinedataUploadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // On a break, id names the view whose lookup failed, and control lands on the throw after this
    // block.
    missingId: {
      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.offLineDataProgress;
      ProgressBar offLineDataProgress = ViewBindings.findChildViewById(rootView, id);
      if (offLineDataProgress == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tvDataNum;
      TextView tvDataNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNum == null) {
        break missingId;
      }

      id = R.id.tvDataSize;
      TextView tvDataSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSize == null) {
        break missingId;
      }

      id = R.id.tvDataTip;
      TextView tvDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTip == null) {
        break missingId;
      }

      id = R.id.tvDataUpload;
      TextView tvDataUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUpload == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentPenOfflinedataUploadBinding((LinearLayout) rootView, clHeader,
          offLineDataProgress, rvDeviceList, tvDataNum, tvDataSize, tvDataTip, tvDataUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as an exception rather than returned as null, so a binding never
    // exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
