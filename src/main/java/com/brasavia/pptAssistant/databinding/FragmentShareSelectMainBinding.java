/*
 * Inflates a layout that pairs a MagicIndicator with a ViewPagerFixed under a CommonHeaderView,
 * all inside a ConstraintLayout root. Each inflate overload ends in bind, which resolves the three
 * children in a fixed order before the private constructor stores them. Any instance therefore
 * carries three non-null, final view references, and the code that uses it links the indicator and
 * the pager.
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

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.ViewPagerFixed;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentShareSelectMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final ViewPagerFixed vpShare;

  private FragmentShareSelectMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonHeaderView rlTitle,
      @NonNull ViewPagerFixed vpShare) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.rlTitle = rlTitle;
    this.vpShare = vpShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSelectMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSelectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so that the root returned by the inflater is
    // always the layout's own top view, which bind then scans.
    View root = inflater.inflate(R.layout.fragment_share_select_main, parent, false);
    if (attachToParent) {
      // parent has to be non-null on this path, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSelectMainBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The indicator is checked first, then the title, then the pager. A layout missing only
      // vp_share therefore fails on the third lookup, and the message names vp_share.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.vp_share;
      ViewPagerFixed vpShare = ViewBindings.findChildViewById(rootView, id);
      if (vpShare == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentShareSelectMainBinding((ConstraintLayout) rootView, magicIndicator,
          rlTitle, vpShare);
    }
    // The failing id is turned into its resource name so that the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
