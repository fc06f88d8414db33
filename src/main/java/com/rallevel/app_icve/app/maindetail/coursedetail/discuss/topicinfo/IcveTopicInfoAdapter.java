/*
 * Fills each row of the topic's reply list from a reply bean: author, time, HTML content, avatar,
 * a delete icon and up to two nested comments. convert runs for every bound row. Rows are reused,
 * so each branch sets both the shown and the hidden state of the views it touches. showAnnex
 * rebuilds the nested-comment container from scratch each time. Tapping one of those comments
 * opens a resource screen and passes it that comment's id.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class IcveTopicInfoAdapter extends BaseAdapter<BeanIcveTopicInfoBase.BeanIcveTopicInfoReply, BaseViewHolder> {

    public IcveTopicInfoAdapter(int layoutResId, List<BeanIcveTopicInfoBase.BeanIcveTopicInfoReply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveTopicInfoBase.BeanIcveTopicInfoReply item) {
        helper.setText(R.id.tv_displayName, item.getUsername());
        helper.setText(R.id.tv_dateCrate, item.getTime());
        helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        // The else branch loads the default avatar on purpose, so a reused row never keeps the
        // previous author's picture.
        if (!TextUtils.isEmpty(item.getAvator())) {
            Rpicasso.getPicasso(mContext)
                    .load(item.getAvator())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) helper.getView(R.id.iv_profile));
        }else {
            Rpicasso.getPicasso(mContext)
                    .load(R.drawable.defult_avatar)
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) helper.getView(R.id.iv_profile));
        }

        // Only rows flagged as deletable show the trash icon and register it for child clicks. The
        // fragment's child-click listener then asks for confirmation.
        if (item.isIsdelete()) {
            helper.setVisible(R.id.iv_trash, true);
            helper.addOnClickListener(R.id.iv_trash);
        } else {
            helper.setVisible(R.id.iv_trash, false);
        }

        // Without a comment list the container is emptied, so a reused row does not show stale
        // comments.
        if (item.getCommentList() != null){
            showAnnex(helper.getView(R.id.list_topic_annex),
                    item.getCommentList());
        } else {
            ((LinearLayout) helper.getView(R.id.list_topic_annex)).removeAllViews();
        }
    }

    /**
     * 显示最多两条评论
     */
    public void showAnnex(LinearLayout mFlLayout, List<BeanIcveTopicInfoBase.BeanIcveTopicInfoReply.BeanIcveCommentList> list) {

        mFlLayout.removeAllViews();
        // The loop bound is min(size, 2): a list of 5 adds 2 rows, a list of 1 adds 1 row, and an
        // empty list adds none.
        for (int i = 0; i < (list.size() <= 2 ? list.size() : 2); i++) {
            View view = View.inflate(mContext, R.layout.icve_item_topic_reply_info, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The id is captured per row for the click handler; if it is empty or null, a tap does
            // nothing.
            String url = list.get(i).getId();
            textView.setText(Html.fromHtml("<font color='#1E90FF'>" + list.get(i).getUsername() + "</font>" + " : " + list.get(i).getContent()));
            textView.setOnClickListener((v)->{
                if (!TextUtils.isEmpty(url)){
                    ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url", url).navigation();
                }
            });
            mFlLayout.addView(view, i);
        }
    }

}
