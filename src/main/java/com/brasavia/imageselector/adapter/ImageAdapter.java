/*
 * Binds each Image to a grid cell: Glide loads its path without the disk cache, the selection flag
 * picks the tick icon and mask opacity, and a formatted duration label is shown only when the
 * adapter was built for video.
 */
package com.brasavia.imageselector.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.imageselector.R;
import com.brasavia.imageselector.entry.Image;
import com.drabelia.mkbase.utils.TimeUtils;

public class ImageAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

    /**
     * Set once in the constructor and applied to every cell alike, not per item.
     */
    private final boolean isVideo;

    public ImageAdapter(boolean isVideo) {
        super(R.layout.adapter_images_item);
        this.isVideo = isVideo;
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        ImageView imgFirst = helper.getView(R.id.iv_image);
        Glide.with(mContext)
                .load(item.getPath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imgFirst);
        // Both branches set both the icon and the alpha because cells are recycled, so a cell left
        // selected would otherwise keep its 0.5 mask when it shows an unselected item.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select)
                    .setAlpha(R.id.iv_masking, 0.5F);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_image_un_select)
                    .setAlpha(R.id.iv_masking, 0.2F);
        }
        TextView tvDuration = helper.getView(R.id.tv_video_duration);
        // The label is hidden explicitly in the else branch for the same recycling reason.
        if (isVideo) {
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(TimeUtils.millis2HMS(item.getVideoDuration()));
        } else {
            tvDuration.setVisibility(View.GONE);
        }
    }
}
