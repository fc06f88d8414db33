/*
 * Holds typed references to the seven child views of the item_home_work_custom_voice layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout, which passes the new root to
 * bind, or call bind on a root they already have. bind resolves each child by id and returns a
 * holder whose final fields are all non-null, or throws naming the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCustomVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final TextView questitle;

  @NonNull
  public final SuperTextView tvAddSmall;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final View viewSmallBg;

  private ItemHomeWorkCustomVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clVoice, @NonNull TextView questitle,
      @NonNull SuperTextView tvAddSmall, @NonNull TextView tvScore, @NonNull TextView tvVoice,
      @NonNull View viewSmallBg) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clVoice = clVoice;
    this.questitle = questitle;
    this.tvAddSmall = tvAddSmall;
    this.tvScore = tvScore;
    this.tvVoice = tvVoice;
    this.viewSmallBg = viewSmallBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCustomVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCustomVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent only supplying layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_work_custom_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCustomVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id first and breaks on null, so leaving the block early means id is the
    // missing view's id. Reaching the return means every view was found.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // clVoice is typed as ConstraintLayout, so the generic result of findChildViewById is cast
      // to it. A view of another type under this id throws ClassCastException.
      id = R.id.cl_voice;
      ConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.questitle;
      TextView questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }

      id = R.id.tv_add_small;
      SuperTextView tvAddSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSmall == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.view_small_bg;
      View viewSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemHomeWorkCustomVoiceBinding((ConstraintLayout) rootView, bottomLine, clVoice,
          questitle, tvAddSmall, tvScore, tvVoice, viewSmallBg);
    }
    // Example: if tv_voice is absent, the five earlier lookups succeed, id holds R.id.tv_voice,
    // and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
