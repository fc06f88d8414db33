/*
 * Binds the fragment_white_board layout: a FrameLayout root holding a nested bottom layout,
 * previous and next image controls, a MultiPointMoveLayout, a page indicator text and a
 * SlideSwitcher. bind resolves seven ids in order, and the first is turned into a
 * BoardBottomLayoutBinding through that class's own bind. This binding therefore exposes the
 * nested binding rather than the raw view. Any missing id stops the lookups and throws with that
 * id's name.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.MultiPointMoveLayout;
import com.brasavia.pptAssistant.widget.SlideSwitcher;

public final class FragmentWhiteBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the view under board_bottom_layout, not the view itself.
   */
  @NonNull
  public final BoardBottomLayoutBinding boardBottomLayout;

  @NonNull
  public final ConstraintLayout clPreNext;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final MultiPointMoveLayout moveLayout;

  @NonNull
  public final TextView pageIndicator;

  /**
   * Named viewPager but typed as SlideSwitcher; the view under view_pager must be of that class.
   */
  @NonNull
  public final SlideSwitcher viewPager;

  private FragmentWhiteBoardBinding(@NonNull FrameLayout rootView,
      @NonNull BoardBottomLayoutBinding boardBottomLayout, @NonNull ConstraintLayout clPreNext,
      @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull MultiPointMoveLayout moveLayout, @NonNull TextView pageIndicator,
      @NonNull SlideSwitcher viewPager) {
    this.rootView = rootView;
    this.boardBottomLayout = boardBottomLayout;
    this.clPreNext = clPreNext;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.moveLayout = moveLayout;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; addView below attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_white_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteBoardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.board_bottom_layout;
      // Looked up as a plain View because it only feeds BoardBottomLayoutBinding.bind below.
      View boardBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardBottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining six lookups, so it happens even when a later id
      // turns out to be missing.
      BoardBottomLayoutBinding binding_boardBottomLayout = BoardBottomLayoutBinding.bind(boardBottomLayout);

      id = R.id.cl_pre_next;
      ConstraintLayout clPreNext = ViewBindings.findChildViewById(rootView, id);
      if (clPreNext == null) {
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

      id = R.id.move_layout;
      MultiPointMoveLayout moveLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveLayout == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // view_pager is checked last, so a layout missing both cl_pre_next and view_pager reports
      // only cl_pre_next.
      id = R.id.view_pager;
      SlideSwitcher viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentWhiteBoardBinding((FrameLayout) rootView, binding_boardBottomLayout,
          clPreNext, ivNext, ivPre, moveLayout, pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
