/*
 * Binds the fragment_home_work_resource layout, whose RelativeLayout root holds a FrameLayout
 * container and a CommonHeaderView title. Inflation goes through bind, which resolves both IDs and
 * passes them to the private constructor. If an ID is not found, bind throws NullPointerException
 * naming the first one missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CommonHeaderView rlTitle;

  private FragmentHomeWorkResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CommonHeaderView rlTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach off, so bind gets the inflated root rather than the
   * parent, then attaches manually. An attachToParent of true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentHomeWorkResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkResourceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // fl_container is tried before rl_title, so when both are missing only fl_container appears
      // in the message.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // RelativeLayout is the only root type accepted; any other root fails the cast after both
      // lookups pass.
      return new FragmentHomeWorkResourceBinding((RelativeLayout) rootView, flContainer, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
