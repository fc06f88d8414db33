/*
 * Gives typed access to the views of the fragment_study_list layout, so callers read each view
 * from a final field. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves thirteen descendant views in declaration order and aborts with the first
 * missing view's resource name. Besides platform and project views, it holds a ViewPager2 and a
 * SuperTextView from a third-party library. All of these are looked up the same way and must all
 * be present.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.brasavia.word.R;
import com.brasavia.word.view.WordHeaderView;

public final class FragmentStudyListBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot. All public fields are descendants of this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final ImageView imageView2;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup. Callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final WordHeaderView mHeaderView;

  @NonNull
  public final SuperTextView stvWrong;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvLastBack;

  @NonNull
  public final TextView tvLastWord;

  @NonNull
  public final TextView tvSubmitAnswer;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvWordStudy;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private constructor reached only from bind, once all lookups have passed. This guarantees
   * every field is non-null.
   */
  private FragmentStudyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView collection,
      @NonNull ImageView imageView2, @NonNull View line, @NonNull WordHeaderView mHeaderView,
      @NonNull SuperTextView stvWrong, @NonNull TextView textView6, @NonNull TextView tvLastBack,
      @NonNull TextView tvLastWord, @NonNull TextView tvSubmitAnswer, @NonNull TextView tvTimeDown,
      @NonNull TextView tvWordStudy, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.collection = collection;
    this.imageView2 = imageView2;
    this.line = line;
    this.mHeaderView = mHeaderView;
    this.stvWrong = stvWrong;
    this.textView6 = textView6;
    this.tvLastBack = tvLastBack;
    this.tvLastWord = tvLastWord;
    this.tvSubmitAnswer = tvSubmitAnswer;
    this.tvTimeDown = tvTimeDown;
    this.tvWordStudy = tvWordStudy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent, which bind
    // requires. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_study_list, parent, false);
    // Attaching happens here, before the lookups run. If a lookup then fails, the root stays
    // attached to parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, then breaks out on null. The code after the block can
    // therefore report exactly which view was missing.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.line;
      // A plain View lookup cannot fail on type, only on absence.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      WordHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.stv_wrong;
      // SuperTextView comes from an external library. The id must still resolve to a view of that
      // class, or the assignment throws ClassCastException.
      SuperTextView stvWrong = ViewBindings.findChildViewById(rootView, id);
      if (stvWrong == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_last_back;
      TextView tvLastBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBack == null) {
        break missingId;
      }

      id = R.id.tv_last_word;
      TextView tvLastWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWord == null) {
        break missingId;
      }

      id = R.id.tv_submit_answer;
      TextView tvSubmitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAnswer == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.tv_word_study;
      TextView tvWordStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvWordStudy == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup. Reaching the return below means all thirteen views were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout. A layout whose root is another type throws
      // ClassCastException here.
      return new FragmentStudyListBinding((ConstraintLayout) rootView, clEmpty, collection,
          imageView2, line, mHeaderView, stvWrong, textView6, tvLastBack, tvLastWord,
          tvSubmitAnswer, tvTimeDown, tvWordStudy, viewPager);
    }
    // Resolves the stored id to its full resource name, such as one ending in id/view_pager when
    // the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a binding either has every view or does not exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
