/*
 * Wraps the fragment_home_work_school_textbook_catalogue layout and keeps typed references to its
 * header view, its refreshable recycler view and tv_chosen. The root here is a LinearLayout, not a
 * ConstraintLayout. Both inflate overloads end in bind, which resolves the three ids in order. It
 * returns the holder when all three resolve, and otherwise throws with the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkSchoolTextbookCatalogueBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout. A root of any other type, such as a
   * ConstraintLayout, throws a ClassCastException once the three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RefreshRecyclerView mRefreshRecyclerView;

  @NonNull
  public final TextView tvChosen;

  private FragmentHomeWorkSchoolTextbookCatalogueBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull RefreshRecyclerView mRefreshRecyclerView, @NonNull TextView tvChosen) {
    this.rootView = rootView;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mRefreshRecyclerView = mRefreshRecyclerView;
    this.tvChosen = tvChosen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSchoolTextbookCatalogueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkSchoolTextbookCatalogueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means inflate returns the inflated root,
    // not the parent. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_home_work_school_textbook_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkSchoolTextbookCatalogueBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The order is mCommonHeaderView, mRefreshRecyclerView, tv_chosen. If the header and tv_chosen
    // are both absent, only mCommonHeaderView appears in the exception.
    missingId: {
      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.mRefreshRecyclerView;
      RefreshRecyclerView mRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      return new FragmentHomeWorkSchoolTextbookCatalogueBinding((LinearLayout) rootView,
          mCommonHeaderView, mRefreshRecyclerView, tvChosen);
    }
    // The id holds the failed lookup. getResourceName turns it into package:type/entry form, so a
    // missing recycler view ends the message with ":id/mRefreshRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
