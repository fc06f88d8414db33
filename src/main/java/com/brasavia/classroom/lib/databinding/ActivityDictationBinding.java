/*
 * Binds the activity_dictation layout, holding its LinearLayout root and one FrameLayout
 * container. inflate and bind both lead to a single lookup, which either builds the object or
 * throws.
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

import com.brasavia.classroom.lib.R;

public final class ActivityDictationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the fl_dicattion_container id. bind throws rather than leave this field null, so
   * callers may use it without checks.
   */
  @NonNull
  public final FrameLayout flDicattionContainer;

  private ActivityDictationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDicattionContainer) {
    this.rootView = rootView;
    this.flDicattionContainer = flDicattionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. Adding to it happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dictation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictationBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure always names fl_dicattion_container. Otherwise the root
    // is cast to LinearLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = R.id.fl_dicattion_container;
      FrameLayout flDicattionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDicattionContainer == null) {
        break missingId;
      }

      return new ActivityDictationBinding((LinearLayout) rootView, flDicattionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
