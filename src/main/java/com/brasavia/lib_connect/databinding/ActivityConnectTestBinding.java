/*
 * Holds typed references to every view the connect test screen's layout needs: a ping input and
 * button, a toggle image, a header, a device list and a set of text views. Callers either inflate
 * the layout or pass an existing root to bind. bind resolves seventeen children by id in
 * declaration order and casts the root itself for llRoot. Any absent child aborts binding with an
 * exception naming it, so a returned instance never carries a null field.
 */
package com.brasavia.lib_connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.lib_connect.R;

public final class ActivityConnectTestBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind stores the same object in llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView btnPing;

  @NonNull
  public final EditText edtPing;

  @NonNull
  public final ImageView ivToggle;

  /**
   * Not searched for by id: bind casts the root view itself into this field, so llRoot and
   * rootView always refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvIpInfo;

  @NonNull
  public final TextView tvMyClass;

  @NonNull
  public final TextView tvTestHomeworkResult;

  @NonNull
  public final TextView tvTestHomeworkTitle;

  @NonNull
  public final TextView tvTestNginxResult;

  @NonNull
  public final TextView tvTestNginxTitle;

  @NonNull
  public final TextView tvTestNsResult;

  @NonNull
  public final TextView tvTestNsTitle;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvTestSocketResult;

  @NonNull
  public final TextView tvTestSocketTitle;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Private, so instances come only from bind after every child has been found non-null; argument
   * order must match the call at the end of bind.
   */
  private ActivityConnectTestBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView btnPing, @NonNull EditText edtPing, @NonNull ImageView ivToggle,
      @NonNull LinearLayout llRoot, @NonNull CommonHeaderView mHeaderView,
      @NonNull RecyclerView rvDeviceList, @NonNull TextView tvIpInfo, @NonNull TextView tvMyClass,
      @NonNull TextView tvTestHomeworkResult, @NonNull TextView tvTestHomeworkTitle,
      @NonNull TextView tvTestNginxResult, @NonNull TextView tvTestNginxTitle,
      @NonNull TextView tvTestNsResult, @NonNull TextView tvTestNsTitle,
      @NonNull TextView tvTestResult, @NonNull TextView tvTestSocketResult,
      @NonNull TextView tvTestSocketTitle, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnPing = btnPing;
    this.edtPing = edtPing;
    this.ivToggle = ivToggle;
    this.llRoot = llRoot;
    this.mHeaderView = mHeaderView;
    this.rvDeviceList = rvDeviceList;
    this.tvIpInfo = tvIpInfo;
    this.tvMyClass = tvMyClass;
    this.tvTestHomeworkResult = tvTestHomeworkResult;
    this.tvTestHomeworkTitle = tvTestHomeworkTitle;
    this.tvTestNginxResult = tvTestNginxResult;
    this.tvTestNginxTitle = tvTestNginxTitle;
    this.tvTestNsResult = tvTestNsResult;
    this.tvTestNsTitle = tvTestNsTitle;
    this.tvTestResult = tvTestResult;
    this.tvTestSocketResult = tvTestSocketResult;
    this.tvTestSocketTitle = tvTestSocketTitle;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, suitable for handing to setContentView or adding to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityConnectTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent; returning
    // parent would make bind search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_connect_test, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so that bind still receives the inflated root.
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectTestBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the first child that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent only the earliest one is
      // reported, for example btn_ping before edt_ping.
      id = R.id.btn_ping;
      SuperTextView btnPing = ViewBindings.findChildViewById(rootView, id);
      if (btnPing == null) {
        break missingId;
      }

      id = R.id.edt_ping;
      EditText edtPing = ViewBindings.findChildViewById(rootView, id);
      if (edtPing == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only below
      // the root, not at the root itself. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.mHeaderView;
      // The expected type comes from the declared variable, so a view with this id but a class
      // other than CommonHeaderView fails with ClassCastException rather than reaching the
      // missing-id branch.
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_ip_info;
      TextView tvIpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIpInfo == null) {
        break missingId;
      }

      id = R.id.tv_my_class;
      TextView tvMyClass = ViewBindings.findChildViewById(rootView, id);
      if (tvMyClass == null) {
        break missingId;
      }

      id = R.id.tv_test_homework_result;
      TextView tvTestHomeworkResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestHomeworkResult == null) {
        break missingId;
      }

      id = R.id.tv_test_homework_title;
      TextView tvTestHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_nginx_result;
      TextView tvTestNginxResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNginxResult == null) {
        break missingId;
      }

      id = R.id.tv_test_nginx_title;
      TextView tvTestNginxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNginxTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_ns_result;
      TextView tvTestNsResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNsResult == null) {
        break missingId;
      }

      id = R.id.tv_test_ns_title;
      TextView tvTestNsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNsTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_result;
      TextView tvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tv_test_socket_result;
      TextView tvTestSocketResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSocketResult == null) {
        break missingId;
      }

      id = R.id.tv_test_socket_title;
      TextView tvTestSocketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSocketTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held in llRoot.
      return new ActivityConnectTestBinding((LinearLayout) rootView, btnPing, edtPing, ivToggle,
          llRoot, mHeaderView, rvDeviceList, tvIpInfo, tvMyClass, tvTestHomeworkResult,
          tvTestHomeworkTitle, tvTestNginxResult, tvTestNginxTitle, tvTestNsResult, tvTestNsTitle,
          tvTestResult, tvTestSocketResult, tvTestSocketTitle, tvWifiName);
    }
    // Reached only through a break. The message appends the full resource name of the stored id,
    // such as the tv_wifi_name entry when only that last text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
