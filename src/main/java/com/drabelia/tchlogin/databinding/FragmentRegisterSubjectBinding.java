/*
 * Binds the fragment_register_subject layout to three typed fields: a RecyclerView, a
 * CommonHeaderView and a TextView, all under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind looks up each id and constructs the object only when all three are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.drabelia.tchlogin.R;

public final class FragmentRegisterSubjectBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlSubjectList;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvSubjectSchool;

  private FragmentRegisterSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlSubjectList, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvSubjectSchool) {
    this.rootView = rootView;
    this.rlSubjectList = rlSubjectList;
    this.rlTitle = rlTitle;
    this.tvSubjectSchool = tvSubjectSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the resulting root is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * A given parent reaches the inflater only to supply layout params. Attaching happens separately
   * through addView, because inflating with attach set to true would return parent instead of the
   * layout root.
   */
  @NonNull
  public static FragmentRegisterSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is rl_subject_list, rl_title, tv_subject_school. If only rl_title is absent,
    // the first lookup passes and the second breaks out with id still set to rl_title.
    missingId: {
      id = R.id.rl_subject_list;
      RecyclerView rlSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (rlSubjectList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject_school;
      TextView tvSubjectSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectSchool == null) {
        break missingId;
      }

      return new FragmentRegisterSubjectBinding((LinearLayout) rootView, rlSubjectList, rlTitle,
          tvSubjectSchool);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
