/*
 * Binds the fragment_home_work_res_comment layout. Bind finds the title header, three
 * SuperTextView controls, a ViewPager2 and one included layout under the ConstraintLayout root,
 * wrapping the include in a nested LayoutHomeWorkResCommentBinding. The private constructor stores
 * these six references once, so the public final fields stay fixed for the binding's lifetime. The
 * inflate methods only create the view tree and delegate to bind, which throws
 * NullPointerException naming the first ID it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkResCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object, not a View. It is built from the view found at layout_comment before
   * the other five lookups run.
   */
  @NonNull
  public final LayoutHomeWorkResCommentBinding layoutComment;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final SuperTextView stvExpand;

  @NonNull
  public final SuperTextView stvIndicator;

  @NonNull
  public final SuperTextView stvRotate;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeWorkResCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomeWorkResCommentBinding layoutComment, @NonNull CommonHeaderView rlTitle,
      @NonNull SuperTextView stvExpand, @NonNull SuperTextView stvIndicator,
      @NonNull SuperTextView stvRotate, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.rlTitle = rlTitle;
    this.stvExpand = stvExpand;
    this.stvIndicator = stvIndicator;
    this.stvRotate = stvRotate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkResCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation. The root is added to it afterwards, and
   * only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeWorkResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_res_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkResCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // layout_comment is resolved first, so when it is absent the exception names it even if
      // other IDs are also missing.
      id = R.id.layout_comment;
      View layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }
      // Called only after the null check, so LayoutHomeWorkResCommentBinding.bind always receives
      // a found view.
      LayoutHomeWorkResCommentBinding binding_layoutComment = LayoutHomeWorkResCommentBinding.bind(layoutComment);

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.stv_expand;
      SuperTextView stvExpand = ViewBindings.findChildViewById(rootView, id);
      if (stvExpand == null) {
        break missingId;
      }

      id = R.id.stv_indicator;
      SuperTextView stvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stvIndicator == null) {
        break missingId;
      }

      id = R.id.stv_rotate;
      SuperTextView stvRotate = ViewBindings.findChildViewById(rootView, id);
      if (stvRotate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException after all lookups have succeeded.
      return new FragmentHomeWorkResCommentBinding((ConstraintLayout) rootView,
          binding_layoutComment, rlTitle, stvExpand, stvIndicator, stvRotate, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
