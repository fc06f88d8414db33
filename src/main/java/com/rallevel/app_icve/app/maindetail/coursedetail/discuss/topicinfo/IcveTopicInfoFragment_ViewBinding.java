/*
 * Binds the topic fragment's six views from its inflated layout into its fields, and sets them to
 * null again on unbind. The fragment reads these fields once its view exists, so any code that
 * touches them after unbind finds null. A missing id or a mismatched view type makes the
 * constructor throw, with the field's name in the message.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveTopicInfoFragment_ViewBinding implements Unbinder {
  private IcveTopicInfoFragment target;

  public IcveTopicInfoFragment_ViewBinding(IcveTopicInfoFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'mIvSend'", TextView.class);
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IcveTopicInfoFragment target = this.target;
    // A repeat call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mRootView = null;
    target.mEtContent = null;
    target.mIvSend = null;
    target.mFlComment = null;
  }
}
