/*
 * Binds the views of the homework correction main layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate variant inflates the layout and hands its
 * root to bind. Bind finds each of the nine required child views by id, in a fixed order, and
 * builds the holder only when all of them exist. The first absent view stops the search, and a
 * NullPointerException reports it by resource name.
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

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every public field is non-null once construction succeeds, because bind is the only caller of
 * the private constructor and it checks each view first.
 */
public final class FragmentHomeWorkCorrectionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectClass;

  @NonNull
  public final LinearLayout llSelectClass;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final SuperTextView stvShowFilter;

  @NonNull
  public final TextView tvPhotoAnswerTip;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final View viewDriver;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeWorkCorrectionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectClass, @NonNull LinearLayout llSelectClass,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonHeaderView rlTitle,
      @NonNull SuperTextView stvShowFilter, @NonNull TextView tvPhotoAnswerTip,
      @NonNull TextView tvSelectClass, @NonNull View viewDriver, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSelectClass = ivSelectClass;
    this.llSelectClass = llSelectClass;
    this.magicIndicator = magicIndicator;
    this.rlTitle = rlTitle;
    this.stvShowFilter = stvShowFilter;
    this.tvPhotoAnswerTip = tvPhotoAnswerTip;
    this.tvSelectClass = tvSelectClass;
    this.viewDriver = viewDriver;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, which is the inflated layout's own root
   * rather than any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from XML
   * produce no layout params until some caller adds the view to a container.
   */
  @NonNull
  public static FragmentHomeWorkCorrectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkCorrectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // while still returning the layout root itself. Attaching here would make inflate return
    // parent, and bind would be handed the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_work_correction_main, parent, false);
    // An attachToParent of true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkCorrectionMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names only the
    // first. For example, with both iv_select_class and view_pager missing, it reports
    // iv_select_class.
    missingId: {
      id = R.id.iv_select_class;
      ImageView ivSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectClass == null) {
        break missingId;
      }

      id = R.id.ll_select_class;
      LinearLayout llSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClass == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.stv_show_filter;
      SuperTextView stvShowFilter = ViewBindings.findChildViewById(rootView, id);
      if (stvShowFilter == null) {
        break missingId;
      }

      id = R.id.tv_photo_answer_tip;
      TextView tvPhotoAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAnswerTip == null) {
        break missingId;
      }

      id = R.id.tv_select_class;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.view_driver;
      View viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new FragmentHomeWorkCorrectionMainBinding((ConstraintLayout) rootView, ivSelectClass,
          llSelectClass, magicIndicator, rlTitle, stvShowFilter, tvPhotoAnswerTip, tvSelectClass,
          viewDriver, viewPager);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
