/*
 * Wraps the fragment_home_work_school_paper layout and keeps typed references to its content
 * frame, header view and tv_chosen text. Both inflate overloads end in bind. bind looks up each
 * required child by id and either builds the holder or throws, naming the first id it could not
 * find. Callers read the public fields and show getRoot.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkSchoolPaperBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, so a layout
   * with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final TextView tvChosen;

  private FragmentHomeWorkSchoolPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull TextView tvChosen) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.mCommonHeaderView = mCommonHeaderView;
    this.tvChosen = tvChosen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSchoolPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkSchoolPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means inflate returns the inflated root,
    // not the parent. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_home_work_school_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkSchoolPaperBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The ids are checked in field order. If fragment_content and tv_chosen are both absent, the
    // exception names fragment_content.
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      return new FragmentHomeWorkSchoolPaperBinding((ConstraintLayout) rootView, fragmentContent,
          mCommonHeaderView, tvChosen);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_chosen produces a message
    // ending in ":id/tv_chosen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
