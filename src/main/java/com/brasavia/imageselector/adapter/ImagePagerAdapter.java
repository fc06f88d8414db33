/*
 * Binds each Image as a full preview page, loading its path as a bitmap through Glide without the
 * disk cache, and tags the page view with its adapter position.
 */
package com.brasavia.imageselector.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.imageselector.R;
import com.brasavia.imageselector.entry.Image;

import java.util.List;

public class ImagePagerAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

    public ImagePagerAdapter(int layoutResId, List<Image> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Image bean) {
        // PreviewFragment.getCurrentItem casts this tag to int to map the snapped view back to an
        // index, so it is reset on every bind to stay correct when views are recycled.
        helper.itemView.setTag(helper.getAdapterPosition());
        ImageView imgPreview = helper.getView(R.id.img_preview);
        Glide.with(mContext)
                .asBitmap()
                .load(bean.getPath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imgPreview);
    }
}
