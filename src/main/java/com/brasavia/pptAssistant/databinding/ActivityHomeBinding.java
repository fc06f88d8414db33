/*
 * Resolves the seven required child views of the activity_home layout, below a RelativeLayout
 * root, and keeps them as final fields typed as they are declared here. inflate builds the tree
 * and delegates to bind. bind runs the lookups in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flClass;

  /**
   * The lookup assigns the result to a FrameLayout variable. A view of another class under
   * fragment_content therefore fails with ClassCastException rather than taking the missing-id
   * path.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ConstraintLayout llClass;

  @NonNull
  public final LinearLayout llTeach;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView text;

  /**
   * Held as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View vClass;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flClass,
      @NonNull FrameLayout fragmentContent, @NonNull ConstraintLayout llClass,
      @NonNull LinearLayout llTeach, @NonNull LinearLayout llUser, @NonNull TextView text,
      @NonNull View vClass) {
    this.rootView = rootView;
    this.flClass = flClass;
    this.fragmentContent = fragmentContent;
    this.llClass = llClass;
    this.llTeach = llTeach;
    this.llUser = llUser;
    this.text = text;
    this.vClass = vClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching happens separately so
    // that bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. A break skips the constructor
    // and falls through to the exception after the block.
    missingId: {
      // The order of the lookups decides the error. If fl_class and text were both missing, the
      // message would name fl_class, because the first break ends the search.
      id = R.id.fl_class;
      RelativeLayout flClass = ViewBindings.findChildViewById(rootView, id);
      if (flClass == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.ll_class;
      ConstraintLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_teach;
      LinearLayout llTeach = ViewBindings.findChildViewById(rootView, id);
      if (llTeach == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.v_class;
      View vClass = ViewBindings.findChildViewById(rootView, id);
      if (vClass == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout succeeds only when bind is given a root of that type.
      return new ActivityHomeBinding((RelativeLayout) rootView, flClass, fragmentContent, llClass,
          llTeach, llUser, text, vClass);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
