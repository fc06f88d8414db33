/*
 * Binds the fragment_pen_setting layout: a LinearLayout root holding a header, five
 * ConstraintLayout rows, three Switches, a SwipeRefreshLayout, seven TextViews, two SuperTextViews
 * and three plain Views. bind resolves all twenty-two by ID in the same order as the fields are
 * declared. It stops at the first absent view and throws a NullPointerException naming it;
 * otherwise it passes all of them to the private constructor. Each public final field then gives
 * callers direct access to one view, and getRoot returns the LinearLayout root.
 */
package com.drabelia.paperpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.paperpen.R;

public final class FragmentPenSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the cl_downtime ID converted to camelCase; the same rule gives every field
   * name in this class.
   */
  @NonNull
  public final ConstraintLayout clDowntime;

  @NonNull
  public final CommonHeaderView clHeader;

  @NonNull
  public final ConstraintLayout clPenBeep;

  @NonNull
  public final ConstraintLayout clPenMemory;

  @NonNull
  public final ConstraintLayout clPenTime;

  @NonNull
  public final ConstraintLayout clUsinghelper;

  /**
   * Platform android.widget.Switch, not an AndroidX switch; penBeepSW and penEnableLED share this
   * type.
   */
  @NonNull
  public final Switch penAutoPowerOn;

  @NonNull
  public final Switch penBeepSW;

  @NonNull
  public final Switch penEnableLED;

  /**
   * Named scrollView after its scroll_view ID but typed as SwipeRefreshLayout, so it offers
   * refresh methods such as setOnRefreshListener rather than ScrollView methods.
   */
  @NonNull
  public final SwipeRefreshLayout scrollView;

  @NonNull
  public final TextView titlePenMemory;

  @NonNull
  public final TextView tvPenBtVersion;

  @NonNull
  public final TextView tvPenMac;

  @NonNull
  public final TextView tvPenMcuVersion;

  /**
   * SuperTextView from the com.coorchice library; the lookup in bind succeeds only if the layout
   * declares a view of that class under tv_pen_memory.
   */
  @NonNull
  public final SuperTextView tvPenMemory;

  /**
   * Also a SuperTextView, unlike its plain TextView neighbours such as tvPenTime.
   */
  @NonNull
  public final SuperTextView tvPenShutdown;

  @NonNull
  public final TextView tvPenTime;

  @NonNull
  public final TextView tvPenUsinghelper;

  @NonNull
  public final TextView tvUnbindPen;

  /**
   * Plain View with no subtype, like viewDot7 and viewDot8, so callers get only base View methods
   * such as setVisibility.
   */
  @NonNull
  public final View viewDot6;

  @NonNull
  public final View viewDot7;

  @NonNull
  public final View viewDot8;

  /**
   * Takes all twenty-two views by position, and several share a type, so arguments of the same
   * type must stay in the same order here and in the call from bind or fields get the wrong views
   * without any compile error.
   */
  private FragmentPenSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDowntime, @NonNull CommonHeaderView clHeader,
      @NonNull ConstraintLayout clPenBeep, @NonNull ConstraintLayout clPenMemory,
      @NonNull ConstraintLayout clPenTime, @NonNull ConstraintLayout clUsinghelper,
      @NonNull Switch penAutoPowerOn, @NonNull Switch penBeepSW, @NonNull Switch penEnableLED,
      @NonNull SwipeRefreshLayout scrollView, @NonNull TextView titlePenMemory,
      @NonNull TextView tvPenBtVersion, @NonNull TextView tvPenMac,
      @NonNull TextView tvPenMcuVersion, @NonNull SuperTextView tvPenMemory,
      @NonNull SuperTextView tvPenShutdown, @NonNull TextView tvPenTime,
      @NonNull TextView tvPenUsinghelper, @NonNull TextView tvUnbindPen, @NonNull View viewDot6,
      @NonNull View viewDot7, @NonNull View viewDot8) {
    this.rootView = rootView;
    this.clDowntime = clDowntime;
    this.clHeader = clHeader;
    this.clPenBeep = clPenBeep;
    this.clPenMemory = clPenMemory;
    this.clPenTime = clPenTime;
    this.clUsinghelper = clUsinghelper;
    this.penAutoPowerOn = penAutoPowerOn;
    this.penBeepSW = penBeepSW;
    this.penEnableLED = penEnableLED;
    this.scrollView = scrollView;
    this.titlePenMemory = titlePenMemory;
    this.tvPenBtVersion = tvPenBtVersion;
    this.tvPenMac = tvPenMac;
    this.tvPenMcuVersion = tvPenMcuVersion;
    this.tvPenMemory = tvPenMemory;
    this.tvPenShutdown = tvPenShutdown;
    this.tvPenTime = tvPenTime;
    this.tvPenUsinghelper = tvPenUsinghelper;
    this.tvUnbindPen = tvUnbindPen;
    this.viewDot6 = viewDot6;
    this.viewDot7 = viewDot7;
    this.viewDot8 = viewDot8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params from a container and no attachment; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; addView below attaches it and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID that just failed and skips to the throw; for example, if
    // only view_dot8 is absent, all twenty-one earlier lookups succeed and the message names
    // view_dot8.
    missingId: {
      id = R.id.cl_downtime;
      ConstraintLayout clDowntime = ViewBindings.findChildViewById(rootView, id);
      if (clDowntime == null) {
        break missingId;
      }

      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_pen_beep;
      ConstraintLayout clPenBeep = ViewBindings.findChildViewById(rootView, id);
      if (clPenBeep == null) {
        break missingId;
      }

      id = R.id.cl_pen_memory;
      ConstraintLayout clPenMemory = ViewBindings.findChildViewById(rootView, id);
      if (clPenMemory == null) {
        break missingId;
      }

      id = R.id.cl_pen_time;
      ConstraintLayout clPenTime = ViewBindings.findChildViewById(rootView, id);
      if (clPenTime == null) {
        break missingId;
      }

      id = R.id.cl_usinghelper;
      ConstraintLayout clUsinghelper = ViewBindings.findChildViewById(rootView, id);
      if (clUsinghelper == null) {
        break missingId;
      }

      id = R.id.penAutoPowerOn;
      // The generic lookup casts to Switch at this assignment, so a view of another class under
      // penAutoPowerOn throws ClassCastException instead of reaching the null check.
      Switch penAutoPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (penAutoPowerOn == null) {
        break missingId;
      }

      id = R.id.penBeepSW;
      Switch penBeepSW = ViewBindings.findChildViewById(rootView, id);
      if (penBeepSW == null) {
        break missingId;
      }

      id = R.id.penEnableLED;
      Switch penEnableLED = ViewBindings.findChildViewById(rootView, id);
      if (penEnableLED == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      SwipeRefreshLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_pen_memory;
      TextView titlePenMemory = ViewBindings.findChildViewById(rootView, id);
      if (titlePenMemory == null) {
        break missingId;
      }

      id = R.id.tv_pen_bt_version;
      TextView tvPenBtVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPenBtVersion == null) {
        break missingId;
      }

      id = R.id.tv_pen_mac;
      TextView tvPenMac = ViewBindings.findChildViewById(rootView, id);
      if (tvPenMac == null) {
        break missingId;
      }

      id = R.id.tv_pen_mcu_version;
      TextView tvPenMcuVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPenMcuVersion == null) {
        break missingId;
      }

      id = R.id.tv_pen_memory;
      SuperTextView tvPenMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvPenMemory == null) {
        break missingId;
      }

      id = R.id.tv_pen_shutdown;
      SuperTextView tvPenShutdown = ViewBindings.findChildViewById(rootView, id);
      if (tvPenShutdown == null) {
        break missingId;
      }

      id = R.id.tv_pen_time;
      TextView tvPenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPenTime == null) {
        break missingId;
      }

      id = R.id.tv_pen_usinghelper;
      TextView tvPenUsinghelper = ViewBindings.findChildViewById(rootView, id);
      if (tvPenUsinghelper == null) {
        break missingId;
      }

      id = R.id.tv_unbind_pen;
      TextView tvUnbindPen = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindPen == null) {
        break missingId;
      }

      id = R.id.view_dot6;
      View viewDot6 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot6 == null) {
        break missingId;
      }

      id = R.id.view_dot7;
      View viewDot7 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot7 == null) {
        break missingId;
      }

      id = R.id.view_dot8;
      View viewDot8 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot8 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups return non-null; the root must be a LinearLayout
      // for the cast.
      return new FragmentPenSettingBinding((LinearLayout) rootView, clDowntime, clHeader, clPenBeep,
          clPenMemory, clPenTime, clUsinghelper, penAutoPowerOn, penBeepSW, penEnableLED, scrollView,
          titlePenMemory, tvPenBtVersion, tvPenMac, tvPenMcuVersion, tvPenMemory, tvPenShutdown,
          tvPenTime, tvPenUsinghelper, tvUnbindPen, viewDot6, viewDot7, viewDot8);
    }
    // Converts the stored numeric ID into its resource name so the exception message reads as a
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
