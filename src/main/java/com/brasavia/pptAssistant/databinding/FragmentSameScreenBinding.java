/*
 * Wraps the fragment_same_screen layout, rooted in a ConstraintLayout, and gives typed access to a
 * RecyclerView, a CommonHeaderView and a SuperTextView. Either inflate overload inflates the
 * layout without attaching it, adds it to the parent only on request, and passes the root to bind.
 * bind resolves the three ids in order and either constructs the binding or throws, naming the
 * first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentSameScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlMirrorFunction;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final SuperTextView stvLinkInfo;

  private FragmentSameScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlMirrorFunction, @NonNull CommonHeaderView rlTitle,
      @NonNull SuperTextView stvLinkInfo) {
    this.rootView = rootView;
    this.rlMirrorFunction = rlMirrorFunction;
    this.rlTitle = rlTitle;
    this.stvLinkInfo = stvLinkInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSameScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSameScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects; attaching,
    // if requested, is done by addView.
    View root = inflater.inflate(R.layout.fragment_same_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSameScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; with rl_title missing, id holds R.id.rl_title at the break,
    // and stv_link_info is never looked up.
    missingId: {
      id = R.id.rl_mirror_function;
      RecyclerView rlMirrorFunction = ViewBindings.findChildViewById(rootView, id);
      if (rlMirrorFunction == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.stv_link_info;
      // The variable's SuperTextView type sets the cast, so a different view class under
      // stv_link_info throws ClassCastException here.
      SuperTextView stvLinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (stvLinkInfo == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException at this
      // cast.
      return new FragmentSameScreenBinding((ConstraintLayout) rootView, rlMirrorFunction, rlTitle,
          stvLinkInfo);
    }
    // The message joins the fixed prefix with the resource name, for example one ending in
    // id/stv_link_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
