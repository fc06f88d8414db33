/*
 * Binds the fragment_group_edit layout to an EditText, two RecyclerViews, a header and three text
 * views. Its root is a LinearLayout, unlike the RelativeLayout root of the other bindings here.
 * The inflate overloads produce the view and hand it to bind, and bind can also wrap an existing
 * view. Every id must resolve, checked in declaration order, or bind throws a NullPointerException
 * naming the first one absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentGroupEditBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtGroupName;

  /**
   * Each of the two RecyclerView fields is bound by its own id, so they can be given separate
   * adapters and layout managers.
   */
  @NonNull
  public final RecyclerView rlGroupCurrent;

  @NonNull
  public final RecyclerView rlGroupOthers;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvNoMember;

  @NonNull
  public final TextView tvSaveGroup;

  private FragmentGroupEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtGroupName, @NonNull RecyclerView rlGroupCurrent,
      @NonNull RecyclerView rlGroupOthers, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvNoMember, @NonNull TextView tvSaveGroup) {
    this.rootView = rootView;
    this.edtGroupName = edtGroupName;
    this.rlGroupCurrent = rlGroupCurrent;
    this.rlGroupOthers = rlGroupOthers;
    this.rlTitle = rlTitle;
    this.tvGroupTitle = tvGroupTitle;
    this.tvNoMember = tvNoMember;
    this.tvSaveGroup = tvSaveGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's top view. The parent, when given,
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_group_edit, parent, false);
    // Attaching requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With seven lookups, a missing tv_save_group is found only after the six before it succeed.
    // The break then leaves id as R.id.tv_save_group for the message below.
    missingId: {
      id = R.id.edt_group_name;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.rl_group_current;
      RecyclerView rlGroupCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupCurrent == null) {
        break missingId;
      }

      id = R.id.rl_group_others;
      RecyclerView rlGroupOthers = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupOthers == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_member;
      TextView tvNoMember = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMember == null) {
        break missingId;
      }

      id = R.id.tv_save_group;
      TextView tvSaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveGroup == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, even after every
      // child lookup has succeeded.
      return new FragmentGroupEditBinding((LinearLayout) rootView, edtGroupName, rlGroupCurrent,
          rlGroupOthers, rlTitle, tvGroupTitle, tvNoMember, tvSaveGroup);
    }
    // Builds the message from the resource name of the failed id rather than from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
