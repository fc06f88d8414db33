/*
 * Collects typed references to the views of the fragment_draft_home_work layout, whose root is a
 * ConstraintLayout holding a header, three image views, a toolbar view, two text views and a
 * ViewPager2. inflate builds the tree and passes its root to bind. bind finds each of the eight
 * children by id, in order, and only builds the binding when all are present; otherwise it throws
 * naming the first missing id.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.view.DraftToolBarView;

public final class FragmentDraftHomeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DraftToolBarView tool;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private FragmentDraftHomeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView imgNext, @NonNull ImageView imgPre,
      @NonNull ImageView ivBack, @NonNull DraftToolBarView tool, @NonNull TextView tvPage,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.ivBack = ivBack;
    this.tool = tool;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere and the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_draft_home_work, parent, false);
    // attachToParent true requires a non-null parent, which addView dereferences.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftHomeWorkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // If img_next were missing, the break leaves id at R.id.img_next, so the exception names
      // img_next even though cl_header was found.
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tool;
      DraftToolBarView tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentDraftHomeWorkBinding((ConstraintLayout) rootView, clHeader, imgNext,
          imgPre, ivBack, tool, tvPage, tvTitle, viewPager);
    }
    // Only a break reaches this line, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
