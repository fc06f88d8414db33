/*
 * Holds the two text views of the tiku_homework_ques_item layout, whose root is a RelativeLayout:
 * tv_sq_title and tv_subscript. Both inflate overloads produce the root and pass it to bind. bind
 * searches for each id in that order and throws for the first one absent. A returned binding
 * always holds both views.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class TikuHomeworkQuesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSqTitle;

  @NonNull
  public final TextView tvSubscript;

  private TikuHomeworkQuesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSqTitle, @NonNull TextView tvSubscript) {
    this.rootView = rootView;
    this.tvSqTitle = tvSqTitle;
    this.tvSubscript = tvSubscript;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuHomeworkQuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuHomeworkQuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false makes the inflater size the root with the parent's
    // layout params yet return the root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tiku_homework_ques_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuHomeworkQuesItemBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so a break leaves it on the failed one. If both views
    // are missing, tv_sq_title is reported, since it is checked first.
    int id;
    missingId: {
      id = R.id.tv_sq_title;
      TextView tvSqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSqTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The root must be a RelativeLayout.
      return new TikuHomeworkQuesItemBinding((RelativeLayout) rootView, tvSqTitle, tvSubscript);
    }
    // The resource name gives a readable identifier for the exception instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
