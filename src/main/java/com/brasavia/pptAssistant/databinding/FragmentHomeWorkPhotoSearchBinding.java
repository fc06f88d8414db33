/*
 * Binds the fragment_home_work_photo_search layout to typed fields. An inflate call builds the
 * view tree and hands it to bind, which looks up eight child views by ID and passes them to the
 * private constructor. Each field is set once there and never reassigned, so a binding instance
 * either holds all eight views or is never created. A missing ID makes bind throw
 * NullPointerException naming that ID, and the root view must be a LinearLayout for the cast in
 * bind to succeed.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkPhotoSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlSumScore;

  @NonNull
  public final TextView tvChosen;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentHomeWorkPhotoSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPic, @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlSumScore,
      @NonNull TextView tvChosen, @NonNull TextView tvPhoto, @NonNull TextView tvSum,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mRecyclerView = mRecyclerView;
    this.rlSumScore = rlSumScore;
    this.tvChosen = tvChosen;
    this.tvPhoto = tvPhoto;
    this.tvSum = tvSum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentHomeWorkPhotoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root's layout params are built
   * for that parent. The root is then added to parent only when attachToParent is true, and in
   * that case parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentHomeWorkPhotoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_photo_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkPhotoSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_sum_score;
      RelativeLayout rlSumScore = ViewBindings.findChildViewById(rootView, id);
      if (rlSumScore == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentHomeWorkPhotoSearchBinding((LinearLayout) rootView, ivPic,
          mCommonHeaderView, mRecyclerView, rlSumScore, tvChosen, tvPhoto, tvSum, viewLine);
    }
    // Reached only after a break, with id still holding the ID tried last. For example, if iv_pic
    // and mCommonHeaderView are found but mRecyclerView is not, the message names the
    // mRecyclerView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
