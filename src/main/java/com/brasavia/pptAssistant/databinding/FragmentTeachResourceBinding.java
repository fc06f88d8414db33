/*
 * Holds typed references to the views of the fragment_teach_resource layout, so callers need no
 * repeated id lookups. Both inflate overloads end in bind, and bind can also be called on a root
 * view inflated elsewhere. bind checks six child ids in a fixed order and builds the object only
 * when all of them are present; otherwise it throws, naming the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.NoScrollViewPager;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTeachResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View popupView;

  @NonNull
  public final MagicIndicator tabLayoutType;

  @NonNull
  public final SuperTextView tvAddResource;

  @NonNull
  public final View view;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final View viewTabLayout;

  private FragmentTeachResourceBinding(@NonNull ConstraintLayout rootView, @NonNull View popupView,
      @NonNull MagicIndicator tabLayoutType, @NonNull SuperTextView tvAddResource,
      @NonNull View view, @NonNull NoScrollViewPager viewPager, @NonNull View viewTabLayout) {
    this.rootView = rootView;
    this.popupView = popupView;
    this.tabLayoutType = tabLayoutType;
    this.tvAddResource = tvAddResource;
    this.view = view;
    this.viewPager = viewPager;
    this.viewTabLayout = viewTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached even when attachToParent is true makes inflate return the layout root
    // instead of the parent, while the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_teach_resource, parent, false);
    // When attachToParent is true, parent must not be null, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachResourceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.popup_view;
      View popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      id = R.id.tabLayout_type;
      MagicIndicator tabLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutType == null) {
        break missingId;
      }

      id = R.id.tv_add_resource;
      SuperTextView tvAddResource = ViewBindings.findChildViewById(rootView, id);
      if (tvAddResource == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tabLayout;
      View viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentTeachResourceBinding((ConstraintLayout) rootView, popupView,
          tabLayoutType, tvAddResource, view, viewPager, viewTabLayout);
    }
    // Reached only through a break, so id holds the first id not found: if tabLayout_type is
    // absent, popup_view has already passed, the message names tabLayout_type, and the later four
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
