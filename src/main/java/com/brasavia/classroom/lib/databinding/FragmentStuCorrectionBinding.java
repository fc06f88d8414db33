/*
 * Binds the fragment_stu_correction layout, whose root is a ConstraintLayout, to typed fields for
 * its seven child views. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere. bind finds every child before calling the private constructor, so an instance exists
 * only when all seven views are present. A layout missing any of them fails with an exception
 * naming the first absent id.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.common.view.pentool.PenToolBarView;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.view.NoScrollViewPager;

@SuppressWarnings({"javadoc"})
public final class FragmentStuCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView next;

  @NonNull
  public final PenToolBarView penToolBar;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final SuperTextView stvFinishCorrect;

  @NonNull
  public final SuperTextView stvIndicator;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentStuCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevel, @NonNull ImageView next, @NonNull PenToolBarView penToolBar,
      @NonNull ImageView pre, @NonNull SuperTextView stvFinishCorrect,
      @NonNull SuperTextView stvIndicator, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.next = next;
    this.penToolBar = penToolBar;
    this.pre = pre;
    this.stvFinishCorrect = stvFinishCorrect;
    this.stvIndicator = stvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull 
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, and
    // parent only shapes its LayoutParams. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stu_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuCorrectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. If
    // pen_tool_bar is absent, the search stops there and reports it even when later views are
    // missing too.
    missingId: {
      id = R.id.iv_level;
      // Searches the views under rootView and returns null when none carries this id.
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pen_tool_bar;
      PenToolBarView penToolBar = ViewBindings.findChildViewById(rootView, id);
      if (penToolBar == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.stv_finish_correct;
      SuperTextView stvFinishCorrect = ViewBindings.findChildViewById(rootView, id);
      if (stvFinishCorrect == null) {
        break missingId;
      }

      id = R.id.stv_indicator;
      SuperTextView stvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stvIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentStuCorrectionBinding((ConstraintLayout) rootView, ivLevel, next,
          penToolBar, pre, stvFinishCorrect, stvIndicator, viewPager);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
