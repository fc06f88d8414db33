/*
 * Binds the view_book_select layout, whose views are inflated straight into a caller-supplied
 * parent; that parent, a plain View, becomes the binding's root. inflate places the layout's views
 * inside parent and then hands parent to bind, which finds nine children by id, from the top-book
 * container and catalogue list to two divider views. bind returns a binding only when every lookup
 * succeeds; the first missing id ends the search and is reported in a NullPointerException by
 * resource name.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

/**
 * Unlike the layouts bound by casting their root, this binding never casts rootView, so the parent
 * may be any View type.
 */
public final class ViewBookSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTopBook;

  @NonNull
  public final RecyclerView rvCatalogue;

  @NonNull
  public final ImageView shapeSquareMark;

  @NonNull
  public final SuperTextView stvMyNetDisc;

  @NonNull
  public final SuperTextView stvSelectBook;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvBookVolume;

  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewLine;

  private ViewBookSelectBinding(@NonNull View rootView, @NonNull ConstraintLayout clTopBook,
      @NonNull RecyclerView rvCatalogue, @NonNull ImageView shapeSquareMark,
      @NonNull SuperTextView stvMyNetDisc, @NonNull SuperTextView stvSelectBook,
      @NonNull TextView tvBookTitle, @NonNull TextView tvBookVolume, @NonNull View viewLeftLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTopBook = clTopBook;
    this.rvCatalogue = rvCatalogue;
    this.shapeSquareMark = shapeSquareMark;
    this.stvMyNetDisc = stvMyNetDisc;
    this.stvSelectBook = stvSelectBook;
    this.tvBookTitle = tvBookTitle;
    this.tvBookVolume = tvBookVolume;
    this.viewLeftLine = viewLeftLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument inflate exists because the layout has no root of its own to detach; a
   * parent is always required.
   */
  @NonNull
  public static ViewBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater's two-argument inflate adds the inflated views to
    // parent, so they are children of parent by the time bind runs.
    inflater.inflate(R.layout.view_book_select, parent);
    // bind is given parent rather than the inflate result, so getRoot returns the caller's own
    // container, which the binding does not own.
    return bind(parent);
  }

  @NonNull
  public static ViewBookSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Nine lookups run in a fixed order; for a layout missing both stv_select_book and view_line,
    // the break comes at stv_select_book with id set to R.id.stv_select_book, and view_line is
    // never searched.
    missingId: {
      id = R.id.cl_top_book;
      // Lookups are made under rootView, so bind(parent) works only after the layout's views were
      // added to that parent.
      ConstraintLayout clTopBook = ViewBindings.findChildViewById(rootView, id);
      if (clTopBook == null) {
        break missingId;
      }

      id = R.id.rv_catalogue;
      RecyclerView rvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogue == null) {
        break missingId;
      }

      id = R.id.shape_square_mark;
      ImageView shapeSquareMark = ViewBindings.findChildViewById(rootView, id);
      if (shapeSquareMark == null) {
        break missingId;
      }

      id = R.id.stv_my_net_disc;
      SuperTextView stvMyNetDisc = ViewBindings.findChildViewById(rootView, id);
      if (stvMyNetDisc == null) {
        break missingId;
      }

      id = R.id.stv_select_book;
      SuperTextView stvSelectBook = ViewBindings.findChildViewById(rootView, id);
      if (stvSelectBook == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_volume;
      TextView tvBookVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvBookVolume == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is stored as passed, with no cast, matching the View-typed root.
      return new ViewBookSelectBinding(rootView, clTopBook, rvCatalogue, shapeSquareMark,
          stvMyNetDisc, stvSelectBook, tvBookTitle, tvBookVolume, viewLeftLine, viewLine);
    }
    // Reached only via a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
