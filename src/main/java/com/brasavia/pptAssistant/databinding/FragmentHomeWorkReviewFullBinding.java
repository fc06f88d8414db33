/*
 * Wraps an inflated fragment_home_work_review_full layout and keeps direct references to fifteen
 * of its views, plus the LinearLayout root. Callers use inflate, which builds the view tree and
 * hands it to bind, or they call bind on a tree that is already inflated. bind finds each view by
 * id in a fixed order. It then builds the object through the private constructor, or it throws and
 * names the first id it could not find. All references are final, so a binding stays tied to the
 * one tree it was built from.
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

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkReviewFullBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clQuestionType;

  @NonNull
  public final ImageView ivSelectClassArrow;

  @NonNull
  public final LinearLayout llSelectClass;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Despite the name, this is a CommonHeaderView. R.id.rl_title is one app-wide constant that the
   * home layout binds as a ConstraintLayout, so the type here depends only on this layout.
   */
  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final MaxHeightRecyclerView rvRightAnswer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final SuperTextView tvQuestionTypeAll;

  @NonNull
  public final SuperTextView tvQuestionTypeError;

  @NonNull
  public final SuperTextView tvQuestionTypeRight;

  @NonNull
  public final View viewMarkHeader;

  @NonNull
  public final View viewMarkHeaderStu;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check by then. The constructor only stores the references.
   */
  private FragmentHomeWorkReviewFullBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clQuestionType, @NonNull ImageView ivSelectClassArrow,
      @NonNull LinearLayout llSelectClass, @NonNull RecyclerView mRecyclerView,
      @NonNull CommonHeaderView rlTitle, @NonNull MaxHeightRecyclerView rvRightAnswer,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView textView1,
      @NonNull TextView tvClassName, @NonNull SuperTextView tvQuestionTypeAll,
      @NonNull SuperTextView tvQuestionTypeError, @NonNull SuperTextView tvQuestionTypeRight,
      @NonNull View viewMarkHeader, @NonNull View viewMarkHeaderStu) {
    this.rootView = rootView;
    this.clQuestionType = clQuestionType;
    this.ivSelectClassArrow = ivSelectClassArrow;
    this.llSelectClass = llSelectClass;
    this.mRecyclerView = mRecyclerView;
    this.rlTitle = rlTitle;
    this.rvRightAnswer = rvRightAnswer;
    this.text1 = text1;
    this.text2 = text2;
    this.textView1 = textView1;
    this.tvClassName = tvClassName;
    this.tvQuestionTypeAll = tvQuestionTypeAll;
    this.tvQuestionTypeError = tvQuestionTypeError;
    this.tvQuestionTypeRight = tvQuestionTypeRight;
    this.viewMarkHeader = viewMarkHeader;
    this.viewMarkHeaderStu = viewMarkHeaderStu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere, so the caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentHomeWorkReviewFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeWorkReviewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater can still build layout params from parent. It also
    // makes the call return this layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_home_work_review_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an existing tree into a binding. It either returns an instance with all fifteen views
   * present or throws. It never returns a partly filled object.
   */
  @NonNull
  public static FragmentHomeWorkReviewFullBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. A break out of this labeled block
    // therefore leaves id holding exactly the view that was missing.
    missingId: {
      id = R.id.cl_question_type;
      // ViewBindings.findChildViewById searches only inside rootView's tree. Ids such as
      // mRecyclerView, which recur in other layouts, cannot match a view that lives elsewhere.
      ConstraintLayout clQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionType == null) {
        break missingId;
      }

      id = R.id.iv_select_class_arrow;
      ImageView ivSelectClassArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectClassArrow == null) {
        break missingId;
      }

      id = R.id.ll_select_class;
      LinearLayout llSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClass == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_right_answer;
      MaxHeightRecyclerView rvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvRightAnswer == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_question_type_all;
      SuperTextView tvQuestionTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_question_type_error;
      SuperTextView tvQuestionTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTypeError == null) {
        break missingId;
      }

      id = R.id.tv_question_type_right;
      SuperTextView tvQuestionTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTypeRight == null) {
        break missingId;
      }

      id = R.id.view_mark_header;
      View viewMarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeader == null) {
        break missingId;
      }

      id = R.id.view_mark_header_stu;
      View viewMarkHeaderStu = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkHeaderStu == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout; any other root fails here with a ClassCastException after all id checks have
      // passed.
      return new FragmentHomeWorkReviewFullBinding((LinearLayout) rootView, clQuestionType,
          ivSelectClassArrow, llSelectClass, mRecyclerView, rlTitle, rvRightAnswer, text1, text2,
          textView1, tvClassName, tvQuestionTypeAll, tvQuestionTypeError, tvQuestionTypeRight,
          viewMarkHeader, viewMarkHeaderStu);
    }
    // Example: if tv_class_name were absent, id still holds R.id.tv_class_name, and
    // getResourceName turns it into a package:id/tv_class_name string. Lookups after the first
    // miss never run, so only that one id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
