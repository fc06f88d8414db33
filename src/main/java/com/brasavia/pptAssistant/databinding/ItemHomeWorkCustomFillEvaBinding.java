/*
 * Gives typed, non-null access to the seven child views of the item_home_work_custom_fill_eva
 * layout under a ConstraintLayout root. inflate turns the layout into views and passes the root to
 * bind. bind finds each child by id in a fixed order and returns a holder, or throws a
 * NullPointerException naming the first id not found. Each field points into the one view tree
 * that was passed to bind.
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

public final class ItemHomeWorkCustomFillEvaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView ques7RecyclerView;

  @NonNull
  public final TextView questitle;

  @NonNull
  public final TextView tvAddBlank;

  @NonNull
  public final SuperTextView tvAddSmall;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewSmallBg;

  private ItemHomeWorkCustomFillEvaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull RecyclerView ques7RecyclerView,
      @NonNull TextView questitle, @NonNull TextView tvAddBlank,
      @NonNull SuperTextView tvAddSmall, @NonNull TextView tvScore, @NonNull View viewSmallBg) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ques7RecyclerView = ques7RecyclerView;
    this.questitle = questitle;
    this.tvAddBlank = tvAddBlank;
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
  public static ItemHomeWorkCustomFillEvaBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCustomFillEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the view comes back unattached; the addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.item_home_work_custom_fill_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCustomFillEvaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup so that, on break, it names the failing view. For
    // example, if tv_add_blank is absent, the three earlier lookups succeed and the message names
    // tv_add_blank.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ques7RecyclerView;
      RecyclerView ques7RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ques7RecyclerView == null) {
        break missingId;
      }

      id = R.id.questitle;
      TextView questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }

      id = R.id.tv_add_blank;
      TextView tvAddBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBlank == null) {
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

      // Only reached when every lookup found its view. Casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemHomeWorkCustomFillEvaBinding((ConstraintLayout) rootView, bottomLine,
          ques7RecyclerView, questitle, tvAddBlank, tvAddSmall, tvScore, viewSmallBg);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
