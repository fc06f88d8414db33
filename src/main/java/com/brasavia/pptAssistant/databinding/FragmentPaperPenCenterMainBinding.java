/*
 * Binds the fragment_paper_pen_center_main layout, whose root is a LinearLayout. Under it are a
 * top area, a book-creation area with its text and image, a header, a tab indicator, a tip text
 * and a pager. inflate builds the tree and forwards its root to bind. bind resolves eight required
 * children one after another and only stores them with the root in an immutable holder once every
 * one is found. Any gap aborts with a NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPaperPenCenterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCreateSmartBook;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvCreateBook;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPaperPenCenterMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCreateSmartBook, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imageView4, @NonNull MagicIndicator mMagicIndicator,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvCreateBook, @NonNull TextView tvTip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clCreateSmartBook = clCreateSmartBook;
    this.clTop = clTop;
    this.imageView4 = imageView4;
    this.mMagicIndicator = mMagicIndicator;
    this.rlTitle = rlTitle;
    this.tvCreateBook = tvCreateBook;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperPenCenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperPenCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting the parent
    // supply layout params. Attaching is done by the explicit addView, so bind always sees the
    // same detached-or-added root.
    View root = inflater.inflate(R.layout.fragment_paper_pen_center_main, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperPenCenterMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first gap. Example: if tv_tip is absent, the six
    // views before it were found and id was last set to R.id.tv_tip. The break then skips the
    // viewPager lookup, and the message names tv_tip, not any later view that is also missing.
    missingId: {
      id = R.id.cl_create_smart_book;
      ConstraintLayout clCreateSmartBook = ViewBindings.findChildViewById(rootView, id);
      if (clCreateSmartBook == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_book;
      TextView tvCreateBook = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBook == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException after all
      // eight lookups have passed.
      return new FragmentPaperPenCenterMainBinding((LinearLayout) rootView, clCreateSmartBook,
          clTop, imageView4, mMagicIndicator, rlTitle, tvCreateBook, tvTip, viewPager);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
