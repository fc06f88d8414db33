/*
 * Binds each RotateImage to one page. The image view is rotated by the item's angle and filled by
 * Glide from its path, and the retry button follows the load result. Holders are reused, so each
 * bind resets the button and the rotation. The Glide listener captures this bind's button.
 */
package com.brasavia.classroom.interaction.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brasavia.classroom.interaction.model.RotateImage;
import com.brasavia.classroom.lib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 题面图片: one page per question picture, turned by its angle. When loading fails a retry button
 * shows; its click goes to the child-click listener, which rebinds the page.
 */
public class QuestionAdapter extends BaseQuickAdapter<RotateImage, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, RotateImage item) {
        ImageView iv = helper.getView(R.id.iv_question);
        View retry = helper.getView(R.id.btn_retry);
        // Hidden on every bind because a reused holder may still show the button from an earlier
        // item that failed.
        retry.setVisibility(View.GONE);
        iv.setRotation(item.getAngle());
        Glide.with(mContext).load(item.getPath())
                .listener(new RequestListener<Drawable>() {
                    // Returning false in both callbacks lets Glide still update the target, either
                    // showing the error state or setting the image.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        retry.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        retry.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(iv);
        // The label is set on every bind but stays hidden until a load fails.
        helper.setText(R.id.btn_retry, "加载失败，点击重试");
        helper.addOnClickListener(R.id.btn_retry);
    }
}
