/*
 * Gives typed access to the thirteen child views of the fragment_stu_review_list layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks each child
 * up by id in a fixed order and only then calls the private constructor, so every final field is
 * set once and an instance exists only when all thirteen views were found. A missing view ends
 * binding with a NullPointerException that names its id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class FragmentStuReviewListBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and reached through getRoot, the one method the
   * ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivExplainCount;

  @NonNull
  public final ImageView ivExplainSelect;

  @NonNull
  public final SuperTextView ivNext;

  @NonNull
  public final SuperTextView ivPre;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llJoinExplain;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final SuperTextView stvBack;

  @NonNull
  public final SuperTextView stvCloseQuestion;

  @NonNull
  public final TextView tvImageIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final ViewPager2 vpImageList;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; ivNext, ivPre, stvBack and stvCloseQuestion share the type SuperTextView, so
   * swapping them here or in the call in bind would still compile.
   */
  private FragmentStuReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivExplainCount, @NonNull ImageView ivExplainSelect,
      @NonNull SuperTextView ivNext, @NonNull SuperTextView ivPre, @NonNull ImageView ivRotate,
      @NonNull LinearLayout llJoinExplain, @NonNull RecyclerView rvStudentList,
      @NonNull SuperTextView stvBack, @NonNull SuperTextView stvCloseQuestion,
      @NonNull TextView tvImageIndicator, @NonNull TextView tvTitle, @NonNull View viewBottomBg,
      @NonNull ViewPager2 vpImageList) {
    this.rootView = rootView;
    this.ivExplainCount = ivExplainCount;
    this.ivExplainSelect = ivExplainSelect;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivRotate = ivRotate;
    this.llJoinExplain = llJoinExplain;
    this.rvStudentList = rvStudentList;
    this.stvBack = stvBack;
    this.stvCloseQuestion = stvCloseQuestion;
    this.tvImageIndicator = tvImageIndicator;
    this.tvTitle = tvTitle;
    this.viewBottomBg = viewBottomBg;
    this.vpImageList = vpImageList;
  }

  /**
   * Returns the same object passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentStuReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the inflater can still build the root's layout
    // params from it while attaching is done separately below; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_stu_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a failed lookup throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentStuReviewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // When several ids are absent, only the earliest in this sequence is reported; if
    // iv_explain_count is found but iv_explain_select is not, the second check breaks with id
    // equal to R.id.iv_explain_select and the later lookups never run.
    missingId: {
      id = R.id.iv_explain_count;
      // findChildViewById returns null instead of throwing when nothing under the root has the id;
      // its result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException here.
      TextView ivExplainCount = ViewBindings.findChildViewById(rootView, id);
      if (ivExplainCount == null) {
        break missingId;
      }

      id = R.id.iv_explain_select;
      ImageView ivExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivExplainSelect == null) {
        break missingId;
      }

      id = R.id.iv_next;
      SuperTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      SuperTextView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_join_explain;
      LinearLayout llJoinExplain = ViewBindings.findChildViewById(rootView, id);
      if (llJoinExplain == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.stv_back;
      SuperTextView stvBack = ViewBindings.findChildViewById(rootView, id);
      if (stvBack == null) {
        break missingId;
      }

      id = R.id.stv_close_question;
      SuperTextView stvCloseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (stvCloseQuestion == null) {
        break missingId;
      }

      id = R.id.tv_image_indicator;
      TextView tvImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvImageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.vp_image_list;
      ViewPager2 vpImageList = ViewBindings.findChildViewById(rootView, id);
      if (vpImageList == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so none of the arguments is null.
      return new FragmentStuReviewListBinding((ConstraintLayout) rootView, ivExplainCount,
          ivExplainSelect, ivNext, ivPre, ivRotate, llJoinExplain, rvStudentList, stvBack,
          stvCloseQuestion, tvImageIndicator, tvTitle, viewBottomBg, vpImageList);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
