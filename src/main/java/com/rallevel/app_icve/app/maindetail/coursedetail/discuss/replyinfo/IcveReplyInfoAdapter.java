/*
 * Binds each comment under a discussion reply: author name, time, and HTML content rendered
 * through Html.fromHtml. A trash icon is shown and registered as a clickable child only when the
 * comment's isIsdelete flag is true.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.replyinfo;

import android.text.Html;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveReplyBase;

import java.util.List;

public class IcveReplyInfoAdapter extends BaseAdapter<BeanIcveReplyBase.BeanIcveReply.CommentBean, BaseViewHolder> {


    public IcveReplyInfoAdapter(int layoutResId, List<BeanIcveReplyBase.BeanIcveReply.CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveReplyBase.BeanIcveReply.CommentBean item) {
        helper.setText(R.id.tv_displayName, item.getUsername());
        helper.setText(R.id.tv_dateCrate, item.getTime());
        helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        // The trash click reaches the fragment's child-click listener, which checks for iv_trash.
        if (item.isIsdelete()) {
            helper.setVisible(R.id.iv_trash, true);
            helper.addOnClickListener(R.id.iv_trash);
        } else
            helper.setVisible(R.id.iv_trash, false);
    }
}
