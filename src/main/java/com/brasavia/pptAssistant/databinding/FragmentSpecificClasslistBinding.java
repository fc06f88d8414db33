/*
 * Wraps the fragment_specific_classlist layout, exposing seven views under a RelativeLayout root:
 * a tab container, a tab indicator with its ViewPager, a header, and a class-selection group of a
 * layout, an image and a text view. inflate creates the view tree and passes it to bind. bind
 * resolves every view by ID before the private constructor is called. A missing view ends in an
 * exception naming it, so a binding never holds a null field. Wiring the indicator to the pager,
 * and reacting to the selection views, belongs to the code that uses the binding.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSpecificClasslistBinding implements ViewBinding {
  /**
   * Typed to match the layout's top-level view; bind casts the inflated root to RelativeLayout
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ImageView ivSelectClass;

  @NonNull
  public final LinearLayout llSelectClass;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final ViewPager vpSpecific;

  /**
   * Private, so the seven views always arrive through bind after each lookup has returned
   * non-null.
   */
  private FragmentSpecificClasslistBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull ImageView ivSelectClass,
      @NonNull LinearLayout llSelectClass, @NonNull MagicIndicator mMagicIndicator,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvSelectClass,
      @NonNull ViewPager vpSpecific) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.ivSelectClass = ivSelectClass;
    this.llSelectClass = llSelectClass;
    this.mMagicIndicator = mMagicIndicator;
    this.rlTitle = rlTitle;
    this.tvSelectClass = tvSelectClass;
    this.vpSpecific = vpSpecific;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecificClasslistBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecificClasslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes layout parameters, and a true
    // attachToParent adds the view afterwards, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_specific_classlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecificClasslistBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    // The seven lookups run in field order and the first miss ends them. If only vp_specific is
    // missing, all six earlier lookups succeed, id is left as R.id.vp_specific, and the break is
    // taken from the last check.
    missingId: {
      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.iv_select_class;
      ImageView ivSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectClass == null) {
        break missingId;
      }

      id = R.id.ll_select_class;
      LinearLayout llSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClass == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_class;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.vp_specific;
      ViewPager vpSpecific = ViewBindings.findChildViewById(rootView, id);
      if (vpSpecific == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a RelativeLayout; another root type
      // throws ClassCastException here.
      return new FragmentSpecificClasslistBinding((RelativeLayout) rootView, clTab, ivSelectClass,
          llSelectClass, mMagicIndicator, rlTitle, tvSelectClass, vpSpecific);
    }
    // id holds the first view that was not found, and getResourceName expands it to
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
