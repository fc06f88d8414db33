/*
 * Holds typed references to the views of the fragment_pen_correct layout, so callers need no
 * findViewById calls. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up seven required views by ID and throws on the first one absent; otherwise it passes
 * them, with the root, to the private constructor. Every field is therefore set once and never
 * null, and getRoot returns the inflated root typed as a ConstraintLayout.
 */
package com.drabelia.paperpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.graffiti2.TouchView;
import com.drabelia.paperpen.R;

public final class FragmentPenCorrectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CommonHeaderView clHeader;

  @NonNull
  public final TouchView touchView;

  @NonNull
  public final TextView tvCorrectName;

  @NonNull
  public final TextView tvLinkName;

  @NonNull
  public final TextView tvLinkState;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every view
   * has passed its null check.
   */
  private FragmentPenCorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CommonHeaderView clHeader,
      @NonNull TouchView touchView, @NonNull TextView tvCorrectName,
      @NonNull TextView tvLinkName, @NonNull TextView tvLinkState, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clHeader = clHeader;
    this.touchView = touchView;
    this.tvCorrectName = tvCorrectName;
    this.tvLinkName = tvLinkName;
    this.tvLinkState = tvLinkState;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so inflate returns the
    // layout root itself and not parent; parent is still passed so the root's layout params are
    // created for that container.
    View root = inflater.inflate(R.layout.fragment_pen_correct, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenCorrectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id still holding the ID just looked up, skipping the
    // return and reaching the throw below.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.touchView;
      TouchView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_correct_name;
      TextView tvCorrectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectName == null) {
        break missingId;
      }

      id = R.id.tv_linkName;
      TextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      id = R.id.tv_linkState;
      TextView tvLinkState = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkState == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPenCorrectBinding((ConstraintLayout) rootView, clBottom, clHeader,
          touchView, tvCorrectName, tvLinkName, tvLinkState, tvSave);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing tv_save is
    // reported by a name ending in id/tv_save rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
