/*
 * Binds the fragment_pen_guide layout, a LinearLayout root holding a header, a scroll view, two
 * step sections with their images and titles, a start button, three subtitles and three plain dot
 * views. inflate builds the tree and passes its root to bind. bind resolves fifteen required
 * children in a fixed order. Only when all fifteen are found does it construct the holder, whose
 * public final fields then give direct non-null access to each view. A missing child stops the
 * lookup and produces a NullPointerException naming its id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentPenGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFirstStep;

  @NonNull
  public final CommonHeaderView clHeader;

  @NonNull
  public final ConstraintLayout clSecondStep;

  @NonNull
  public final ImageView ivFirstImg;

  @NonNull
  public final ImageView ivFirstTitle;

  @NonNull
  public final ImageView ivSecondImg;

  @NonNull
  public final ImageView ivSecondTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SuperTextView stvStartSearch;

  @NonNull
  public final TextView tvFirstSubTitle;

  @NonNull
  public final TextView tvSecondSubTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View viewDot1;

  @NonNull
  public final View viewDot2;

  @NonNull
  public final View viewDot3;

  /**
   * The constructor is private, so instances come only from bind, which passes a found view for
   * every argument; this is what the NonNull fields rely on.
   */
  private FragmentPenGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFirstStep, @NonNull CommonHeaderView clHeader,
      @NonNull ConstraintLayout clSecondStep, @NonNull ImageView ivFirstImg,
      @NonNull ImageView ivFirstTitle, @NonNull ImageView ivSecondImg,
      @NonNull ImageView ivSecondTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull SuperTextView stvStartSearch, @NonNull TextView tvFirstSubTitle,
      @NonNull TextView tvSecondSubTitle, @NonNull TextView tvSubTitle, @NonNull View viewDot1,
      @NonNull View viewDot2, @NonNull View viewDot3) {
    this.rootView = rootView;
    this.clFirstStep = clFirstStep;
    this.clHeader = clHeader;
    this.clSecondStep = clSecondStep;
    this.ivFirstImg = ivFirstImg;
    this.ivFirstTitle = ivFirstTitle;
    this.ivSecondImg = ivSecondImg;
    this.ivSecondTitle = ivSecondTitle;
    this.nestedScrollView = nestedScrollView;
    this.stvStartSearch = stvStartSearch;
    this.tvFirstSubTitle = tvFirstSubTitle;
    this.tvSecondSubTitle = tvSecondSubTitle;
    this.tvSubTitle = tvSubTitle;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
    this.viewDot3 = viewDot3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does no attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the root, while a given parent still
    // determines its layout params. Any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_pen_guide, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id left at
    // that lookup. Example: if view_dot2 is missing, the thirteen views already found are
    // discarded, view_dot3 is never searched, and the message names view_dot2 even if view_dot3 is
    // also absent.
    missingId: {
      id = R.id.cl_first_step;
      ConstraintLayout clFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (clFirstStep == null) {
        break missingId;
      }

      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_second_step;
      ConstraintLayout clSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (clSecondStep == null) {
        break missingId;
      }

      id = R.id.iv_firstImg;
      ImageView ivFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImg == null) {
        break missingId;
      }

      id = R.id.iv_firstTitle;
      ImageView ivFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTitle == null) {
        break missingId;
      }

      id = R.id.iv_secondImg;
      ImageView ivSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondImg == null) {
        break missingId;
      }

      id = R.id.iv_secondTitle;
      ImageView ivSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondTitle == null) {
        break missingId;
      }

      // The scroll view is searched under rootView like every other child, so the views nested in
      // it are found by the same lookup without going through it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.stv_start_search;
      SuperTextView stvStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvStartSearch == null) {
        break missingId;
      }

      id = R.id.tv_firstSubTitle;
      TextView tvFirstSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_secondSubTitle;
      TextView tvSecondSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The dot views are typed as plain View, so any view class carrying these ids satisfies the
      // lookup.
      id = R.id.view_dot1;
      View viewDot1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = R.id.view_dot2;
      View viewDot2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot2 == null) {
        break missingId;
      }

      id = R.id.view_dot3;
      View viewDot3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot3 == null) {
        break missingId;
      }

      // This runs only after all fifteen lookups succeed. The cast still requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentPenGuideBinding((LinearLayout) rootView, clFirstStep, clHeader,
          clSecondStep, ivFirstImg, ivFirstTitle, ivSecondImg, ivSecondTitle, nestedScrollView,
          stvStartSearch, tvFirstSubTitle, tvSecondSubTitle, tvSubTitle, viewDot1, viewDot2,
          viewDot3);
    }
    // id holds the lookup that broke out of the block; getResourceName converts it to a resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
