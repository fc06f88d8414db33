/*
 * Holds typed references to the views of the item_home_work_custom_choice layout, whose root is a
 * ConstraintLayout. inflate creates the layout and hands its root to bind. bind looks up six
 * children by id and either returns a holder with all of them or throws, naming the first id it
 * could not find. Once built, every field is final and non-null, so callers can use them without
 * null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCustomChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView ques1RecyclerView;

  @NonNull
  public final TextView questitle;

  @NonNull
  public final SuperTextView tvAddSmall;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewSmallBg;

  private ItemHomeWorkCustomChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull RecyclerView ques1RecyclerView,
      @NonNull TextView questitle, @NonNull SuperTextView tvAddSmall,
      @NonNull TextView tvScore, @NonNull View viewSmallBg) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ques1RecyclerView = ques1RecyclerView;
    this.questitle = questitle;
    this.tvAddSmall = tvAddSmall;
    this.tvScore = tvScore;
    this.viewSmallBg = viewSmallBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCustomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCustomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below attaches the view, not inflate. A true attachToParent with a null
    // parent therefore fails there.
    View root = inflater.inflate(R.layout.item_home_work_custom_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCustomChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break always leaves id holding the missing
    // view's id. The checks run in the listed order: with questitle absent, the error names
    // questitle even if later views are also absent.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ques1RecyclerView;
      RecyclerView ques1RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ques1RecyclerView == null) {
        break missingId;
      }

      id = R.id.questitle;
      TextView questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }

      id = R.id.tv_add_small;
      SuperTextView tvAddSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSmall == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_small_bg;
      View viewSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallBg == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The root is cast to
      // ConstraintLayout, so binding a root of another type throws ClassCastException.
      return new ItemHomeWorkCustomChoiceBinding((ConstraintLayout) rootView, bottomLine,
          ques1RecyclerView, questitle, tvAddSmall, tvScore, viewSmallBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
