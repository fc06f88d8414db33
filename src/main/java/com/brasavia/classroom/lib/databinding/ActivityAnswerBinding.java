/*
 * Binds the activity_answer layout: a LinearLayout root holding a FrameLayout, a
 * ClassRoomHeaderView and a MagicIndicator. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an existing tree to bind. Both paths end in bind, which
 * returns a filled instance or throws naming the first child it could not find.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.common.view.ClassRoomHeaderView;
import com.brasavia.classroom.lib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the FrameLayout with id fragment_content. This class only stores the reference and
   * places nothing in it.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ClassRoomHeaderView mCRHeaderView;

  @NonNull
  public final MagicIndicator magicIndicator;

  private ActivityAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull ClassRoomHeaderView mCRHeaderView,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.mCRHeaderView = mCRHeaderView;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fragment_content, then mCRHeaderView, then magic_indicator. For a tree that
    // lacks only the indicator, id ends as magic_indicator and that name goes into the
    // NullPointerException.
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.mCRHeaderView;
      ClassRoomHeaderView mCRHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCRHeaderView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new ActivityAnswerBinding((LinearLayout) rootView, fragmentContent, mCRHeaderView,
          magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
