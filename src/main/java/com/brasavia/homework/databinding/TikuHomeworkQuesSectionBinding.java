/*
 * Holds the single required TextView, tv_answer_title, of the tiku_homework_ques_section layout,
 * whose root is a LinearLayout. inflate creates the tree and always finishes in bind. bind returns
 * a binding only if that text view is found beneath the root and otherwise throws, naming the id.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class TikuHomeworkQuesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerTitle;

  private TikuHomeworkQuesSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswerTitle) {
    this.rootView = rootView;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuHomeworkQuesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuHomeworkQuesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached at inflate time, so the returned
    // view is the section root. attachToParent being true requires a non-null parent.
    View root = inflater.inflate(R.layout.tiku_homework_ques_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuHomeworkQuesSectionBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any exit from this block means tv_answer_title is missing.
    missingId: {
      id = R.id.tv_answer_title;
      TextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws otherwise.
      return new TikuHomeworkQuesSectionBinding((LinearLayout) rootView, tvAnswerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
