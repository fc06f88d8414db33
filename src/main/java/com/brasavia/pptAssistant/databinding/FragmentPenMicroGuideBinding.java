/*
 * Gives typed access to the views of the fragment_pen_micro_guide layout. inflate builds the tree
 * and passes it to bind, which looks up five ids in order and wraps the included tip in
 * LayoutBindPenMicroBinding. The private constructor then stores them as final references, and the
 * first id that is not found ends binding with a NullPointerException.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentPenMicroGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView clHeader;

  /**
   * A nested binding for the included layout; reach its children through this object, because the
   * raw View that bind found is not kept.
   */
  @NonNull
  public final LayoutBindPenMicroBinding clUnBindPenTip4;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout paperPenBindMicro;

  @NonNull
  public final SuperTextView stvKnow;

  private FragmentPenMicroGuideBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView clHeader, @NonNull LayoutBindPenMicroBinding clUnBindPenTip4,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout paperPenBindMicro,
      @NonNull SuperTextView stvKnow) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clUnBindPenTip4 = clUnBindPenTip4;
    this.nestedScrollView = nestedScrollView;
    this.paperPenBindMicro = paperPenBindMicro;
    this.stvKnow = stvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenMicroGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenMicroGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; when attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_pen_micro_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenMicroGuideBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // The labeled block exits with id set to the first id not found; for example, id is
    // R.id.nestedScrollView when only the header and the include were found.
    missingId: {
      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_un_bind_pen_tip4;
      View clUnBindPenTip4 = ViewBindings.findChildViewById(rootView, id);
      if (clUnBindPenTip4 == null) {
        break missingId;
      }
      LayoutBindPenMicroBinding binding_clUnBindPenTip4 = LayoutBindPenMicroBinding.bind(clUnBindPenTip4);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.paper_pen_bind_micro;
      ConstraintLayout paperPenBindMicro = ViewBindings.findChildViewById(rootView, id);
      if (paperPenBindMicro == null) {
        break missingId;
      }

      id = R.id.stv_know;
      SuperTextView stvKnow = ViewBindings.findChildViewById(rootView, id);
      if (stvKnow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the root element to be a
      // LinearLayout.
      return new FragmentPenMicroGuideBinding((LinearLayout) rootView, clHeader, binding_clUnBindPenTip4, nestedScrollView, paperPenBindMicro, stvKnow);
    }
    // Turns the failing id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
