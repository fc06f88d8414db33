/*
 * Binds the activity_environment_config layout to typed fields, so callers reach its buttons,
 * radio buttons, text inputs, switches and text views without their own lookups. Both inflate
 * overloads build the view tree from the layout and pass it to bind. bind resolves every listed id
 * under the root and only then calls the private constructor, so an instance exists only when all
 * twenty-three child views were found. Fields are final and set once, so an instance keeps
 * pointing at the views it was bound to and is not refreshed if those views are later replaced.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.R;
import com.brasavia.common.view.CommonHeaderView;

/**
 * The root stays private and is reached only through getRoot, while each child view is a public
 * final field named after its layout id.
 */
public final class ActivityEnvironmentConfigBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a layout whose
   * top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPasswordSure;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final RadioButton cbCustom;

  @NonNull
  public final RadioButton cbServer;

  @NonNull
  public final RadioButton cbTest;

  @NonNull
  public final RadioButton cbXwTest;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final CommonHeaderView commonTitle;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUrlInput;

  @NonNull
  public final RadioGroup groupOption;

  @NonNull
  public final LinearLayout llEditor;

  @NonNull
  public final SwitchCompat swAddSSLParams;

  @NonNull
  public final SwitchCompat swAutoUpload;

  @NonNull
  public final SwitchCompat swHomepage;

  @NonNull
  public final SwitchCompat swLogcat;

  @NonNull
  public final SwitchCompat swResource;

  @NonNull
  public final SwitchCompat swVersion;

  @NonNull
  public final SwitchCompat swWebview;

  @NonNull
  public final SuperTextView tvOpenX5;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances come only from bind, which checks each argument for null before
   * passing it in.
   */
  private ActivityEnvironmentConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPasswordSure, @NonNull Button btnReset, @NonNull Button btnUpload,
      @NonNull RadioButton cbCustom, @NonNull RadioButton cbServer, @NonNull RadioButton cbTest,
      @NonNull RadioButton cbXwTest, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clPassword, @NonNull CommonHeaderView commonTitle,
      @NonNull EditText edtPassword, @NonNull EditText edtUrlInput, @NonNull RadioGroup groupOption,
      @NonNull LinearLayout llEditor, @NonNull SwitchCompat swAddSSLParams,
      @NonNull SwitchCompat swAutoUpload, @NonNull SwitchCompat swHomepage,
      @NonNull SwitchCompat swLogcat, @NonNull SwitchCompat swResource,
      @NonNull SwitchCompat swVersion, @NonNull SwitchCompat swWebview,
      @NonNull SuperTextView tvOpenX5, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnPasswordSure = btnPasswordSure;
    this.btnReset = btnReset;
    this.btnUpload = btnUpload;
    this.cbCustom = cbCustom;
    this.cbServer = cbServer;
    this.cbTest = cbTest;
    this.cbXwTest = cbXwTest;
    this.clBottom = clBottom;
    this.clPassword = clPassword;
    this.commonTitle = commonTitle;
    this.edtPassword = edtPassword;
    this.edtUrlInput = edtUrlInput;
    this.groupOption = groupOption;
    this.llEditor = llEditor;
    this.swAddSSLParams = swAddSSLParams;
    this.swAutoUpload = swAutoUpload;
    this.swHomepage = swHomepage;
    this.swLogcat = swLogcat;
    this.swResource = swResource;
    this.swVersion = swVersion;
    this.swWebview = swWebview;
    this.tvOpenX5 = tvOpenX5;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * add getRoot() to a window or container itself, for example through setContentView.
   */
  @NonNull
  public static ActivityEnvironmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityEnvironmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent without attaching the view; attaching is done below with addView, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_environment_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root view of this layout, either freshly inflated or already in the hierarchy;
   * lookups search its descendants, so any other view makes the first id it cannot find fail.
   */
  @NonNull
  public static ActivityEnvironmentConfigBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails and control leaves the block, it
    // still holds the id that was missing.
    int id;
    // Labeled block: every successful path returns from inside it, so reaching the code after it
    // means one lookup returned null.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view; if btn_reset and
      // sw_logcat were both absent, only btn_reset would be reported.
      id = R.id.btn_password_sure;
      Button btnPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordSure == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cb_custom;
      RadioButton cbCustom = ViewBindings.findChildViewById(rootView, id);
      if (cbCustom == null) {
        break missingId;
      }

      id = R.id.cb_server;
      RadioButton cbServer = ViewBindings.findChildViewById(rootView, id);
      if (cbServer == null) {
        break missingId;
      }

      id = R.id.cb_test;
      RadioButton cbTest = ViewBindings.findChildViewById(rootView, id);
      if (cbTest == null) {
        break missingId;
      }

      id = R.id.cb_xw_test;
      RadioButton cbXwTest = ViewBindings.findChildViewById(rootView, id);
      if (cbXwTest == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.common_title;
      CommonHeaderView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_url_input;
      EditText edtUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (edtUrlInput == null) {
        break missingId;
      }

      id = R.id.group_option;
      RadioGroup groupOption = ViewBindings.findChildViewById(rootView, id);
      if (groupOption == null) {
        break missingId;
      }

      id = R.id.ll_editor;
      LinearLayout llEditor = ViewBindings.findChildViewById(rootView, id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.sw_add_SSLParams;
      SwitchCompat swAddSSLParams = ViewBindings.findChildViewById(rootView, id);
      if (swAddSSLParams == null) {
        break missingId;
      }

      id = R.id.sw_autoUpload;
      SwitchCompat swAutoUpload = ViewBindings.findChildViewById(rootView, id);
      if (swAutoUpload == null) {
        break missingId;
      }

      id = R.id.sw_homepage;
      SwitchCompat swHomepage = ViewBindings.findChildViewById(rootView, id);
      if (swHomepage == null) {
        break missingId;
      }

      id = R.id.sw_logcat;
      SwitchCompat swLogcat = ViewBindings.findChildViewById(rootView, id);
      if (swLogcat == null) {
        break missingId;
      }

      id = R.id.sw_resource;
      SwitchCompat swResource = ViewBindings.findChildViewById(rootView, id);
      if (swResource == null) {
        break missingId;
      }

      id = R.id.sw_version;
      SwitchCompat swVersion = ViewBindings.findChildViewById(rootView, id);
      if (swVersion == null) {
        break missingId;
      }

      id = R.id.sw_webview;
      SwitchCompat swWebview = ViewBindings.findChildViewById(rootView, id);
      if (swWebview == null) {
        break missingId;
      }

      id = R.id.tv_open_x5;
      SuperTextView tvOpenX5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenX5 == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind relies on rootView itself being the layout's
      // ConstraintLayout.
      return new ActivityEnvironmentConfigBinding((ConstraintLayout) rootView, btnPasswordSure,
          btnReset, btnUpload, cbCustom, cbServer, cbTest, cbXwTest, clBottom, clPassword,
          commonTitle, edtPassword, edtUrlInput, groupOption, llEditor, swAddSSLParams, swAutoUpload,
          swHomepage, swLogcat, swResource, swVersion, swWebview, tvOpenX5, tvVersion);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
