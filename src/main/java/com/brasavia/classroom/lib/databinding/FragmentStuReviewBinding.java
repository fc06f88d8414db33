/*
 * Binds the fragment_stu_review layout, rooted in a ConstraintLayout, to typed fields for its
 * eight child views, including a RecyclerView and a ViewPager2. Callers use either inflate
 * overload or hand an existing root to bind. bind resolves each child in a fixed order and only
 * then builds the instance, so every public field is non-null once construction succeeds. Any
 * missing view aborts with a NullPointerException naming its id.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.interaction.view.PagerIndicatorView;
import com.brasavia.classroom.interaction.view.StuLikeView;
import com.brasavia.classroom.lib.R;

@SuppressWarnings({"javadoc"})
public final class FragmentStuReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final SuperTextView ivLogo;

  @NonNull
  public final PagerIndicatorView pagerIndicator;

  @NonNull
  public final RecyclerView rlStuList;

  @NonNull
  public final StuLikeView slvLike;

  @NonNull
  public final ViewPager2 viewPager;

  // Looked up as a plain View, so any view type carrying the view_title_bg id satisfies it.
  @NonNull
  public final View viewTitleBg;

  private FragmentStuReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLevel, @NonNull SuperTextView ivLogo,
      @NonNull PagerIndicatorView pagerIndicator, @NonNull RecyclerView rlStuList,
      @NonNull StuLikeView slvLike, @NonNull ViewPager2 viewPager, @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLevel = ivLevel;
    this.ivLogo = ivLogo;
    this.pagerIndicator = pagerIndicator;
    this.rlStuList = rlStuList;
    this.slvLike = slvLike;
    this.viewPager = viewPager;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull 
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, and
    // parent, if given, only supplies LayoutParams. Setting attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_stu_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id assignment precedes its lookup, so on break id names the first view not found in
    // this order. With iv_back present but iv_level absent, the error reports iv_level.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      SuperTextView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rl_stu_list;
      RecyclerView rlStuList = ViewBindings.findChildViewById(rootView, id);
      if (rlStuList == null) {
        break missingId;
      }

      id = R.id.slv_like;
      StuLikeView slvLike = ViewBindings.findChildViewById(rootView, id);
      if (slvLike == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a differently typed root throws
      // ClassCastException.
      return new FragmentStuReviewBinding((ConstraintLayout) rootView, ivBack, ivLevel, ivLogo,
          pagerIndicator, rlStuList, slvLike, viewPager, viewTitleBg);
    }
    // getResourceName resolves the id through the root's resources for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
