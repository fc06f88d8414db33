/*
 * Gives typed access to the views of the fragment_book_select layout, so callers use final fields
 * instead of repeated id lookups. The constructor is private, so an instance comes only from
 * inflate or bind. inflate builds the view tree and passes its root to bind. bind resolves nine
 * descendant views by id and fails at once if any one is absent, so a returned binding never holds
 * a null field.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;
import com.brasavia.word.view.TagView;
import com.brasavia.word.view.WordHeaderView;

public final class FragmentBookSelectBinding implements ViewBinding {
  /**
   * Root of the tree the fields were found in. It is private and reached only through getRoot,
   * which satisfies the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final LinearLayout clSelect;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TagView llGrade;

  @NonNull
  public final TagView llPress;

  @NonNull
  public final WordHeaderView mHeaderView;

  @NonNull
  public final RecyclerView mRefreshView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final TextView textView6;

  /**
   * Only bind calls this, and only after all nine lookups succeeded, so every argument is non-null
   * and belongs to the same tree as rootView.
   */
  private FragmentBookSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull LinearLayout clSelect,
      @NonNull ImageView imageView2, @NonNull TagView llGrade, @NonNull TagView llPress,
      @NonNull WordHeaderView mHeaderView, @NonNull RecyclerView mRefreshView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clSelect = clSelect;
    this.imageView2 = imageView2;
    this.llGrade = llGrade;
    this.llPress = llPress;
    this.mHeaderView = mHeaderView;
    this.mRefreshView = mRefreshView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the call returns the layout root itself rather than the
    // parent. The parent is still passed so that the root's layout params are built from it.
    View root = inflater.inflate(R.layout.fragment_book_select, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a view is missing, the break leaves id naming
    // exactly that view. Reaching the return inside the block means every lookup found its view.
    missingId: {
      id = R.id.cl_empty;
      // Searches the descendants of rootView for this id. Null means the inflated layout has no
      // view with it.
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_select;
      LinearLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      TagView llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_press;
      TagView llPress = ViewBindings.findChildViewById(rootView, id);
      if (llPress == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      WordHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.mRefreshView;
      RecyclerView mRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentBookSelectBinding((ConstraintLayout) rootView, clEmpty, clSelect,
          imageView2, llGrade, llPress, mHeaderView, mRefreshView, mSwipeRefreshLayout, textView6);
    }
    // Turns the failing numeric id into its resource name, such as one ending in id/ll_press, so
    // the error names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the rule that a binding never has an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
