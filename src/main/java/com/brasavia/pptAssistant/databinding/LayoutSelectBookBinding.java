/*
 * Binds the layout_select_book layout into a caller's container and exposes a Group, five
 * RecyclerViews, two SuperTextViews and six plain Views found under it. inflate attaches the
 * layout's content to the given parent and then binds that parent, so the binding's root is the
 * container the caller already owns. bind resolves fourteen ids in a fixed order and throws on the
 * first one missing, so a returned binding has all fields set.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class LayoutSelectBookBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, so getRoot does not return
   * a view created here.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, whose visibility applies to all the views it references in the
   * layout at once.
   */
  @NonNull
  public final Group groupBook;

  /**
   * None of the five lists gets an adapter or layout manager here; callers must set both before a
   * list can show items.
   */
  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvChapterSearch;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final RecyclerView rvPublish;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final SuperTextView stvSelectBookResult;

  @NonNull
  public final SuperTextView stvSelectChapterResult;

  /**
   * viewLine1 to viewLine5 and viewLineBookBottom are typed as plain View, so their lookups accept
   * any widget class under those ids.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLineBookBottom;

  private LayoutSelectBookBinding(@NonNull View rootView, @NonNull Group groupBook,
      @NonNull RecyclerView rvBook, @NonNull RecyclerView rvChapterSearch,
      @NonNull RecyclerView rvGrade, @NonNull RecyclerView rvPublish,
      @NonNull RecyclerView rvSubject, @NonNull SuperTextView stvSelectBookResult,
      @NonNull SuperTextView stvSelectChapterResult, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLineBookBottom) {
    this.rootView = rootView;
    this.groupBook = groupBook;
    this.rvBook = rvBook;
    this.rvChapterSearch = rvChapterSearch;
    this.rvGrade = rvGrade;
    this.rvPublish = rvPublish;
    this.rvSubject = rvSubject;
    this.stvSelectBookResult = stvSelectBookResult;
    this.stvSelectChapterResult = stvSelectChapterResult;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLineBookBottom = viewLineBookBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent attaches the content to it; calling this twice on the same parent adds a
    // second copy.
    inflater.inflate(R.layout.layout_select_book, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves the first missing id in it. With group_book
    // and rv_book present and rv_chapter_search absent, the message names rv_chapter_search and
    // the other eleven ids are not searched.
    missingId: {
      id = R.id.group_book;
      Group groupBook = ViewBindings.findChildViewById(rootView, id);
      if (groupBook == null) {
        break missingId;
      }

      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.rv_chapter_search;
      RecyclerView rvChapterSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterSearch == null) {
        break missingId;
      }

      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.rv_publish;
      RecyclerView rvPublish = ViewBindings.findChildViewById(rootView, id);
      if (rvPublish == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.stv_select_book_result;
      SuperTextView stvSelectBookResult = ViewBindings.findChildViewById(rootView, id);
      if (stvSelectBookResult == null) {
        break missingId;
      }

      id = R.id.stv_select_chapter_result;
      SuperTextView stvSelectChapterResult = ViewBindings.findChildViewById(rootView, id);
      if (stvSelectChapterResult == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_book_bottom;
      View viewLineBookBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBookBottom == null) {
        break missingId;
      }

      // The six plain Views and the five RecyclerViews each share a type, so argument order must
      // follow the constructor exactly, or fields would hold the wrong views without a compile
      // error.
      return new LayoutSelectBookBinding(rootView, groupBook, rvBook, rvChapterSearch, rvGrade,
          rvPublish, rvSubject, stvSelectBookResult, stvSelectChapterResult, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine5, viewLineBookBottom);
    }
    // Reached only by a break; resolves the remembered id to its resource name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
