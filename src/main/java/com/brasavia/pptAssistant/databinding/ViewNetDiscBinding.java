/*
 * Binds a recycler list, its title and a left-side line view inside the net disc layout. inflate
 * places the layout directly into the given parent and binds against the parent, which therefore
 * becomes the root. bind checks the three children in turn and builds the binding only when all of
 * them exist.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ViewNetDiscBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SuperTextView stvNetDiscTitle;

  @NonNull
  public final View viewLeftLine;

  private ViewNetDiscBinding(@NonNull View rootView, @NonNull RecyclerView mRecyclerView,
      @NonNull SuperTextView stvNetDiscTitle, @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.stvNetDiscTitle = stvNetDiscTitle;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetDiscBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent because a root is passed. Its return value is not
    // used, since bind(parent) finds the children under parent.
    inflater.inflate(R.layout.view_net_disc, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNetDiscBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup fails, control jumps past the return and the message names the ID last
    // assigned; for example, view_left_line is named when it alone is absent.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.stv_net_disc_title;
      SuperTextView stvNetDiscTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvNetDiscTitle == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      // viewLeftLine is kept as a plain View, so a view of any type with this ID satisfies the
      // lookup.
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      return new ViewNetDiscBinding((View) rootView, mRecyclerView, stvNetDiscTitle, viewLeftLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
