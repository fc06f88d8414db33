/*
 * Inflates a layout with a ConstraintLayout root that holds a header, a swipe-refresh container, a
 * tip area, four recycler lists each paired with a text tag, and a confirm text view, and binds
 * all twelve as required fields. The inflate overloads create the root, attach it to the parent if
 * asked, and pass it to bind. bind looks up each child in declaration order and calls the private
 * constructor only when all twelve are present. The fields are final and set once, so instances
 * have no state that changes after binding.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentShareSelectSchoolTextbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final RecyclerView rvPublish;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvBookTag;

  @NonNull
  public final TextView tvGradeTag;

  @NonNull
  public final TextView tvPublishTag;

  @NonNull
  public final TextView tvSubjectTag;

  @NonNull
  public final TextView tvSure;

  private FragmentShareSelectSchoolTextbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull CommonHeaderView rlTitle, @NonNull RecyclerView rvBook,
      @NonNull RecyclerView rvGrade, @NonNull RecyclerView rvPublish,
      @NonNull RecyclerView rvSubject, @NonNull TextView tvBookTag, @NonNull TextView tvGradeTag,
      @NonNull TextView tvPublishTag, @NonNull TextView tvSubjectTag, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlTitle = rlTitle;
    this.rvBook = rvBook;
    this.rvGrade = rvGrade;
    this.rvPublish = rvPublish;
    this.rvSubject = rvSubject;
    this.tvBookTag = tvBookTag;
    this.tvGradeTag = tvGradeTag;
    this.tvPublishTag = tvPublishTag;
    this.tvSubjectTag = tvSubjectTag;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSelectSchoolTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate. Without a parent the root gets no container layout params, and the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSelectSchoolTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the root returned is the inflated top view itself.
    // When asked, attaching happens through addView just below.
    View root = inflater.inflate(R.layout.fragment_share_select_school_textbook, parent, false);
    if (attachToParent) {
      // A null parent on this path fails at addView, so callers that request attaching must supply
      // a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSelectSchoolTextbookBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each lookup is resolved by the type of its assignment target. If a view with this id
      // exists but is of a different class, the implicit cast fails here with ClassCastException
      // instead of a missing-view message.
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      // rl_title must resolve to a CommonHeaderView. Its id prefix does not limit what type is
      // accepted.
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The four recycler lists are checked in the order book, grade, publish, subject. That order
      // only affects which id the message reports when several are missing.
      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.rv_publish;
      RecyclerView rvPublish = ViewBindings.findChildViewById(rootView, id);
      if (rvPublish == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      // The four tag text views follow the same order as the lists. If tv_grade_tag and
      // tv_subject_tag are both absent, the message names tv_grade_tag.
      id = R.id.tv_book_tag;
      TextView tvBookTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTag == null) {
        break missingId;
      }

      id = R.id.tv_grade_tag;
      TextView tvGradeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTag == null) {
        break missingId;
      }

      id = R.id.tv_publish_tag;
      TextView tvPublishTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTag == null) {
        break missingId;
      }

      id = R.id.tv_subject_tag;
      TextView tvSubjectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTag == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is checked only after all twelve lookups have succeeded.
      // A wrong root type surfaces as ClassCastException here.
      return new FragmentShareSelectSchoolTextbookBinding((ConstraintLayout) rootView, clTip,
          mSwipeRefreshLayout, rlTitle, rvBook, rvGrade, rvPublish, rvSubject, tvBookTag,
          tvGradeTag, tvPublishTag, tvSubjectTag, tvSure);
    }
    // Only a break leads here. id still holds the child that failed, and getResourceName expands
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
