/*
 * Wraps a small layout with a RelativeLayout root holding a close image, imgClose, and a text
 * view, textView. inflate builds the tree from layout_score_custom_text_view and hands it to bind.
 * bind looks up both children in that order, throws on the first missing one, and constructs the
 * binding only when both are present.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;

public final class LayoutScoreCustomTextViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textView;

  private LayoutScoreCustomTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreCustomTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams, so its declared size
    // is not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreCustomTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView attaches when asked and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.layout_score_custom_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreCustomTextViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If imgClose is present and textView is missing, the break
    // leaves id as R.id.textView.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutScoreCustomTextViewBinding((RelativeLayout) rootView, imgClose, textView);
    }
    // Turns that int ID into "package:id/textView" style text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
