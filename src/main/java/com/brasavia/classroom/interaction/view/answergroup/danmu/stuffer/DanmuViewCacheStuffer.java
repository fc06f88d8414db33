/*
 * Draws each danmaku with a cached Android view instead of plain text. The danmaku library asks
 * for a holder, which inflates the item layout and caches its child views. It then binds each
 * danmaku whose payload is a DanmuModel by writing the sender's name and the message into that
 * view.
 */
package com.brasavia.classroom.interaction.view.answergroup.danmu.stuffer;

import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasavia.classroom.interaction.view.answergroup.danmu.model.DanmuModel;
import com.brasavia.classroom.lib.R;
import com.drabelia.mkbase.utils.Utils;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;

public class DanmuViewCacheStuffer extends ViewCacheStuffer<DanmuViewCacheStuffer.DanmuViewHolder> {

    @Override
    public DanmuViewHolder onCreateViewHolder(int viewType) {
        View convertView = View
                .inflate(Utils.getApp(), R.layout.item_danmu_show, null);
        return new DanmuViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(int viewType, DanmuViewHolder viewHolder, BaseDanmaku danmaku,
            AndroidDisplayer.DisplayerConfig config, TextPaint paint) {

        // Any other payload type, or null, leaves the holder's text as it was.
        if (danmaku.obj instanceof DanmuModel) {
            DanmuModel danmuModel = (DanmuModel) danmaku.obj;
            viewHolder.tvName.setText(danmuModel.getRealname());
            viewHolder.tvContent.setText(danmuModel.getContent());
        }
    }

    static class DanmuViewHolder extends ViewHolder {

        public TextView tvName;
        public TextView tvContent;
        public ImageView ivIcon;
        public TextView tvNumber;

        public DanmuViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_danmu_name);
            tvContent = itemView.findViewById(R.id.tv_danmu_content);
            ivIcon = itemView.findViewById(R.id.iv_agree_icon);
            tvNumber = itemView.findViewById(R.id.tv_agree_number);
        }
    }
}
