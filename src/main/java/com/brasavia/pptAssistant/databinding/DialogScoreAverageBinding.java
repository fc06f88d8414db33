/*
 * Wraps the dialog_score_average layout. inflate turns the layout into a view tree and passes its
 * root to bind. bind looks up nine child views by ID and stores them, with the RelativeLayout
 * root, in final public fields. Because the constructor is private and bind null-checks all nine
 * views first, a returned binding never holds a null field. Callers use the fields directly and
 * place the root with getRoot.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogScoreAverageBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.edt_all_score. Each public field below follows the same pattern and is taken
   * from the ID with the matching snake_case name.
   */
  @NonNull
  public final EditText edtAllScore;

  @NonNull
  public final EditText edtEachScore;

  @NonNull
  public final LinearLayout llAllScore;

  @NonNull
  public final LinearLayout llEachScore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEachScore;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogScoreAverageBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtAllScore,
      @NonNull EditText edtEachScore, @NonNull LinearLayout llAllScore,
      @NonNull LinearLayout llEachScore, @NonNull TextView tvCancel, @NonNull TextView tvEachScore,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.edtAllScore = edtAllScore;
    this.edtEachScore = edtEachScore;
    this.llAllScore = llAllScore;
    this.llEachScore = llEachScore;
    this.tvCancel = tvCancel;
    this.tvEachScore = tvEachScore;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreAverageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes, so
    // the caller sets layout params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreAverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent generate layout params, and it returns the
    // layout root rather than the parent, which is what bind needs. The root is attached
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_score_average, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreAverageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at a break it names the first view that was not
    // found. Checks run in field order, so when several views are missing only the earliest one is
    // reported.
    missingId: {
      id = R.id.edt_all_score;
      EditText edtAllScore = ViewBindings.findChildViewById(rootView, id);
      if (edtAllScore == null) {
        break missingId;
      }

      id = R.id.edt_each_score;
      EditText edtEachScore = ViewBindings.findChildViewById(rootView, id);
      if (edtEachScore == null) {
        break missingId;
      }

      id = R.id.ll_all_score;
      LinearLayout llAllScore = ViewBindings.findChildViewById(rootView, id);
      if (llAllScore == null) {
        break missingId;
      }

      id = R.id.ll_each_score;
      LinearLayout llEachScore = ViewBindings.findChildViewById(rootView, id);
      if (llEachScore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_each_score;
      TextView tvEachScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEachScore == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogScoreAverageBinding((RelativeLayout) rootView, edtAllScore, edtEachScore,
          llAllScore, llEachScore, tvCancel, tvEachScore, tvSure, tvTitle, view);
    }
    // If tv_sure is the missing view, getResourceName yields a name in the form
    // package:id/tv_sure, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
