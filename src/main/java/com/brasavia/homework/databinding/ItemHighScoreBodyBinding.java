/*
 * Gives typed access to a ConstraintLayout-rooted row with an ImageView, three TextViews and a
 * plain View. inflate builds the view tree and passes it to bind, and bind can also be called on a
 * tree that already exists. A missing child makes bind throw a NullPointerException naming the
 * first absent view in lookup order.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemHighScoreBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScoreNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View, so any view type placed under view_bg in the layout satisfies it.
   */
  @NonNull
  public final View viewBg;

  /**
   * The three TextView parameters sit next to each other, so swapping two in the call from bind
   * would still compile.
   */
  private ItemHighScoreBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull TextView tvName, @NonNull TextView tvScoreNumber,
      @NonNull TextView tvTime, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.tvScoreNumber = tvScoreNumber;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighScoreBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighScoreBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. The view is attached below just when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_high_score_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighScoreBodyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. If tv_score_number is absent, tv_time and
    // view_bg are never searched and the message names tv_score_number.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score_number;
      TextView tvScoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemHighScoreBodyBinding((ConstraintLayout) rootView, imgAvatar, tvName,
          tvScoreNumber, tvTime, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
