/*
 * Binds the fragment_home_work_single_details layout to typed fields, including two SuperTextView
 * instances from the com.coorchice library and a plain View. Callers build it through inflate,
 * which inflates the layout and calls bind, or by calling bind on an existing view. bind performs
 * nine lookups and constructs the binding only if all of them succeed. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

/**
 * The root is a LinearLayout, and every field is set once in the private constructor and never
 * reassigned.
 */
public final class FragmentHomeWorkSingleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as the library's SuperTextView, so the view under tv_choose in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvChoose;

  @NonNull
  public final TextView tvOriginSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SuperTextView tvTopDifficulty;

  @NonNull
  public final TextView tvType;

  /**
   * Declared as the base View type, so the lookup in bind accepts whatever view class carries the
   * id view1.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this. Six parameters are TextView or SuperTextView, so the order at the call
   * in bind must match this list to keep each view on its own field.
   */
  private FragmentHomeWorkSingleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebView, @NonNull CommonHeaderView rlTitle,
      @NonNull RelativeLayout rlTop, @NonNull SuperTextView tvChoose, @NonNull TextView tvOriginSort,
      @NonNull TextView tvTime, @NonNull SuperTextView tvTopDifficulty, @NonNull TextView tvType,
      @NonNull View view1) {
    this.rootView = rootView;
    this.flWebView = flWebView;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tvChoose = tvChoose;
    this.tvOriginSort = tvOriginSort;
    this.tvTime = tvTime;
    this.tvTopDifficulty = tvTopDifficulty;
    this.tvType = tvType;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSingleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true. Otherwise the parent only supplies
   * LayoutParams for the inflated root.
   */
  @NonNull
  public static FragmentHomeWorkSingleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_home_work_single_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same labeled-block scheme as the other bindings. The variable id always holds the id of the
   * lookup in progress.
   */
  @NonNull
  public static FragmentHomeWorkSingleDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first lookup is fl_webView, so a layout missing every child reports fl_webView.
      id = R.id.fl_webView;
      FrameLayout flWebView = ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      SuperTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_origin_sort;
      TextView tvOriginSort = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginSort == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_difficulty;
      SuperTextView tvTopDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all nine children were found.
      return new FragmentHomeWorkSingleDetailsBinding((LinearLayout) rootView, flWebView, rlTitle,
          rlTop, tvChoose, tvOriginSort, tvTime, tvTopDifficulty, tvType, view1);
    }
    // Reached only via break, and builds the message from the full resource name of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
