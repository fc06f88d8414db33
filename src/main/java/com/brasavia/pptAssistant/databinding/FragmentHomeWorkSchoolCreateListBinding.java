/*
 * Binds the fragment_home_work_school_create_list layout, whose root is a ConstraintLayout, giving
 * access to a CardView, a CommonHeaderView, two RecyclerViews and a TextView. The root appears
 * twice: as the private rootView returned by getRoot and as the public linearLayout2 field, which
 * point to the same object. inflate creates the tree and passes it to bind. bind looks up the five
 * child views in order and throws for the first one that is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkSchoolCreateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Refers to the same object as rootView. No separate view is looked up for it, so changing it
   * changes the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * mRecyclerView and mRecyclerView1 have the same type and differ only by id. Swapping their ids
   * in the layout would silently swap which list each field controls.
   */
  @NonNull
  public final RecyclerView mRecyclerView1;

  @NonNull
  public final TextView tvChosen;

  /**
   * Only bind creates instances, after every child lookup has succeeded.
   */
  private FragmentHomeWorkSchoolCreateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout linearLayout2,
      @NonNull CommonHeaderView mCommonHeaderView, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView mRecyclerView1, @NonNull TextView tvChosen) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.linearLayout2 = linearLayout2;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerView1 = mRecyclerView1;
    this.tvChosen = tvChosen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSchoolCreateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. attachToRoot stays false so bind receives
   * the ConstraintLayout root and not the parent.
   */
  @NonNull
  public static FragmentHomeWorkSchoolCreateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_school_create_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkSchoolCreateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root view itself is bound as linearLayout2
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      // linearLayout2 comes from a cast rather than a lookup, so it cannot trigger the missing-id
      // path. A root that is not a ConstraintLayout instead fails at that cast with
      // ClassCastException, before mCommonHeaderView and the later views are checked.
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

      id = R.id.mRecyclerView1;
      RecyclerView mRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through linearLayout2, as a
      // public field.
      return new FragmentHomeWorkSchoolCreateListBinding((ConstraintLayout) rootView, cardView,
          linearLayout2, mCommonHeaderView, mRecyclerView, mRecyclerView1, tvChosen);
    }
    // Example: if cardView is absent, the block exits at its first check and the message names
    // cardView. The cast of the root is never reached in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
