/*
 * Binds R.layout.fragment_micro_record to ten typed fields under a RelativeLayout root, including
 * a ViewPager2, two Guidelines and a RecordPenToolBarView. The inflate overloads build the
 * hierarchy and pass its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up each view by id in declaration order and calls the private constructor only when
 * all ten are found. Otherwise it throws a NullPointerException naming the first missing id.
 * getRoot hands back the same root view, typed as RelativeLayout.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.pentool.RecordPenToolBarView;

public final class FragmentMicroRecordBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; bind casts the passed view to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clPreNext;

  @NonNull
  public final SuperTextView imgRotate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  /**
   * Guideline objects are Views in the hierarchy, so bind finds and requires them like any widget
   * even though they draw nothing.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ViewPager2 sbViewPager;

  @NonNull
  public final RecordPenToolBarView vbPenToolBar;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private FragmentMicroRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clPreNext, @NonNull SuperTextView imgRotate,
      @NonNull ImageView ivBack, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull Guideline line1, @NonNull Guideline line2, @NonNull TextView pageIndicator,
      @NonNull ViewPager2 sbViewPager, @NonNull RecordPenToolBarView vbPenToolBar) {
    this.rootView = rootView;
    this.clPreNext = clPreNext;
    this.imgRotate = imgRotate;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.line1 = line1;
    this.line2 = line2;
    this.pageIndicator = pageIndicator;
    this.sbViewPager = sbViewPager;
    this.vbPenToolBar = vbPenToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back; parent, if given, only
    // supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.fragment_micro_record, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id left at that lookup's id, skipping the
    // constructor. For example, if line1 is found but line2 is missing, the message reports line2.
    missingId: {
      id = R.id.cl_pre_next;
      ConstraintLayout clPreNext = ViewBindings.findChildViewById(rootView, id);
      if (clPreNext == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      SuperTextView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.sb_view_pager;
      ViewPager2 sbViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sbViewPager == null) {
        break missingId;
      }

      id = R.id.vb_pen_tool_bar;
      RecordPenToolBarView vbPenToolBar = ViewBindings.findChildViewById(rootView, id);
      if (vbPenToolBar == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned views.
      return new FragmentMicroRecordBinding((RelativeLayout) rootView, clPreNext, imgRotate, ivBack,
          ivNext, ivPre, line1, line2, pageIndicator, sbViewPager, vbPenToolBar);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
