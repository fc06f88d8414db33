/*
 * Binds item_mirco_upload: a ConstraintLayout root with a ProgressBar, a SuperTextView from the
 * com.coorchice library, three text views and viewLine. inflate creates the tree, optionally
 * attaches it, and passes it to bind. bind checks the six ids in a fixed order and returns a
 * binding only if all of them are present. The fields are public and final, set once by the
 * private constructor.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemMircoUploadBinding implements ViewBinding {

  private final ConstraintLayout rootView;



  /**
   * Exposed as the plain ProgressBar type; progress values and range are not set in this class.
   */
  public final ProgressBar progressBar;

  public final SuperTextView stvRetry;

  public final TextView tvDirections;

  public final TextView tvProgress;

  public final TextView tvWorkTitle;

  public final View viewLine;

  private ItemMircoUploadBinding(ConstraintLayout rootView, ProgressBar progressBar,
      SuperTextView stvRetry, TextView tvDirections, TextView tvProgress, TextView tvWorkTitle,
      View viewLine) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.stvRetry = stvRetry;
    this.tvDirections = tvDirections;
    this.tvProgress = tvProgress;
    this.tvWorkTitle = tvWorkTitle;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMircoUploadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMircoUploadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mirco_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMircoUploadBinding bind(View rootView) {

    int id;
    // Lookup order is progress_bar, stv_retry, tv_directions, tv_progress, tv_work_title,
    // view_line. The first null breaks out with id still set to that view, so a missing stv_retry
    // reports stv_retry even if later views are absent too.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stv_retry;
      SuperTextView stvRetry = ViewBindings.findChildViewById(rootView, id);
      if (stvRetry == null) {
        break missingId;
      }

      id = R.id.tv_directions;
      TextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemMircoUploadBinding((ConstraintLayout) rootView, progressBar, stvRetry,
          tvDirections, tvProgress, tvWorkTitle, viewLine);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
