/*
 * Binds the fragment_word_report layout to typed fields, giving callers direct references to its
 * 27 child views and its root. An instance comes from one of the inflate overloads, which inflate
 * the layout and pass the root to bind, or from calling bind on an existing root. bind looks the
 * views up one by one in a fixed order, stopping at the first missing id and throwing with that
 * id's resource name. Only after all lookups succeed does it call the private constructor, so a
 * returned binding never has a null field. The object keeps nothing beyond these references.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;
import com.brasavia.word.view.WordHeaderView;

public final class FragmentWordReportBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are assigned once in the constructor and keep the views found at bind
   * time; later changes to the view tree do not update them.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clReportInfo;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Held like the other views although a Guideline only positions constraints; it must still be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivSection;

  @NonNull
  public final ImageView ivSelectReport;

  @NonNull
  public final LinearLayout llSelectReport;

  @NonNull
  public final WordHeaderView mHeaderView;

  /**
   * Typed as RecyclerView, so the view carrying this id must be a RecyclerView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final RecyclerView mRefreshView;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreName;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSelectReport;

  @NonNull
  public final TextView tvStudyAgain;

  @NonNull
  public final TextView tvStudyContinue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSubmit;

  @NonNull
  public final TextView tvTimeUsed;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Arguments are positional and in the same order bind finds the views; many share the TextView
   * type, so swapping two of them would still compile but wire the wrong views to the fields.
   */
  private FragmentWordReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clReportInfo,
      @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout clTitle,
      @NonNull Guideline guideline1, @NonNull ImageView imageView2, @NonNull ImageView ivScore,
      @NonNull ImageView ivSection, @NonNull ImageView ivSelectReport,
      @NonNull LinearLayout llSelectReport, @NonNull WordHeaderView mHeaderView,
      @NonNull RecyclerView mRefreshView, @NonNull NestedScrollView nsContent,
      @NonNull TextView textView6, @NonNull TextView tvAllScore, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordName, @NonNull TextView tvScore, @NonNull TextView tvScoreName,
      @NonNull TextView tvSectionName, @NonNull TextView tvSelectReport,
      @NonNull TextView tvStudyAgain, @NonNull TextView tvStudyContinue, @NonNull TextView tvTime,
      @NonNull TextView tvTimeSubmit, @NonNull TextView tvTimeUsed, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clReportInfo = clReportInfo;
    this.clTime = clTime;
    this.clTitle = clTitle;
    this.guideline1 = guideline1;
    this.imageView2 = imageView2;
    this.ivScore = ivScore;
    this.ivSection = ivSection;
    this.ivSelectReport = ivSelectReport;
    this.llSelectReport = llSelectReport;
    this.mHeaderView = mHeaderView;
    this.mRefreshView = mRefreshView;
    this.nsContent = nsContent;
    this.textView6 = textView6;
    this.tvAllScore = tvAllScore;
    this.tvRecord = tvRecord;
    this.tvRecordName = tvRecordName;
    this.tvScore = tvScore;
    this.tvScoreName = tvScoreName;
    this.tvSectionName = tvSectionName;
    this.tvSelectReport = tvSelectReport;
    this.tvStudyAgain = tvStudyAgain;
    this.tvStudyContinue = tvStudyContinue;
    this.tvTime = tvTime;
    this.tvTimeSubmit = tvTimeSubmit;
    this.tvTimeUsed = tvTimeUsed;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater uses parent only for layout parameters and
    // returns the layout root itself, which bind needs; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_word_report, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if cl_empty and cl_report_info are found but cl_time is not, id holds
    // R.id.cl_time when the break runs, so the exception names cl_time and the remaining 24
    // lookups never run.
    missingId: {
      // id must be set before each lookup, not after, or the exception would name the previously
      // found view instead of the missing one.
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_report_info;
      ConstraintLayout clReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReportInfo == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      // The lookup result is cast to the type of the local, so a view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_section;
      ImageView ivSection = ViewBindings.findChildViewById(rootView, id);
      if (ivSection == null) {
        break missingId;
      }

      id = R.id.iv_select_report;
      ImageView ivSelectReport = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectReport == null) {
        break missingId;
      }

      id = R.id.ll_select_report;
      LinearLayout llSelectReport = ViewBindings.findChildViewById(rootView, id);
      if (llSelectReport == null) {
        break missingId;
      }

      // The same id name is used in fragment_word_main; resource ids are app-wide, and searching
      // only under rootView keeps the two layouts' views apart.
      id = R.id.mHeaderView;
      WordHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.mRefreshView;
      RecyclerView mRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshView == null) {
        break missingId;
      }

      id = R.id.ns_content;
      // Lookups search views at any depth under rootView, so views nested inside this scroll view
      // are found the same way as direct children.
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_all_score;
      TextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_name;
      TextView tvScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreName == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_select_report;
      TextView tvSelectReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReport == null) {
        break missingId;
      }

      id = R.id.tv_study_again;
      TextView tvStudyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgain == null) {
        break missingId;
      }

      id = R.id.tv_study_continue;
      TextView tvStudyContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyContinue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_submit;
      TextView tvTimeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time_used;
      TextView tvTimeUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUsed == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null; the cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentWordReportBinding((ConstraintLayout) rootView, clEmpty, clReportInfo,
          clTime, clTitle, guideline1, imageView2, ivScore, ivSection, ivSelectReport,
          llSelectReport, mHeaderView, mRefreshView, nsContent, textView6, tvAllScore, tvRecord,
          tvRecordName, tvScore, tvScoreName, tvSectionName, tvSelectReport, tvStudyAgain,
          tvStudyContinue, tvTime, tvTimeSubmit, tvTimeUsed, tvUnitName);
    }
    // For example, a missing cl_empty is reported as "com.brasavia.word:id/cl_empty".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object and
    // need no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
