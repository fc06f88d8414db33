/*
 * Binds a browser-style screen's layout to typed fields. The layout is a LinearLayout holding
 * navigation controls, a URL EditText, a progress bar, a log TextView, two LinearLayout groups and
 * a FrameLayout. inflate loads the layout resource and passes its root to bind. bind looks up the
 * eleven children by ID in a fixed order and creates the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing ID. The back, forward, home
 * and exit controls are typed as TextViews, and only btnGo1 is a Button.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

/**
 * @noinspection all
 */
public final class ActivityX5MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, not a Button; click listeners can still be set on it, as on any View.
   */
  @NonNull
  public final TextView btnBack1;

  @NonNull
  public final TextView btnExit1;

  @NonNull
  public final TextView btnForward1;

  /**
   * The only control in this layout typed as a Button.
   */
  @NonNull
  public final Button btnGo1;

  @NonNull
  public final TextView btnHome1;

  /**
   * The only editable field in the layout.
   */
  @NonNull
  public final EditText editUrl1;

  /**
   * Plain TextView found under logView1; nothing in this class writes to it.
   */
  @NonNull
  public final TextView logView1;

  /**
   * navigation1 and toolbar1 are LinearLayout groups, looked up the same way as the leaf views.
   */
  @NonNull
  public final LinearLayout navigation1;

  /**
   * Looked up as a ProgressBar; its mode and range come from the layout, not from this class.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout toolbar1;

  /**
   * Typed as a FrameLayout, not as a web view, despite its name.
   */
  @NonNull
  public final FrameLayout webView1;

  /**
   * Private; bind calls it only when all eleven lookups have returned views.
   */
  private ActivityX5MainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack1,
      @NonNull TextView btnExit1, @NonNull TextView btnForward1, @NonNull Button btnGo1,
      @NonNull TextView btnHome1, @NonNull EditText editUrl1, @NonNull TextView logView1,
      @NonNull LinearLayout navigation1, @NonNull ProgressBar progressBar1,
      @NonNull LinearLayout toolbar1, @NonNull FrameLayout webView1) {
    this.rootView = rootView;
    this.btnBack1 = btnBack1;
    this.btnExit1 = btnExit1;
    this.btnForward1 = btnForward1;
    this.btnGo1 = btnGo1;
    this.btnHome1 = btnHome1;
    this.editUrl1 = editUrl1;
    this.logView1 = logView1;
    this.navigation1 = navigation1;
    this.progressBar1 = progressBar1;
    this.toolbar1 = toolbar1;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_x5_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5MainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping construction and reaching the
    // throw below.
    missingId: {
      // Order runs from btnBack1 through webView1. For example, if editUrl1 is absent, the five
      // buttons before it are found, the later five are never looked up, and editUrl1 is named in
      // the error.
      id = R.id.btnBack1;
      TextView btnBack1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = R.id.btnExit1;
      TextView btnExit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnExit1 == null) {
        break missingId;
      }

      id = R.id.btnForward1;
      TextView btnForward1 = ViewBindings.findChildViewById(rootView, id);
      if (btnForward1 == null) {
        break missingId;
      }

      id = R.id.btnGo1;
      Button btnGo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGo1 == null) {
        break missingId;
      }

      id = R.id.btnHome1;
      TextView btnHome1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHome1 == null) {
        break missingId;
      }

      id = R.id.editUrl1;
      EditText editUrl1 = ViewBindings.findChildViewById(rootView, id);
      if (editUrl1 == null) {
        break missingId;
      }

      id = R.id.logView1;
      TextView logView1 = ViewBindings.findChildViewById(rootView, id);
      if (logView1 == null) {
        break missingId;
      }

      id = R.id.navigation1;
      LinearLayout navigation1 = ViewBindings.findChildViewById(rootView, id);
      if (navigation1 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      LinearLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.webView1;
      FrameLayout webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new ActivityX5MainBinding((LinearLayout) rootView, btnBack1, btnExit1, btnForward1,
          btnGo1, btnHome1, editUrl1, logView1, navigation1, progressBar1, toolbar1, webView1);
    }
    // Converts the stored ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
