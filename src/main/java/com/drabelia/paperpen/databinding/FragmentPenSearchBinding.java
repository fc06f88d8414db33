/*
 * Binds the fragment_pen_search layout, a LinearLayout root holding a ConstraintLayout, a header,
 * a RecyclerView and an included layout. bind resolves these in order. The included layout is
 * found as a plain View and wrapped in its own LayoutUnBindPenBinding, so its field exposes that
 * nested binding rather than the view. Any absent ID ends in a NullPointerException naming it.
 */
package com.drabelia.paperpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.paperpen.R;

public final class FragmentPenSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHavePen;

  @NonNull
  public final CommonHeaderView clHeader;

  /**
   * Nested binding for the included layout; its root view is reached through that binding's
   * getRoot.
   */
  @NonNull
  public final LayoutUnBindPenBinding clUnBindPenTip2;

  @NonNull
  public final RecyclerView rvDeviceList;

  private FragmentPenSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHavePen, @NonNull CommonHeaderView clHeader,
      @NonNull LayoutUnBindPenBinding clUnBindPenTip2, @NonNull RecyclerView rvDeviceList) {
    this.rootView = rootView;
    this.clHavePen = clHavePen;
    this.clHeader = clHeader;
    this.clUnBindPenTip2 = clUnBindPenTip2;
    this.rvDeviceList = rvDeviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root; addView attaches it when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pen_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_have_pen;
      ConstraintLayout clHavePen = ViewBindings.findChildViewById(rootView, id);
      if (clHavePen == null) {
        break missingId;
      }

      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_un_bind_pen_tip2;
      // Typed only as View; at this point the code checks only that the view is present before
      // wrapping it.
      View clUnBindPenTip2 = ViewBindings.findChildViewById(rootView, id);
      if (clUnBindPenTip2 == null) {
        break missingId;
      }
      // Runs before rv_device_list is checked, so anything LayoutUnBindPenBinding.bind throws for
      // the included layout surfaces first.
      LayoutUnBindPenBinding binding_clUnBindPenTip2 = LayoutUnBindPenBinding.bind(clUnBindPenTip2);

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the nested binding is stored in
      // place of the raw included view.
      return new FragmentPenSearchBinding((LinearLayout) rootView, clHavePen, clHeader,
          binding_clUnBindPenTip2, rvDeviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
