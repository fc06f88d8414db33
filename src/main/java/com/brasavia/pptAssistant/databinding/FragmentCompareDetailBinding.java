/*
 * Holds typed references to the views of fragment_compare_detail: an included bottom control
 * layout, a ViewPager2, and the images and page text around it. inflate loads the layout and
 * passes its root to bind. bind finds each child by id in order and builds the object only when
 * all of them are present; a missing id throws a NullPointerException naming it. The included
 * layout is wrapped in its own binding object, so its views are reached through bottomControlView
 * rather than directly.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

public final class FragmentCompareDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding, not a View. Its root is the view that bind found under bottom_control_view.
   */
  @NonNull
  public final SboardBottomLayoutBinding bottomControlView;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCompareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SboardBottomLayoutBinding bottomControlView, @NonNull ImageView imgRotate,
      @NonNull ImageView next, @NonNull TextView pageIndicator, @NonNull ImageView pre,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomControlView = bottomControlView;
    this.imgRotate = imgRotate;
    this.next = next;
    this.pageIndicator = pageIndicator;
    this.pre = pre;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_compare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_control_view;
      // Looked up as a plain View because it only serves as the root passed to
      // SboardBottomLayoutBinding.bind.
      View bottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlView == null) {
        break missingId;
      }
      // This binding is built before the remaining lookups. It is therefore created even when a
      // later id such as view_pager turns out to be missing.
      SboardBottomLayoutBinding binding_bottomControlView = SboardBottomLayoutBinding.bind(bottomControlView);

      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type fails this cast with a
      // ClassCastException.
      return new FragmentCompareDetailBinding((ConstraintLayout) rootView, binding_bottomControlView,
          imgRotate, next, pageIndicator, pre, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
