/*
 * Binds the sync-home layout, a LinearLayout root containing an ImageView, a FrameLayout, a
 * ConstraintLayout, a MagicIndicator, two text views, a plain View and a NoScrollViewPager. The
 * inflate overloads inflate the layout and pass its root to bind. bind locates all eight children
 * by id in declaration order and returns a binding holding each of them, or throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.NoScrollViewPager;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeWorkSyncHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  /**
   * In this layout rl_title resolves to a ConstraintLayout; a view of a different class under that
   * id fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvChosen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any widget class with id view_bottom satisfies bind.
   */
  @NonNull
  public final View viewBottom;

  /**
   * The id looked up for this field is R.id.viewPager, in camel case, unlike the underscore-style
   * ids of the other fields.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentHomeWorkSyncHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull FrameLayout llTitle,
      @NonNull MagicIndicator mMagicIndicator, @NonNull ConstraintLayout rlTitle,
      @NonNull TextView tvChosen, @NonNull TextView tvTitle, @NonNull View viewBottom,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.mMagicIndicator = mMagicIndicator;
    this.rlTitle = rlTitle;
    this.tvChosen = tvChosen;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSyncHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the root is inflated against parent but left detached for the
   * caller to add. When it is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentHomeWorkSyncHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_sync_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkSyncHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With ll_title absent, id is left as R.id.ll_title and the
    // six later lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new FragmentHomeWorkSyncHomeBinding((LinearLayout) rootView, ivBack, llTitle,
          mMagicIndicator, rlTitle, tvChosen, tvTitle, viewBottom, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
