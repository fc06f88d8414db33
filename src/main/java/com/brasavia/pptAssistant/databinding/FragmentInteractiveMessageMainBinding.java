/*
 * Holds typed references to four views of the fragment_interactive_message_main layout: a
 * constraint Group, a CommonEmptyView, a MagicIndicator and a ViewPager. Calls go from inflate,
 * which inflates the layout and may add it to a parent, to bind. bind looks each view up by id and
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The root must be a ConstraintLayout, as both the field type and the cast in bind
 * require.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.view.CommonEmptyView;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentInteractiveMessageMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references. This binding
   * only holds the Group; it does not decide which views it references.
   */
  @NonNull
  public final Group groupInteractiveMain;

  @NonNull
  public final CommonEmptyView layoutEmpty;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentInteractiveMessageMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupInteractiveMain, @NonNull CommonEmptyView layoutEmpty,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.groupInteractiveMain = groupInteractiveMain;
    this.layoutEmpty = layoutEmpty;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the method always returns this layout's root. A non-null
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_interactive_message_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveMessageMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    // The four lookups run in field order. A null at any step skips the remaining lookups and
    // jumps to the throw with that step's id.
    missingId: {
      id = R.id.group_interactive_main;
      Group groupInteractiveMain = ViewBindings.findChildViewById(rootView, id);
      if (groupInteractiveMain == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      CommonEmptyView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four views were found. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentInteractiveMessageMainBinding((ConstraintLayout) rootView,
          groupInteractiveMain, layoutEmpty, magicIndicator, viewPager);
    }
    // The missing view is reported by its resource entry name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
