/*
 * Binds a RelativeLayout-rooted question item with a LinearLayout, a FillEvaShowAnswerWebView and
 * two TextViews. Either inflate path ends in bind. bind looks up the four children in order and
 * throws a NullPointerException naming the first missing one, so an instance always holds all
 * four.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;

public final class ItemFillEvaViewHomeWorkQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFill;

  /**
   * Typed as the app's own WebView subclass. The matching layout element must be that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FillEvaShowAnswerWebView mWebView;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView tvAnswer;

  private ItemFillEvaViewHomeWorkQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFill, @NonNull FillEvaShowAnswerWebView mWebView,
      @NonNull TextView sort, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.llFill = llFill;
    this.mWebView = mWebView;
    this.sort = sort;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillEvaViewHomeWorkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillEvaViewHomeWorkQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the view correct layout params. Adding
    // it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fill_eva_view_home_work_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillEvaViewHomeWorkQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup's id. If ll_fill and mWebView
    // exist but sort does not, the exception names sort.
    missingId: {
      id = R.id.ll_fill;
      LinearLayout llFill = ViewBindings.findChildViewById(rootView, id);
      if (llFill == null) {
        break missingId;
      }

      id = R.id.mWebView;
      FillEvaShowAnswerWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemFillEvaViewHomeWorkQuestionBinding((RelativeLayout) rootView, llFill, mWebView,
          sort, tvAnswer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
