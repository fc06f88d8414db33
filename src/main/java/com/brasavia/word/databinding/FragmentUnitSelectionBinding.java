/*
 * Binds the fragment_unit_selection layout to typed references to its views. inflate builds the
 * view tree from that layout and hands the root to bind. bind looks up 21 child views by id, in a
 * fixed order, and passes them with the root to the private constructor. The resulting object
 * keeps the root and one final public field per view, so callers reach a view through a field
 * rather than by searching again. bind is the only code that creates an instance, and it throws a
 * NullPointerException naming the first id it cannot find, so a binding exists only when all 21
 * views were found.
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
import com.brasavia.word.view.WordHeaderView;

public final class FragmentUnitSelectionBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so this is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommonly;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clPreferably;

  @NonNull
  public final ConstraintLayout clWeak;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCommonly;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivSmail;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivWeak;

  /**
   * Declared as ConstraintLayout, so the view with id ll_bottom must be one. Otherwise the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final WordHeaderView mHeaderView;

  @NonNull
  public final RecyclerView mRefreshView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvCommonly;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvWeak;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null. It
   * stores the references and does nothing else.
   */
  private FragmentUnitSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommonly, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clPreferably, @NonNull ConstraintLayout clWeak,
      @NonNull ImageView imageView2, @NonNull ImageView ivCommonly, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull ImageView ivSmail, @NonNull ImageView ivThird,
      @NonNull ImageView ivWeak, @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llTitle,
      @NonNull WordHeaderView mHeaderView, @NonNull RecyclerView mRefreshView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull TextView textView6,
      @NonNull TextView tvBookTitle, @NonNull TextView tvCommonly, @NonNull TextView tvGood,
      @NonNull TextView tvWeak) {
    this.rootView = rootView;
    this.clCommonly = clCommonly;
    this.clEmpty = clEmpty;
    this.clPreferably = clPreferably;
    this.clWeak = clWeak;
    this.imageView2 = imageView2;
    this.ivCommonly = ivCommonly;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivSmail = ivSmail;
    this.ivThird = ivThird;
    this.ivWeak = ivWeak;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.mHeaderView = mHeaderView;
    this.mRefreshView = mRefreshView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.textView6 = textView6;
    this.tvBookTitle = tvBookTitle;
    this.tvCommonly = tvCommonly;
    this.tvGood = tvGood;
    this.tvWeak = tvWeak;
  }

  /**
   * Returns the root that bind received, without searching the tree again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and nothing
   * is attached. The caller places getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentUnitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can turn the root's layout attributes into params for
    // that container. Attaching is done separately below because inflate with attach set to true
    // returns the parent, while bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_unit_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout and neither inflates nor attaches anything.
   * The only result other than a full binding is an exception.
   */
  @NonNull
  public static FragmentUnitSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one. For example, with both cl_weak and tv_good absent, cl_weak is reported,
      // because its check comes fourth and breaks before tv_good is tried.
      id = R.id.cl_commonly;
      // Searches the views beneath rootView for the id and returns null when none matches, which
      // is what each check tests.
      ConstraintLayout clCommonly = ViewBindings.findChildViewById(rootView, id);
      if (clCommonly == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_preferably;
      ConstraintLayout clPreferably = ViewBindings.findChildViewById(rootView, id);
      if (clPreferably == null) {
        break missingId;
      }

      id = R.id.cl_weak;
      ConstraintLayout clWeak = ViewBindings.findChildViewById(rootView, id);
      if (clWeak == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_commonly;
      ImageView ivCommonly = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonly == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_smail;
      ImageView ivSmail = ViewBindings.findChildViewById(rootView, id);
      if (ivSmail == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.iv_weak;
      ImageView ivWeak = ViewBindings.findChildViewById(rootView, id);
      if (ivWeak == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_commonly;
      TextView tvCommonly = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonly == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_weak;
      TextView tvWeak = ViewBindings.findChildViewById(rootView, id);
      if (tvWeak == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null. The cast throws a ClassCastException
      // if the root handed to bind is not a ConstraintLayout.
      return new FragmentUnitSelectionBinding((ConstraintLayout) rootView, clCommonly, clEmpty,
          clPreferably, clWeak, imageView2, ivCommonly, ivFirst, ivSecond, ivSmail, ivThird, ivWeak,
          llBottom, llTitle, mHeaderView, mRefreshView, mSwipeRefreshLayout, textView6, tvBookTitle,
          tvCommonly, tvGood, tvWeak);
    }
    // getResourceName yields "package:type/entry". For example, it gives
    // "com.brasavia.word:id/cl_empty" when cl_commonly exists but cl_empty is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
