/*
 * Binds the fragment_interactive_chat layout. It exposes a ConstraintLayout, an EditText, two
 * ImageViews, a SuperTextView, a CommonHeaderView, a RecyclerView, a TextView and two plain Views,
 * plus the panel library's PanelSwitchLayout, LinearContentContainer, PanelContainer and
 * PanelView. bind finds all fourteen children by id under the root, in field order, and builds the
 * binding only if every lookup succeeds; otherwise it throws, naming the first missing id. Fields
 * are final and set once in the private constructor, so the view references stay fixed for the
 * binding's lifetime.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.lib_schoolmessage.R;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

public final class FragmentInteractiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomInputBar;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final EditText edtDetailsInput;

  @NonNull
  public final ImageView imgDetailsAdd;

  @NonNull
  public final ImageView imgSwitchIcon;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The panel library's PanelView, PanelContainer, PanelSwitchLayout and LinearContentContainer
   * are required by bind just like every other field, with no optional lookups.
   */
  @NonNull
  public final PanelView panelAudio;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final TextView tvBottomTip;

  /**
   * The lookup result is assigned to this declared class, so a view with this id of a different
   * class fails with ClassCastException inside bind.
   */
  @NonNull
  public final SuperTextView tvMsgSend;

  /**
   * These are typed as plain View, so any view class carrying these ids satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private FragmentInteractiveChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottomInputBar, @NonNull LinearContentContainer contentView,
      @NonNull EditText edtDetailsInput, @NonNull ImageView imgDetailsAdd,
      @NonNull ImageView imgSwitchIcon, @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull RecyclerView mRecyclerView, @NonNull PanelView panelAudio,
      @NonNull PanelContainer panelContainer, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull TextView tvBottomTip, @NonNull SuperTextView tvMsgSend, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clBottomInputBar = clBottomInputBar;
    this.contentView = contentView;
    this.edtDetailsInput = edtDetailsInput;
    this.imgDetailsAdd = imgDetailsAdd;
    this.imgSwitchIcon = imgSwitchIcon;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mRecyclerView = mRecyclerView;
    this.panelAudio = panelAudio;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.tvBottomTip = tvBottomTip;
    this.tvMsgSend = tvMsgSend;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because inflating with true would return
    // parent instead of the new root. The add is then done by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_interactive_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveChatBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step assigns id before its lookup, so on a break id names exactly the view that was not
    // found, and all later lookups are skipped.
    missingId: {
      id = R.id.cl_bottom_input_bar;
      ConstraintLayout clBottomInputBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomInputBar == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edt_details_input;
      EditText edtDetailsInput = ViewBindings.findChildViewById(rootView, id);
      if (edtDetailsInput == null) {
        break missingId;
      }

      id = R.id.img_details_add;
      ImageView imgDetailsAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailsAdd == null) {
        break missingId;
      }

      id = R.id.img_switch_icon;
      ImageView imgSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchIcon == null) {
        break missingId;
      }

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      // Example: if mRecyclerView is absent, the first six lookups succeed, id is left at
      // mRecyclerView's id and the exception names it, with nothing after it checked.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.panel_audio;
      PanelView panelAudio = ViewBindings.findChildViewById(rootView, id);
      if (panelAudio == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_msg_send;
      SuperTextView tvMsgSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSend == null) {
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

      // Reached only when all fourteen lookups returned non-null. The root is cast to
      // LinearLayout, so a root of a different class throws ClassCastException here.
      return new FragmentInteractiveChatBinding((LinearLayout) rootView, clBottomInputBar,
          contentView, edtDetailsInput, imgDetailsAdd, imgSwitchIcon, mCommonHeaderView,
          mRecyclerView, panelAudio, panelContainer, panelSwitchLayout, tvBottomTip, tvMsgSend,
          viewLine1, viewLine2);
    }
    // getResourceName turns the integer id into a readable name, so the NullPointerException
    // reports which required id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
