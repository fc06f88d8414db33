/*
 * Binds the fragment_evaluation_select_class layout, giving typed access to six child views under
 * a RelativeLayout root: a header, a SwipeRefreshLayout, a RecyclerView, a ConstraintLayout, an
 * ImageView and a TextView. Both inflate overloads end in bind, and bind may also be called
 * directly on a view inflated elsewhere. bind checks the six ids in declaration order and returns
 * an instance only if every one resolves. Otherwise it reports the first id that did not resolve.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentEvaluationSelectClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyTip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rvSelectClass;

  @NonNull
  public final TextView tvContact;

  /**
   * Called only from bind after every lookup has passed, so each stored field refers to a view
   * that exists under rootView.
   */
  private FragmentEvaluationSelectClassBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEmptyTip, @NonNull ImageView imageView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull CommonHeaderView rlTitle,
      @NonNull RecyclerView rvSelectClass, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.clEmptyTip = clEmptyTip;
    this.imageView = imageView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlTitle = rlTitle;
    this.rvSelectClass = rvSelectClass;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationSelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluation_select_class, parent, false);
    // If attachToParent is true and parent is null, this fails on addView, since only the inflater
    // call accepts a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationSelectClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and goes to the error path below with id still set to the failed
    // lookup. For example, a missing mSwipeRefreshLayout leaves id equal to
    // R.id.mSwipeRefreshLayout after cl_empty_tip and imageView were already found.
    missingId: {
      id = R.id.cl_empty_tip;
      ConstraintLayout clEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyTip == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_select_class;
      RecyclerView rvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectClass == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      return new FragmentEvaluationSelectClassBinding((RelativeLayout) rootView, clEmptyTip,
          imageView, mSwipeRefreshLayout, rlTitle, rvSelectClass, tvContact);
    }
    // The resource name, not the raw int, goes into the exception message so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
