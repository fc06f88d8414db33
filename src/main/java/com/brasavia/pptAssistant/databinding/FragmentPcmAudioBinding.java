/*
 * Binds the fragment_pcm_audio layout, exposing three buttons found by id plus the root
 * LinearLayout. inflate builds the tree and passes its root to bind. bind checks the three buttons
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class FragmentPcmAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPlay2;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout rlContent;

  private FragmentPcmAudioBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlay,
      @NonNull Button btnPlay2, @NonNull Button btnStart, @NonNull LinearLayout rlContent) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnPlay2 = btnPlay2;
    this.btnStart = btnStart;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPcmAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPcmAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params. The addView below
    // attaches the root when asked, and a null parent there would fail.
    View root = inflater.inflate(R.layout.fragment_pcm_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPcmAudioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that button's id. Example: if btn_play2 is
    // missing, btn_start is never searched and the message names btn_play2.
    missingId: {
      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play2;
      Button btnPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay2 == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // rlContent is not looked up: it is the root view itself, so it needs no missing-view check
      // and always refers to the same object as getRoot(). The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout rlContent = (LinearLayout) rootView;

      return new FragmentPcmAudioBinding((LinearLayout) rootView, btnPlay, btnPlay2, btnStart,
          rlContent);
    }
    // Reached only via break, so id is the button that was not found; getResourceName makes it
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
