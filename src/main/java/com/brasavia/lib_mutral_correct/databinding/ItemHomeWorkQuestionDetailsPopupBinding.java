/*
 * Binds the views of the question-details popup layout: inflate builds the view tree from the
 * layout resource and passes it to bind, which looks up each required child by id. If a child is
 * not found, bind throws a NullPointerException naming that view. The resulting object keeps the
 * root LinearLayout, a recycler view, a constraint layout, a scroll view and a TitleDetailsWebView
 * as public final fields, so callers reach them without further lookups.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.tiku.TitleDetailsWebView;

public final class ItemHomeWorkQuestionDetailsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bigRecyclerView;

  @NonNull
  public final ConstraintLayout clBigPhotoSmall;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TitleDetailsWebView twTikuWebbiew;

  private ItemHomeWorkQuestionDetailsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bigRecyclerView, @NonNull ConstraintLayout clBigPhotoSmall,
      @NonNull LinearLayout scrollView, @NonNull ScrollView svContainer,
      @NonNull TitleDetailsWebView twTikuWebbiew) {
    this.rootView = rootView;
    this.bigRecyclerView = bigRecyclerView;
    this.clBigPhotoSmall = clBigPhotoSmall;
    this.scrollView = scrollView;
    this.svContainer = svContainer;
    this.twTikuWebbiew = twTikuWebbiew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkQuestionDetailsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkQuestionDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards still gives the root the
    // parent's layout parameters; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_work_question_details_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkQuestionDetailsPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the missing view for the error message below.
    missingId: {
      id = R.id.bigRecyclerView;
      RecyclerView bigRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bigRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_big_photo_small;
      ConstraintLayout clBigPhotoSmall = ViewBindings.findChildViewById(rootView, id);
      if (clBigPhotoSmall == null) {
        break missingId;
      }

      // This is not a lookup: the scrollView field is the root itself, so bind requires the root
      // to be a LinearLayout and otherwise throws ClassCastException.
      LinearLayout scrollView = (LinearLayout) rootView;

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tw_tiku_webbiew;
      TitleDetailsWebView twTikuWebbiew = ViewBindings.findChildViewById(rootView, id);
      if (twTikuWebbiew == null) {
        break missingId;
      }

      return new ItemHomeWorkQuestionDetailsPopupBinding((LinearLayout) rootView, bigRecyclerView,
          clBigPhotoSmall, scrollView, svContainer, twTikuWebbiew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
