/*
 * Binds the fragment_word_main layout to typed fields so callers reach its views without repeated
 * lookups. The inflate overloads inflate the layout and hand its root to bind; bind can also be
 * called directly on a root that is already inflated. bind resolves eleven child views by id in a
 * fixed order, then either builds the binding or throws, naming the first id it could not find.
 * Apart from those view references the object holds no state.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;
import com.brasavia.word.view.BookSelectGuideView;
import com.brasavia.word.view.WordHeaderView;
import com.brasavia.word.view.WordTabLayout;

public final class FragmentWordMainBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor, so each keeps the view
   * found when bind ran and is never looked up again.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHeaderTitle;

  @NonNull
  public final ConstraintLayout clSelectBook;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivHeaderTitle;

  @NonNull
  public final BookSelectGuideView mGuideView;

  @NonNull
  public final WordHeaderView mHeaderView;

  @NonNull
  public final TextView stvHeaderTitle;

  @NonNull
  public final TextView stvName;

  @NonNull
  public final WordTabLayout wordTab;

  /**
   * Private, so bind is the only way to create the binding, and every argument has already passed
   * its null check.
   */
  private FragmentWordMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clHeaderTitle,
      @NonNull ConstraintLayout clSelectBook, @NonNull FrameLayout fragmentContent,
      @NonNull ImageView ivChange, @NonNull ImageView ivHeaderTitle,
      @NonNull BookSelectGuideView mGuideView, @NonNull WordHeaderView mHeaderView,
      @NonNull TextView stvHeaderTitle, @NonNull TextView stvName,
      @NonNull WordTabLayout wordTab) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clHeaderTitle = clHeaderTitle;
    this.clSelectBook = clSelectBook;
    this.fragmentContent = fragmentContent;
    this.ivChange = ivChange;
    this.ivHeaderTitle = ivHeaderTitle;
    this.mGuideView = mGuideView;
    this.mHeaderView = mHeaderView;
    this.stvHeaderTitle = stvHeaderTitle;
    this.stvName = stvName;
    this.wordTab = wordTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout parameters for the root, and attaching happens separately below so that bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_word_main, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      // The search covers views below rootView only, so ids shared with other layouts, such as
      // mHeaderView, do not clash; a found view of a different class fails the typed assignment
      // with a ClassCastException.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_header_title;
      ConstraintLayout clHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderTitle == null) {
        break missingId;
      }

      id = R.id.cl_select_book;
      ConstraintLayout clSelectBook = ViewBindings.findChildViewById(rootView, id);
      if (clSelectBook == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_header_title;
      ImageView ivHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTitle == null) {
        break missingId;
      }

      id = R.id.mGuideView;
      BookSelectGuideView mGuideView = ViewBindings.findChildViewById(rootView, id);
      if (mGuideView == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      WordHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.stv_header_title;
      TextView stvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.stv_name;
      TextView stvName = ViewBindings.findChildViewById(rootView, id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.word_tab;
      WordTabLayout wordTab = ViewBindings.findChildViewById(rootView, id);
      if (wordTab == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root class fails this cast with a
      // ClassCastException.
      return new FragmentWordMainBinding((ConstraintLayout) rootView, clBottom, clHeaderTitle,
          clSelectBook, fragmentContent, ivChange, ivHeaderTitle, mGuideView, mHeaderView,
          stvHeaderTitle, stvName, wordTab);
    }
    // Resource names take the form package:type/entry, for example "com.brasavia.word:id/cl_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
