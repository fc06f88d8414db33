/*
 * Gives typed, final references to the views of the fragment_interactive_message_chat layout, so
 * callers avoid repeated id lookups. Control runs from inflate to bind: inflate builds the view
 * tree from the layout resource, adds it to a parent if asked, and hands the root to bind. bind
 * looks up twenty-two descendant views by id in a fixed order. If every lookup succeeds, bind
 * passes the root and the views to the private constructor, which stores them; at the first lookup
 * that returns null, it throws with that view's resource name instead. getRoot then returns the
 * root as a LinearLayout.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

/**
 * Instances can only come from bind, because the constructor is private. Each instance holds views
 * from exactly one inflated tree and keeps no other state.
 */
public final class FragmentInteractiveMessageChatBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. Each is also non-null,
   * because bind refuses to build the binding if any of these lookups returned null.
   * findChildViewById searches the subtrees of the root's children, so these views may sit at any
   * depth below the root.
   */
  @NonNull
  public final ConstraintLayout clBottomInputBar;

  @NonNull
  public final ConstraintLayout clMultiOption;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final EditText edtDetailsInput;

  @NonNull
  public final ImageView imgDetailsAdd;

  @NonNull
  public final ImageView imgSwitchIcon;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same R.id.mRecyclerView constant is also looked up by the message list and micro select
   * bindings. Each lookup is scoped to its own root, so those layouts never clash.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelView panelAudio;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final SuperTextView tvDeleteMessage;

  @NonNull
  public final SuperTextView tvForwardSend;

  @NonNull
  public final SuperTextView tvMsgSend;

  @NonNull
  public final TextView tvProhibit;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this, and only after all twenty-two lookups have passed, so the constructor
   * does no checks and just stores each argument. The argument order in bind's call must match
   * this parameter list exactly, since several parameters share a type and a swap would still
   * compile.
   */
  private FragmentInteractiveMessageChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottomInputBar, @NonNull ConstraintLayout clMultiOption,
      @NonNull LinearContentContainer contentView, @NonNull EditText edtDetailsInput,
      @NonNull ImageView imgDetailsAdd, @NonNull ImageView imgSwitchIcon, @NonNull ImageView ivBack,
      @NonNull RecyclerView mRecyclerView, @NonNull PanelView panelAddition,
      @NonNull PanelView panelAudio, @NonNull PanelContainer panelContainer,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBlackList, @NonNull TextView tvClassName,
      @NonNull SuperTextView tvDeleteMessage, @NonNull SuperTextView tvForwardSend,
      @NonNull SuperTextView tvMsgSend, @NonNull TextView tvProhibit, @NonNull TextView tvStuName,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clBottomInputBar = clBottomInputBar;
    this.clMultiOption = clMultiOption;
    this.contentView = contentView;
    this.edtDetailsInput = edtDetailsInput;
    this.imgDetailsAdd = imgDetailsAdd;
    this.imgSwitchIcon = imgSwitchIcon;
    this.ivBack = ivBack;
    this.mRecyclerView = mRecyclerView;
    this.panelAddition = panelAddition;
    this.panelAudio = panelAudio;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rlTitle = rlTitle;
    this.tvBlackList = tvBlackList;
    this.tvClassName = tvClassName;
    this.tvDeleteMessage = tvDeleteMessage;
    this.tvForwardSend = tvForwardSend;
    this.tvMsgSend = tvMsgSend;
    this.tvProhibit = tvProhibit;
    this.tvStuName = tvStuName;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes produce no LayoutParams here. The
    // caller must attach the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build LayoutParams of the parent's type
    // from the root's layout attributes. Attaching stays false and is done by hand below, so
    // inflate returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_interactive_message_chat, parent, false);
    // When attachToParent is true, parent must be non-null. The inflated root is appended as the
    // parent's last child before any views are looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, not the parent, so lookups cover only this
    // layout's views and not the parent's other children.
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveMessageChatBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    // Checks run top to bottom and stop at the first null. For example, if both
    // cl_bottom_input_bar and tv_msg_send were absent, the error would name only
    // cl_bottom_input_bar. A fully successful run returns from inside the block and never reaches
    // the throw.
    missingId: {
      id = R.id.cl_bottom_input_bar;
      // findChildViewById infers its return type from the variable. If a view with this id exists
      // but has another class, the implicit cast throws ClassCastException rather than producing
      // null.
      ConstraintLayout clBottomInputBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomInputBar == null) {
        break missingId;
      }

      id = R.id.cl_multi_option;
      ConstraintLayout clMultiOption = ViewBindings.findChildViewById(rootView, id);
      if (clMultiOption == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView panelAddition = ViewBindings.findChildViewById(rootView, id);
      if (panelAddition == null) {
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_delete_message;
      SuperTextView tvDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMessage == null) {
        break missingId;
      }

      id = R.id.tv_forward_send;
      SuperTextView tvForwardSend = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardSend == null) {
        break missingId;
      }

      id = R.id.tv_msg_send;
      SuperTextView tvMsgSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSend == null) {
        break missingId;
      }

      id = R.id.tv_prohibit;
      TextView tvProhibit = ViewBindings.findChildViewById(rootView, id);
      if (tvProhibit == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      TextView tvStuName = ViewBindings.findChildViewById(rootView, id);
      if (tvStuName == null) {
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

      // Reached only when all twenty-two views were found. The root cast here means bind works
      // only on a LinearLayout root; any other root throws ClassCastException even when every
      // child exists.
      return new FragmentInteractiveMessageChatBinding((LinearLayout) rootView, clBottomInputBar,
          clMultiOption, contentView, edtDetailsInput, imgDetailsAdd, imgSwitchIcon, ivBack,
          mRecyclerView, panelAddition, panelAudio, panelContainer, panelSwitchLayout, rlTitle,
          tvBlackList, tvClassName, tvDeleteMessage, tvForwardSend, tvMsgSend, tvProhibit,
          tvStuName, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/tv_msg_send, so the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull contract. The caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
