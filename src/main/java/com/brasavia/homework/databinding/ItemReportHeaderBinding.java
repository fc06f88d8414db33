/*
 * Binds the item_report_header layout, which is inflated straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root. bind searches that root for a ScoreView, seven
 * TextViews and one more view, and wraps the last in a ViewHonorAnnunciationBinding, exposing it
 * as a nested binding rather than a raw view. The one inflate overload requires a parent, and any
 * missing ID stops bind with a NullPointerException naming that ID.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;
import com.brasavia.homework.homeworkreport.view.ScoreView;

public final class ItemReportHeaderBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class because it is the caller's parent, whatever its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScoreView mScoreView;

  @NonNull
  public final TextView tvAverageScore;

  @NonNull
  public final TextView tvAverageScoreName;

  @NonNull
  public final TextView tvAverageTime;

  @NonNull
  public final TextView tvMyTime;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreName;

  @NonNull
  public final TextView vHomeworkScore;

  @NonNull
  public final ViewHonorAnnunciationBinding viewHonor;

  private ItemReportHeaderBinding(@NonNull View rootView, @NonNull ScoreView mScoreView,
      @NonNull TextView tvAverageScore, @NonNull TextView tvAverageScoreName,
      @NonNull TextView tvAverageTime, @NonNull TextView tvMyTime, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreName, @NonNull TextView vHomeworkScore,
      @NonNull ViewHonorAnnunciationBinding viewHonor) {
    this.rootView = rootView;
    this.mScoreView = mScoreView;
    this.tvAverageScore = tvAverageScore;
    this.tvAverageScoreName = tvAverageScoreName;
    this.tvAverageTime = tvAverageTime;
    this.tvMyTime = tvMyTime;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreName = tvTotalScoreName;
    this.vHomeworkScore = vHomeworkScore;
    this.viewHonor = viewHonor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation because the layout is inflated into parent and
    // parent is then the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's contents to parent and returns parent
    // itself, so the return value is ignored and parent is bound directly.
    inflater.inflate(R.layout.item_report_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemReportHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in this fixed order and id tracks the current one, so the exception names
    // the first missing view.
    missingId: {
      id = R.id.mScoreView;
      ScoreView mScoreView = ViewBindings.findChildViewById(rootView, id);
      if (mScoreView == null) {
        break missingId;
      }

      id = R.id.tv_average_score;
      TextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScore == null) {
        break missingId;
      }

      id = R.id.tv_average_score_name;
      TextView tvAverageScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScoreName == null) {
        break missingId;
      }

      id = R.id.tv_average_time;
      TextView tvAverageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTime == null) {
        break missingId;
      }

      id = R.id.tv_my_time;
      TextView tvMyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTime == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score_name;
      TextView tvTotalScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreName == null) {
        break missingId;
      }

      id = R.id.v_homework_score;
      TextView vHomeworkScore = ViewBindings.findChildViewById(rootView, id);
      if (vHomeworkScore == null) {
        break missingId;
      }

      id = R.id.view_honor;
      // Found as a plain View first, so its absence takes the same missing-ID path as the others
      // before ViewHonorAnnunciationBinding.bind runs on it.
      View viewHonor = ViewBindings.findChildViewById(rootView, id);
      if (viewHonor == null) {
        break missingId;
      }
      ViewHonorAnnunciationBinding binding_viewHonor = ViewHonorAnnunciationBinding.bind(viewHonor);

      // rootView is passed uncast, unlike layouts with a fixed root type, since it is the caller's
      // parent view.
      return new ItemReportHeaderBinding(rootView, mScoreView, tvAverageScore, tvAverageScoreName,
          tvAverageTime, tvMyTime, tvTotalScore, tvTotalScoreName, vHomeworkScore,
          binding_viewHonor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
