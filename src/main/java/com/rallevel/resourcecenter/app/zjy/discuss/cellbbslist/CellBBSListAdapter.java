/*
 * Fills each row of the discussion list, picking which views to set by mIndex, the tab position
 * the list fragment passes after each load. Position 1 also shows a read-only star rating.
 * Position 4 replaces the reply count with an accepted or not-accepted label that can be tapped.
 * Every other value shows only the content, author, date and reply count.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbslist;

import android.widget.TextView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.seltavex.compentservice.widget.RichTextView;
import com.seltavex.compentservice.widget.StarBar;

import java.util.List;

public class CellBBSListAdapter extends BaseAdapter<BeanCellBBSListBase.BeanCellBBSList, BaseViewHolder> {

    /**
     * Starts at 0, so rows bound before setmIndex is called take the default branch.
     */
    private int mIndex;

    public CellBBSListAdapter(int layoutResId, List<BeanCellBBSListBase.BeanCellBBSList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCellBBSListBase.BeanCellBBSList item) {
        if (mIndex == 1) {
            RichTextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getContent());
            StarBar starBar = helper.getView(R.id.rating_bar);
            starBar.setStarMark((float) item.getStar());
            // Keeps the stars display-only inside a list row.
            starBar.setClickable(false);
            helper.setText(R.id.tv_displayName, item.getDisplayName());
            helper.setText(R.id.tv_createDate, item.getDateCreated());
            helper.setText(R.id.tv_isReply, "回复(" + item.getReplyCount() + ")");
        } else if (mIndex == 4) {
            RichTextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getContent());
            helper.setText(R.id.tv_displayName, item.getDisplayName());
            helper.setText(R.id.tv_createDate, item.getDateCreated());
            helper.setText(R.id.tv_isReply, "回复(" + item.getReplyCount() + ")");
            // Overwrites the reply count set just above, but only when isAccept is 1 or 0; any
            // other value leaves the reply-count text in place.
            TextView textView = helper.getView(R.id.tv_isReply);
            if (item.getIsAccept() == 1) {
                textView.setText("已采纳");
                textView.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else if (item.getIsAccept() == 0) {
                textView.setText("未采纳");
                textView.setTextColor(mContext.getResources().getColor(R.color.font_color2));
            }
            // Makes the label a child-click target, so taps on it go to the adapter's item child
            // click listener rather than the row click.
            helper.addOnClickListener(R.id.tv_isReply);
        } else {
            RichTextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getContent());
            helper.setText(R.id.tv_displayName, item.getDisplayName());
            helper.setText(R.id.tv_createDate, item.getDateCreated());
            helper.setText(R.id.tv_isReply, "回复(" + item.getReplyCount() + ")");
        }
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int index) {
        this.mIndex = index;
    }
}
