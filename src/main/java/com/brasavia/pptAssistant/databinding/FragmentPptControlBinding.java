/*
 * Gives typed access to the views of the fragment_ppt_control layout, whose root is a
 * ConstraintLayout. inflate builds the tree from the resource and passes it to bind, which
 * resolves each id in alphabetical order of id name. bind wraps the two included bottom layouts in
 * PptControlBottomLayoutBinding and PptMarkBottomLayoutBinding, then calls the private
 * constructor. The project widgets SizeChangeFrameLayout and SlideSwitcher are found by id just
 * like platform views. Any id that is not found ends binding with a NullPointerException that
 * names it.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.SizeChangeFrameLayout;
import com.brasavia.pptAssistant.widget.SlideSwitcher;

public final class FragmentPptControlBinding implements ViewBinding {
  /**
   * Unlike the two pen fragment bindings, the root here is a ConstraintLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animationIndicator;

  /**
   * A Group helper passes its visibility to the views it references, so toggling it hides or shows
   * them together.
   */
  @NonNull
  public final Group assGpPreNext;

  @NonNull
  public final ImageView assNext;

  @NonNull
  public final SuperTextView assPageIndicator;

  @NonNull
  public final ImageView assPre;

  @NonNull
  public final ConstraintLayout clC30PreNext;

  @NonNull
  public final FrameLayout flThumbnail;

  @NonNull
  public final ImageView ivExpandToolBar;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  /**
   * A project widget type; bind expects the view at left_layout to be exactly this class or a
   * subclass of it.
   */
  @NonNull
  public final SizeChangeFrameLayout leftLayout;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView pageIndicator;

  /**
   * A nested binding for the included toolbar layout; its children are reached through this
   * object, not through a raw View.
   */
  @NonNull
  public final PptControlBottomLayoutBinding pptControlToolBar;

  /**
   * A nested binding for a second include, of a different binding type than pptControlToolBar, so
   * each include exposes its own set of children.
   */
  @NonNull
  public final PptMarkBottomLayoutBinding pptMarkBottomLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final ImageView shrinkBar;

  /**
   * Typed as the project widget SlideSwitcher found at view_pager; code using it goes through that
   * class's methods.
   */
  @NonNull
  public final SlideSwitcher viewPager;

  /**
   * Only bind calls this, after every lookup has passed; both nested bindings arrive already
   * built.
   */
  private FragmentPptControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animationIndicator, @NonNull Group assGpPreNext, @NonNull ImageView assNext,
      @NonNull SuperTextView assPageIndicator, @NonNull ImageView assPre,
      @NonNull ConstraintLayout clC30PreNext, @NonNull FrameLayout flThumbnail,
      @NonNull ImageView ivExpandToolBar, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull SizeChangeFrameLayout leftLayout, @NonNull TextView note,
      @NonNull TextView pageIndicator, @NonNull PptControlBottomLayoutBinding pptControlToolBar,
      @NonNull PptMarkBottomLayoutBinding pptMarkBottomLayout, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView rvThumbnail, @NonNull ImageView shrinkBar,
      @NonNull SlideSwitcher viewPager) {
    this.rootView = rootView;
    this.animationIndicator = animationIndicator;
    this.assGpPreNext = assGpPreNext;
    this.assNext = assNext;
    this.assPageIndicator = assPageIndicator;
    this.assPre = assPre;
    this.clC30PreNext = clC30PreNext;
    this.flThumbnail = flThumbnail;
    this.ivExpandToolBar = ivExpandToolBar;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.leftLayout = leftLayout;
    this.note = note;
    this.pageIndicator = pageIndicator;
    this.pptControlToolBar = pptControlToolBar;
    this.pptMarkBottomLayout = pptMarkBottomLayout;
    this.rightLayout = rightLayout;
    this.rvThumbnail = rvThumbnail;
    this.shrinkBar = shrinkBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPptControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPptControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching happens by hand below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ppt_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all the ids below; only the first
   * missing id is reported.
   */
  @NonNull
  public static FragmentPptControlBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // id is set before each search, so a break leaves it naming the failed view; for example, if
    // fl_thumbnail is absent, the six lookups before it pass, id equals R.id.fl_thumbnail, and the
    // message names that view.
    missingId: {
      id = R.id.animation_indicator;
      TextView animationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (animationIndicator == null) {
        break missingId;
      }

      id = R.id.ass_gp_pre_next;
      Group assGpPreNext = ViewBindings.findChildViewById(rootView, id);
      if (assGpPreNext == null) {
        break missingId;
      }

      id = R.id.ass_next;
      ImageView assNext = ViewBindings.findChildViewById(rootView, id);
      if (assNext == null) {
        break missingId;
      }

      id = R.id.ass_page_indicator;
      SuperTextView assPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (assPageIndicator == null) {
        break missingId;
      }

      id = R.id.ass_pre;
      ImageView assPre = ViewBindings.findChildViewById(rootView, id);
      if (assPre == null) {
        break missingId;
      }

      id = R.id.cl_c30_pre_next;
      ConstraintLayout clC30PreNext = ViewBindings.findChildViewById(rootView, id);
      if (clC30PreNext == null) {
        break missingId;
      }

      id = R.id.fl_thumbnail;
      FrameLayout flThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_expand_tool_bar;
      ImageView ivExpandToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandToolBar == null) {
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

      id = R.id.left_layout;
      // If the view at left_layout has another class, the implicit cast on this assignment throws
      // ClassCastException rather than breaking out of the block.
      SizeChangeFrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.ppt_control_tool_bar;
      View pptControlToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pptControlToolBar == null) {
        break missingId;
      }
      // The include is wrapped at once, and only the nested binding is kept; anything its bind
      // throws leaves this method before the later ids are looked up.
      PptControlBottomLayoutBinding binding_pptControlToolBar = PptControlBottomLayoutBinding.bind(pptControlToolBar);

      id = R.id.ppt_mark_bottom_layout;
      View pptMarkBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (pptMarkBottomLayout == null) {
        break missingId;
      }
      // Bound the same way as the toolbar, but with its own binding class, so each include keeps
      // its own set of child fields.
      PptMarkBottomLayoutBinding binding_pptMarkBottomLayout = PptMarkBottomLayoutBinding.bind(pptMarkBottomLayout);

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail;
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = R.id.shrink_bar;
      ImageView shrinkBar = ViewBindings.findChildViewById(rootView, id);
      if (shrinkBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SlideSwitcher viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast needs a ConstraintLayout root, or it
      // throws ClassCastException.
      return new FragmentPptControlBinding((ConstraintLayout) rootView, animationIndicator,
          assGpPreNext, assNext, assPageIndicator, assPre, clC30PreNext, flThumbnail,
          ivExpandToolBar, ivNext, ivPre, leftLayout, note, pageIndicator, binding_pptControlToolBar,
          binding_pptMarkBottomLayout, rightLayout, rvThumbnail, shrinkBar, viewPager);
    }
    // Converts the failing id into a package:id/entry name for the exception message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
