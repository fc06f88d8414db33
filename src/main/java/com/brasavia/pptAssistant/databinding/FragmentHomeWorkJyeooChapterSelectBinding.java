/*
 * Gives typed access to the five required views of the fragment_home_work_jyeoo_chapter_select
 * layout, whose root is a LinearLayout. inflate turns the XML into a view tree and passes its root
 * to bind. bind resolves each child by id in declaration order and stops at the first one it
 * cannot find, throwing with that id's resource name. A binding is therefore built only when every
 * view is present, and all its fields stay fixed afterwards.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkJyeooChapterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final RelativeLayout llBook;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final SuperTextView tvBook;

  /**
   * Private; bind is the only caller and passes views it has already checked to be non-null.
   */
  private FragmentHomeWorkJyeooChapterSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBook, @NonNull RelativeLayout llBook,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull SuperTextView tvBook) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.llBook = llBook;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvBook = tvBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkJyeooChapterSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkJyeooChapterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only supplies layout params.
    // Attaching happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_work_jyeoo_chapter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkJyeooChapterSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup exits this block early with id still holding the failed id. For example, a
    // layout missing ll_book exits here with id equal to R.id.ll_book, before mRecyclerView is
    // looked up.
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ll_book;
      RelativeLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_book;
      SuperTextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a view of another
      // type.
      return new FragmentHomeWorkJyeooChapterSelectBinding((LinearLayout) rootView, ivBook, llBook,
          mRecyclerView, mSwipeRefreshLayout, tvBook);
    }
    // Only reached after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
