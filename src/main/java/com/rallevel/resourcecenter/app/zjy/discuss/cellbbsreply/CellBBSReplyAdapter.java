/*
 * Fills each discussion-reply row from a ReplyListBean: author line, creation time, rich-text
 * content, avatar, and a delete label shown only on the current user's own replies. The base
 * adapter calls convert for every row it binds, and rows are recycled, so each branch sets both
 * states of every view it touches. The delete label is registered as a child click, so the hosting
 * fragment's item-child listener, not this class, handles the deletion.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbsreply;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.RichTextView;

import java.util.List;

public class CellBBSReplyAdapter extends BaseAdapter<BeanCellBBSReplyBase.ReplyListBean, BaseViewHolder> {


    public CellBBSReplyAdapter(int layoutResId, List<BeanCellBBSReplyBase.ReplyListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BeanCellBBSReplyBase.ReplyListBean item) {
        TextView textView = helper.getView(R.id.tvItemDiscuss_AuthorName);
        // Reply type 1 shows just the author name; every other type shows "author 回复 target".
        if (item.getReplyType() == 1) {//回复讨论
            textView.setText(item.getDisplayName());
        } else {//回复回复
            ForegroundColorSpan colorSpanName = new ForegroundColorSpan(0xFF04AD84);//名字颜色
            StringBuilder sb = new StringBuilder();
            sb.append(item.getDisplayName()).append(" 回复 ").append(item.getReplyToDisplayName());
            SpannableString spannable = new SpannableString(sb.toString());
            // The span covers only the author prefix: for author "Ann" and target "Bob", the text
            // is "Ann 回复 Bob" and indexes 0 to 3 are coloured.
            spannable.setSpan(colorSpanName, 0, item.getDisplayName().length(), 0);
            textView.setText(spannable);
        }

        helper.setText(R.id.tvItemDiscussTime, item.getDateCreated());

        // The popup view is always hidden in reply rows.
        helper.setGone(R.id.popup_view, false);

        RichTextView tvReplyContent = helper.getView(R.id.tvItemDiscussContent);
        tvReplyContent.setText(item.getContent());

        // No load is issued for an empty URL, and the image view shows the default avatar.
        ImageView avatarView = helper.getView(R.id.discuss_avatar);
        if (!TextUtils.isEmpty(item.getAvatorUrl())) {
            Rpicasso.getPicasso(mContext)
                    .load(item.getAvatorUrl())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into(avatarView);
        } else {
            // Cancelling first stops a pending Picasso load started for this recycled view from
            // later replacing the default avatar.
            Rpicasso.getPicasso(mContext).cancelRequest(avatarView);
            avatarView.setImageResource(R.drawable.defult_avatar);
        }

        // The delete label appears only when the reply's user id equals the logged-in user's id;
        // the else branch hides it again on recycled rows.
        if(item.getUserId().equals(GlobalVariables.getUserId())){
            helper.setText(R.id.tv_mark_show_score, "删除");
            helper.setGone(R.id.tv_mark_show_score, true);
            helper.addOnClickListener(R.id.tv_mark_show_score);
        }else{
            helper.setGone(R.id.tv_mark_show_score, false);
        }
    }
}
