/*
 * Binds the draft homework layout's three required child views, a frame container, a
 * HomeWorkSearchView and a header, to typed fields. Inflation goes through bind, which throws a
 * NullPointerException naming the first id not found. Otherwise bind returns a holder over the
 * ConstraintLayout root.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView;

/**
 * The fields reference views inside the inflated tree, so holding a binding keeps that whole view
 * tree reachable.
 */
public final class FragmentHomeWorkDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final HomeWorkSearchView mSearchBar;

  @NonNull
  public final CommonHeaderView rlTitle;

  private FragmentHomeWorkDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull HomeWorkSearchView mSearchBar,
      @NonNull CommonHeaderView rlTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.mSearchBar = mSearchBar;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the returned root is detached and
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_home_work_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkDraftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookup order is fl_container, mSearchBar, then rl_title; if mSearchBar and rl_title are both
    // absent, the message names mSearchBar.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.mSearchBar;
      HomeWorkSearchView mSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (mSearchBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      return new FragmentHomeWorkDraftBinding((ConstraintLayout) rootView, flContainer, mSearchBar,
          rlTitle);
    }
    // getResources on the root resolves the failed id to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
