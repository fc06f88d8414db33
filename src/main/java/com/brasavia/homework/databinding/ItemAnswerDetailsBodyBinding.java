/*
 * Wraps the body of an answer-details item: a horizontal audio play view and an answer image
 * inside a RelativeLayout root. inflate creates the tree from item_answer_details_body and
 * forwards it to bind. bind finds the audio view first, then the image, and throws naming the
 * first ID it cannot find, so a binding returned from either path has both fields non-null.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.homework.R;

public final class ItemAnswerDetailsBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as HorAudioPlayView, so the layout must declare that class under hwap_play_view, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final HorAudioPlayView hwapPlayView;

  @NonNull
  public final ImageView imgAnswerDetails;

  private ItemAnswerDetailsBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull HorAudioPlayView hwapPlayView, @NonNull ImageView imgAnswerDetails) {
    this.rootView = rootView;
    this.hwapPlayView = hwapPlayView;
    this.imgAnswerDetails = imgAnswerDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerDetailsBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerDetailsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. The view is attached afterwards
    // by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_answer_details_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerDetailsBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so after a break id identifies the missing view.
    // hwap_play_view is reported if both are absent.
    missingId: {
      id = R.id.hwap_play_view;
      HorAudioPlayView hwapPlayView = ViewBindings.findChildViewById(rootView, id);
      if (hwapPlayView == null) {
        break missingId;
      }

      id = R.id.img_answer_details;
      ImageView imgAnswerDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerDetails == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot returns.
      return new ItemAnswerDetailsBodyBinding((RelativeLayout) rootView, hwapPlayView,
          imgAnswerDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
